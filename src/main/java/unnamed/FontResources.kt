package unnamed

/** Drawable ids of the design system's icons. */
object FontResources {
    object Icons2 {
        val icon: Int = R.drawable.p7_ic_arrow
        val verticalArrow: Int = R.drawable.p7_ic_arrow
    }
}
