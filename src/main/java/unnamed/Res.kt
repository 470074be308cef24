package unnamed

/** Drawables the scenes name as Res.drawable.* (the app's R ids under the design system's naming). */
object Res {
    object drawable {
        val tora_c: Int get() = R.drawable.tora_c
    }
}
