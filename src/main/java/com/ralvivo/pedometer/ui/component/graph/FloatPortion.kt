package com.ralvivo.pedometer.ui.component.graph

/** Marks a Float that is a portion of a whole, 0f to 1f (the week graph's bar heights). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FloatPortion
