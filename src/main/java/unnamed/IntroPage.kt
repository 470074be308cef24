package unnamed

/**
 * Pages of the bonding screen's fail scene (FailContent draws one, the page buttons step through
 * [previous] / [next]); the ViewModel resets it to the first page. The third page has no [image]:
 * it shows the permission check list; the fourth plays the plug animation over its image box.
 */
sealed class IntroPage(
    val iconRes: Int,
    val title: String,
    val image: Int?,
    val content: String,
) {
    abstract val previous: IntroPage?
    abstract val next: IntroPage?

    object IntroPageFirst : IntroPage(R.drawable.icon_info, "", R.drawable.p5_fail_page, "") {
        override val previous: IntroPage? get() = null
        override val next: IntroPage get() = IntroPageSecond
    }

    object IntroPageSecond : IntroPage(R.drawable.icon_info, "", R.drawable.p5_fail_page, "") {
        override val previous: IntroPage get() = IntroPageFirst
        override val next: IntroPage get() = IntroPageThird
    }

    object IntroPageThird : IntroPage(R.drawable.icon_info, "", null, "") {
        override val previous: IntroPage get() = IntroPageSecond
        override val next: IntroPage get() = IntroPageFourth
    }

    object IntroPageFourth : IntroPage(R.drawable.icon_info, "", R.drawable.p5_fail_page, "") {
        override val previous: IntroPage get() = IntroPageThird
        override val next: IntroPage get() = IntroPageLast
    }

    object IntroPageLast : IntroPage(R.drawable.icon_info, "", R.drawable.p5_fail_page, "") {
        override val previous: IntroPage get() = IntroPageFourth
        override val next: IntroPage? get() = null
    }
}
