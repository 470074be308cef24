/*
 * Returns the activity's default ViewModelProvider.Factory, looked up on each invocation rather
 * than at construction.
 */
package com.ralvivo.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
