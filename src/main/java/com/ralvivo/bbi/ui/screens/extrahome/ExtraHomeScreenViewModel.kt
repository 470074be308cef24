/*
 * Hilt ViewModel that drives a two-layer scene animation through four observable holders: a main
 * scene, a trailing "prepare" scene, and two visibility flags. Each animate method launches a
 * coroutine in viewModelScope that sets the main scene first and the prepare scene 500 ms later.
 * The visibility flags are set by parsing StringDecoder results as integers and comparing them
 * with 0 or 1. startLaunchAnimation is a suspend function, so it runs and is cancelled in the
 * caller's scope. Earlier launches are not cancelled by later calls, so animations started close
 * together interleave their writes.
 */
package com.ralvivo.bbi.ui.screens.extrahome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SessionManager
import unnamed.ScreenConfig
import unnamed.StateHolder
import unnamed.StringDecoder
import unnamed.TimeUtils

@HiltViewModel
class ExtraHomeScreenViewModel @Inject constructor(
    private val bbiUserRepository: SessionManager,
) : ViewModel() {
    /**
     * Both scene holders start at ScreenWithoutOrder, and reset returns them there.
     */
    val sceneState = StateHolder<ScreenConfig>(ScreenConfig.ScreenWithoutOrder)
    val plugVisible = StateHolder(false)
    val prepareSceneState = StateHolder<ScreenConfig>(ScreenConfig.ScreenWithoutOrder)
    /**
     * Starts true, while plugVisible starts false.
     */
    val prepareVisible = StateHolder(true)

    fun reset() {
        viewModelScope.launch {
            // Reset takes effect half a second later, and an animation still running can overwrite
            // it afterwards.
            delay(500)
            sceneState.value = ScreenConfig.ScreenWithoutOrder
            prepareSceneState.value = ScreenConfig.ScreenWithoutOrder
        }
    }

    fun restoreBbiUserData() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
            bbiUserRepository.isBbiRestoreNeeded()
        }
    }

    fun animateToPlugOnScene() {
        viewModelScope.launch {
            sceneState.value = ScreenConfig.ScreenWithOrder2
            plugVisible.value = StringDecoder.decodeFourKeys(-859884130, -2086864740, byteArrayOf(99), 235494736, 1466871795, false).toInt() > 1

            delay(500)
            prepareSceneState.value = ScreenConfig.ScreenWithOrder2
            plugVisible.value = StringDecoder.decodeTwoKeys(726819266, byteArrayOf(58), 1640423366, false).toInt() > 0
        }
    }

    fun animateToPrepareScene() {
        viewModelScope.launch {
            sceneState.value = ScreenConfig.ScreenWithOrder3
            plugVisible.value = StringDecoder.decodeFourKeysBytesLast(-448847835, 20675970, -269856901, 1567885947, byteArrayOf(-29), false).toInt() > 1

            // Uses the same decoder arguments and threshold as the plug flag above it.
            prepareVisible.value = StringDecoder.decodeFourKeysBytesLast(-448847835, 20675970, -269856901, 1567885947, byteArrayOf(-29), false).toInt() > 1
            delay(500)
            prepareSceneState.value = ScreenConfig.ScreenWithOrder3
            plugVisible.value = StringDecoder.decodeFourKeysBytesLast(-618640061, 385723900, 2057909245, 354636588, byteArrayOf(105), false).toInt() > 0

            // Adds six seconds, so prepareVisible changes about 6.5 s after the call.
            delay(TimeUtils.secondsToMillis(6))
            prepareVisible.value = StringDecoder.decodeFourKeysBytesLast(-618640061, 385723900, 2057909245, 354636588, byteArrayOf(105), false).toInt() > 0
        }
    }

    // Staged launch sequence: toggles the plug indicator, then moves both scenes to the first order screen.
    suspend fun startLaunchAnimation() {
        // Steps land at about 0.5 s, 1.7 s, 2.2 s and 2.7 s after the call.
        delay(500)
        plugVisible.value = StringDecoder.decodeThreeKeys(-378874273, 1377079306, byteArrayOf(-113), -18124688, false).toInt() > 0

        delay(1_200)
        plugVisible.value = StringDecoder.decodeFourKeysBytesLast(-1062718492, 1594956849, 345133068, -1875057760, byteArrayOf(52), false).toInt() > 1

        delay(500)
        prepareSceneState.value = ScreenConfig.ScreenWithOrder1

        delay(500)

        plugVisible.value = StringDecoder.decodeThreeKeys(-378874273, 1377079306, byteArrayOf(-113), -18124688, false).toInt() > 0
        // Here the main scene is set last, unlike the animate methods, where it leads.
        sceneState.value = ScreenConfig.ScreenWithOrder1
    }
}
