/*
 * Returns the activity's ViewModelStore when invoked, which throws if the activity is not yet
 * attached to its Application.
 */
package com.ralvivo.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
