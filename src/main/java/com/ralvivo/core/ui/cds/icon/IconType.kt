package com.ralvivo.core.ui.cds.icon

import unnamed.R

/** The design system's icons (Icon20 / Icon24 draw [resource]). */
enum class IconType(val resource: Int) {
    ARROW_DOWN(R.drawable.icon_arrow_down),
    ARROW_LEFT(R.drawable.icon_arrow_left),
    ARROW_RIGHT(R.drawable.icon_arrow_right),
    CLOSE(R.drawable.icon_close),
    DOT(R.drawable.icon_dot),
    HELP(R.drawable.icon_help),
    INFO(R.drawable.icon_info),
}
