/*
 * A Hilt ViewModel that drives a home screen animation through three state holders: two triangle
 * states holding Item values and a Boolean pinwheel visibility flag. Each animation method
 * launches a coroutine in viewModelScope and writes these holders in timed steps separated by
 * delay calls. The UI reads the same holder instances through the getter methods. Launched jobs
 * are not kept, so overlapping calls run concurrently and their writes interleave.
 */
package com.ralvivo.bbi.ui.screens.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SessionManager
import unnamed.Item
import unnamed.StateHolder
import unnamed.StringDecoder

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val dataSource: SessionManager
): ViewModel() {

    /**
     * Both triangle states start at UnorderedItemB, and reset returns them to that value.
     */
    private val _verticalTriangleState: StateHolder<Item> = StateHolder(Item.UnorderedItemB)
    private val _pinwheelVisibleState: StateHolder<Boolean> = StateHolder(false)
    private val _horizontalTriangleState: StateHolder<Item> = StateHolder(Item.UnorderedItemB)
    var appLaunches: StateHolder<Int> = StateHolder(0)

    /**
     * The result of isBbiRestoreNeeded is not used here; the call only runs inside the scope.
     */
    fun restoreBbiUserData(){
        viewModelScope.launch{
            dataSource.isBbiRestoreNeeded()
        }
    }

    /**
     * Delays add up, so the horizontal triangle changes at 2200 ms and the vertical triangle at
     * 2800 ms after the call.
     */
    fun startLaunchAnimation(){
        viewModelScope.launch{
            delay(500)
            // Visibility flags are taken from encoded constants
            _pinwheelVisibleState.value = StringDecoder.decode(byteArrayOf(54), -1728176427, 2132267199, -1308188641, 1506785080, false).toInt() > 0
            delay(1200)
            _pinwheelVisibleState.value = StringDecoder.decode(byteArrayOf(25), 510265899, 201788863, false).toInt() > 1
            delay(500)
            _horizontalTriangleState.value = Item.OrderZeroItem
            delay(500)
            _pinwheelVisibleState.value = StringDecoder.decode(byteArrayOf(54), -1728176427, 2132267199, -1308188641, 1506785080, false).toInt() > 0
            delay(100)
            _verticalTriangleState.value = Item.OrderZeroItem
        }
    }

    /**
     * The triangles are reset only after a 300 ms wait that follows the pinwheel write.
     */
    fun reset(){
        viewModelScope.launch{
            // Visibility flag is taken from an encoded constant
            _pinwheelVisibleState.value = StringDecoder.decode(1936980546, -626810559, byteArrayOf(23), -1869267556, -383928453, false).toInt() > 1
            delay(300)
            _verticalTriangleState.value = Item.UnorderedItemB
            _horizontalTriangleState.value = Item.UnorderedItemB
            // Adds 1 when the decoded integer is positive and 0 otherwise.
            appLaunches.update{ old -> old + (if (StringDecoder.decode(1406992314, -721725417, -204728730, byteArrayOf(-63), 1214755280, false).toInt() <= 0) 0 else 1) }
        }
    }

    /**
     * The vertical triangle moves first and the horizontal one follows 500 ms later, the same
     * pattern animateToLaunch uses with OrderOneItem.
     */
    fun animateToPlugOn(){
        viewModelScope.launch{
            _verticalTriangleState.value = Item.OrderTwoItem
            // Visibility flags are taken from encoded constants
            _pinwheelVisibleState.value = StringDecoder.decode(-624234803, byteArrayOf(), -291645795, false).toInt() > 1
            delay(500)
            _horizontalTriangleState.value = Item.OrderTwoItem
            _pinwheelVisibleState.value = StringDecoder.decode(1273709042, -746921113, -885927927, byteArrayOf(36), false).toInt() > 0
        }
    }

    fun animateToLaunch(){
        viewModelScope.launch{
            _verticalTriangleState.value = Item.OrderOneItem
            // Visibility flags are taken from encoded constants
            _pinwheelVisibleState.value = StringDecoder.decode(-1366497922, byteArrayOf(45), 189328248, false).toInt() > 1
            delay(500)
            _horizontalTriangleState.value = Item.OrderOneItem
            _pinwheelVisibleState.value = StringDecoder.decode(1950735621, -836417520, byteArrayOf(-43), false).toInt() > 0
        }
    }

    /**
     * The getters return the backing holders themselves, so coroutine writes reach observers
     * directly.
     */
    fun verticalTriangleState(): StateHolder<Item> {
        return _verticalTriangleState
    }

    fun horizontalTriangleState(): StateHolder<Item> {
        return _horizontalTriangleState
    }

    fun pinwheelState(): StateHolder<Boolean> {
        return _pinwheelVisibleState
    }
}
