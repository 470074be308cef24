/*
 * Drives the practice screen's dialog state, its active flag and SessionManager's cache setting.
 * An init coroutine in viewModelScope collects repository.loadingFlow for the view model's
 * lifetime. Whenever an emitted value unboxes to true, it moves screenState to SimpleDialogContent
 * and calls BbiManager.unbindBbiService. startPractice and stopPractice log a message and call
 * setCacheEnabled with a decoded true/false test, and onCleared runs stopPractice. Booleans pass
 * through ReflectiveInvoker, and constants come from parsing StringDecoder output.
 */
package com.ralvivo.bbi.ui.screens.practice

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.DialogContent
import unnamed.ObservableValue
import unnamed.SessionManager
import unnamed.ReflectiveInvoker
import unnamed.BbiManager
import unnamed.StringDecoder

/**
 * Hilt injects the application context and SessionManager; the context is used only for the unbind
 * call.
 */
@HiltViewModel
class PracticeScreenViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: SessionManager
) : ViewModel() {

    /**
     * Starts at FullDialogContent, moves to TitleOnlyDialogContent in updatePracticeState, and
     * moves to SimpleDialogContent when loadingFlow yields true.
     */
    val screenState = ObservableValue<DialogContent>(DialogContent.FullDialogContent)
    val practiceActive = ObservableValue(false)

    init {
        // The collection runs until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            repository.loadingFlow.collect { value ->
                // Unboxed through ReflectiveInvoker
                val active = ReflectiveInvoker.call(
                    value,
                    ReflectiveInvoker.UNBOX_BOOLEAN,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(764796872, -1555546192, 746551033, -106669899, byteArrayOf(-62), false)) <= 1) 0 else 1)
                ) as Boolean
                // A false emission changes nothing, and each repeated true repeats the unbind
                // call.
                if (active) {
                    screenState.value = DialogContent.SimpleDialogContent
                    BbiManager.unbindBbiService(appContext)
                }
            }
        }
    }

    fun updatePracticeState() {
        // started is the decoded number tested above 1.
        val started = Integer.parseInt(StringDecoder.decode(-550324922, byteArrayOf(-108), -343551092, -2052462262, -830724383, false)) > 1
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1943093452, 1815190589, 1200537625, -1694141101, byteArrayOf(-36), false)) > 0) 1 else 0)
        // The slot is 0 when the same decoded number is at most 1; it must be below the size
        // chosen just above.
        args[if (Integer.parseInt(StringDecoder.decode(-550324922, byteArrayOf(-108), -343551092, -2052462262, -830724383, false)) <= 1) 0 else 1] = started
        practiceActive.value = ReflectiveInvoker.call(null, ReflectiveInvoker.BOX_BOOLEAN, args) as Boolean
        screenState.value = DialogContent.TitleOnlyDialogContent
    }

    fun startPractice() {
        AppLogger.log(
            StringDecoder.decode(byteArrayOf(), 1202919207, -341218783, 197503294, -298467551, false),
            StringDecoder.decode(byteArrayOf(), 349689459, 211254526, false)
        )
        // Passes the decoded test above 0, while stopPractice passes a different decoded test
        // above 1.
        repository.setCacheEnabled(Integer.parseInt(StringDecoder.decode(-1943093452, 1815190589, 1200537625, -1694141101, byteArrayOf(-36), false)) > 0)
    }

    fun stopPractice() {
        AppLogger.log(
            StringDecoder.decode(byteArrayOf(), 1202919207, -341218783, 197503294, -298467551, false),
            StringDecoder.decode(31760201, byteArrayOf(), 1404729649, false)
        )
        repository.setCacheEnabled(Integer.parseInt(StringDecoder.decode(-550324922, byteArrayOf(-108), -343551092, -2052462262, -830724383, false)) > 1)
    }

    override fun onCleared() {
        super.onCleared()
        // This resets the cache setting through setCacheEnabled when the view model is destroyed.
        stopPractice()
    }
}
