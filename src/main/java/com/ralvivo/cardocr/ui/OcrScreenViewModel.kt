/*
 * Holds a screen's UI state in Compose state holders: a loading flag, a dialog flag and a list of
 * integers. On creation it waits for the first result in the injected store's stream that passes a
 * check, then sets the loading flag and seeds the code-input state from that result. Reads and
 * writes of both flags pass through ReflectiveInvoker, but the list is read and written directly.
 * createRandomList builds the list at construction and again on each resetSelection.
 */
package com.ralvivo.cardocr.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CodeInputState
import unnamed.ReflectiveApiDispatcher
import unnamed.ReflectiveInvoker
import unnamed.ResultStore
import unnamed.StringDecoder

@HiltViewModel
class OcrScreenViewModel @Inject constructor(resultData: ResultStore): ViewModel() {

    /**
     * Public so the screen can bind to it; it is initialized only once the init coroutine receives
     * a matching result.
     */
    val resultStore = CodeInputState()
    private val loading = mutableStateOf(false)
    private val dialogVisible = mutableStateOf(false)
    /**
     * Property initializers run in declaration order, so this list is built before the init block
     * launches its coroutine.
     */
    private val selection = mutableStateOf(createRandomList())

    /**
     * Fills a list with a range ending at 9, hands it to ReflectiveApiDispatcher once per loop
     * pass with a random value, and returns a read-only copy.
     */
    private fun createRandomList(): List<Int> {
        val list = mutableListOf<Int>()
        StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
        // The start is 1 when the decoded value exceeds 1, else 0. The list then holds 1..9 (nine
        // items) or 0..9 (ten items).
        list.addAll((if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() > 1) 1 else 0)..9)
        val step = if (StringDecoder.decode(byteArrayOf(-52), -229927805, -733357353, false).toInt() > 1) 2 else 1
        // With start 0 and step 2 the loop runs twice (i = 0, 1). With start 1 and step 1 it does
        // not run.
        for (i in (if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() > 1) 1 else 0) until step) {
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            // The bound is exclusive, so rand lies in 0..9 when i = 0 and in 0..10 when i = 1.
            val rand = Random.nextInt(i + 10)
            val intKey = ReflectiveApiDispatcher.decodedIntKey027
            // Argument slots are resolved at runtime from encoded indices
            val args = arrayOfNulls<Any>(2) // two slots are written below
            args[if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() > 1) 1 else 0] = rand
            args[if (StringDecoder.decode(1486251013, 576356541, byteArrayOf(116), -1328651458, false).toInt() > 0) 1 else 0] = null
            // The mutable list itself is passed, so any change dispatch makes appears in the
            // returned copy.
            ReflectiveApiDispatcher.dispatch(list, intKey, args)
        }
        return list.toList()
    }

    init {
        viewModelScope.launch {
            // first suspends until an emission passes the predicate, then stops collecting. It
            // throws NoSuchElementException if the stream ends with no match.
            val nextFlow = resultData.resultStream.first {
                if (!it.first.isBlank()) {
                    StringDecoder.decode(672467141, -356630198, byteArrayOf(), false).toInt() > 0
                } else {
                    StringDecoder.decode(94206592, byteArrayOf(108), -546145256, false).toInt() > 1
                }
            }
            StringDecoder.decode(-367746036, -1775051001, byteArrayOf(68), -372449306, 1925095987, false).toInt()
            // The flag comes from a decoded comparison and is set before the code-input state is
            // seeded.
            isLoading = StringDecoder.decode(790205975, 2141469618, -1465400841, byteArrayOf(-121), -1940250122, false).toInt() > 0
            resultStore.initialize(nextFlow.first)
        }
    }

    /**
     * Reading it inside composition subscribes to loading. The stored value is unboxed through
     * ReflectiveInvoker.
     */
    var isLoading: Boolean
        get() {
            val state = loading
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            return ReflectiveInvoker.call(
                state.value,
                ReflectiveInvoker.UNBOX_BOOLEAN_ID,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() <= 1) 0 else 1)
            ) as Boolean
        }
        set(value) {
            // The value is boxed through ReflectiveInvoker with no receiver before being stored.
            val state = loading
            val methodId = ReflectiveInvoker.BOX_BOOLEAN_ID
            val args = arrayOfNulls<Any>(if (StringDecoder.decode(1486251013, 576356541, byteArrayOf(116), -1328651458, false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() > 1) 1 else 0] = value
            val boxed = ReflectiveInvoker.call(null, methodId, args) as Boolean
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            state.value = boxed
        }

    /**
     * Follows the same read and write path as isLoading, backed by dialogVisible.
     */
    var isDialogVisible: Boolean
        get() {
            val state = dialogVisible
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            return ReflectiveInvoker.call(
                state.value,
                ReflectiveInvoker.UNBOX_BOOLEAN_ID,
                arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() <= 1) 0 else 1)
            ) as Boolean
        }
        set(value) {
            val state = dialogVisible
            val methodId = ReflectiveInvoker.BOX_BOOLEAN_ID
            val args = arrayOfNulls<Any>(if (StringDecoder.decode(1486251013, 576356541, byteArrayOf(116), -1328651458, false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt() > 1) 1 else 0] = value
            val boxed = ReflectiveInvoker.call(null, methodId, args) as Boolean
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            state.value = boxed
        }

    var selection2: List<Int>
        get() {
            val state = selection
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            return state.value
        }
        set(value) {
            val state = selection
            StringDecoder.decode(byteArrayOf(-83), -1243700858, 270188647, false).toInt()
            state.value = value
        }

    /**
     * Skips the setter, and its boxing call, when the flag already equals visible.
     */
    fun updateDialogVisible(visible: Boolean) {
        if(isDialogVisible != visible) {
            isDialogVisible = visible
        }
    }

    /**
     * Rebuilds the list, so the dispatcher can receive a new random value on each call.
     */
    fun resetSelection() {
        selection2 = createRandomList()
    }
}
