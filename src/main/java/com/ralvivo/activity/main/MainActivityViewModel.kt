package com.ralvivo.activity.main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.FlagStateHolder

/**
 * Hilt injects FlagStateHolder, exposed as a public val so callers can read it.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val flagStateHolder: FlagStateHolder
) : ViewModel()
