/*
 * Builds the RemoteViews for a home-screen widget from a MembersAutoData state. At construction
 * the class picks a layout and two text sizes from the primaryValue and secondaryValue inherited
 * from DisplayInfo. buildRemoteViews creates fresh views, applies those sizes and passes the views
 * to fillViews. For a parsed state fillViews writes texts, progress values and indicator
 * visibility; for the idle, failure and error states it writes only a status text and clears the
 * rest through resetValueViews. Finally, buildRemoteViews makes a tap on the root view open
 * EntranceActivity.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.ralvivo.activity.entrance.EntranceActivity

class WidgetLayoutInfo(context: Context, option: Bundle) : DisplayInfo(context, option) {
    /**
     * The large layout is used when the ratio is above 2.1. For example, 500 / 200 = 2.5 selects
     * layout11, while 400 / 200 = 2.0 keeps layout10.
     */
    val isLarge = primaryValue.toFloat() / secondaryValue.toFloat() > 2.1f
    val layoutId = if (!isLarge) AppResources2.layout.layout10 else AppResources2.layout.layout11
    /**
     * Small layouts scale text from primaryValue and large ones from secondaryValue. For example,
     * primaryValue 241 gives 241 / 24.1 = 10 in the small layout, and secondaryValue 114 gives 114
     * / 11.4 = 10 in the large one.
     */
    val primaryTextSize = if (!isLarge) primaryValue.toFloat() / 24.1f else secondaryValue.toFloat() / 11.4f
    val secondaryTextSize = if (!isLarge) primaryValue.toFloat() / 26f else secondaryValue.toFloat() / 12.3f

    /**
     * Mutates and returns the same views instance it receives. Each state branch writes id2, so
     * the status text always reflects the current state.
     */
    private fun fillViews(views: RemoteViews, state: MembersAutoData): RemoteViews {
        when (state) {
            is MembersAutoData.ParsedState -> {
                // At max level a fixed helper string replaces the number. Otherwise the level is
                // shown plus 0 or 1, depending on a number parsed from a helper string.
                views.setTextViewText(AppResources2.id.id2, if (state.maxLevelReached) STLaxm.STLaxz(byteArrayOf(), 1175021415, 36301360, false) else "${state.level + if (Integer.parseInt(STLaxm.STLayb(-693450728, 1797354321, byteArrayOf(102), false)) > 0) 1 else 0}")
                // Below max level the three value fields show the remaining-amount texts. At max
                // level they show totals instead: the formatted distance, the perfect-green count
                // and the average regulation speed.
                views.setTextViewText(
                    AppResources2.id.id9,
                    "${if (state.maxLevelReached) AppUiUtils.formatDouble(state.distance) else state.distanceRemainingText}"
                )
                views.setTextViewText(
                    AppResources2.id.id10,
                    "${if (state.maxLevelReached) state.perfectGreenCount else state.perfectGreenRemainingText}"
                )
                views.setTextViewText(
                    AppResources2.id.id14,
                    "${if (state.maxLevelReached) state.regulationSpeedPercentAverage else state.regulationSpeedText}%"
                )
                // The same helper-supplied method name is used on all three progress views, and
                // each receives its own percent value.
                views.setInt(
                    AppResources2.id.id11,
                    STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
                    state.distancePercent
                )
                views.setInt(
                    AppResources2.id.id12,
                    STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
                    state.perfectGreenPercent
                )
                views.setInt(
                    AppResources2.id.id13,
                    STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
                    state.speedPercent
                )
                // Each indicator has its reached branch and its not-reached branch, and both
                // compute a visibility code by comparing a parsed helper number with a threshold.
                // The max-level flag forces all three indicators into the reached branch.
                views.setViewVisibility(
                    AppResources2.id.id6,
                    if (state.distanceReached || state.maxLevelReached) {
                        if (Integer.parseInt(STLaxm.STLayh(864417074, byteArrayOf(), -286698870, -2012513386, 80629382, false)) > 1) 1 else 0
                    } else if (Integer.parseInt(STLaxm.STLayh(652869036, byteArrayOf(), -2015718866, -1751108017, 171724993, false)) > 3) 4 else 3
                )
                views.setViewVisibility(
                    AppResources2.id.id7,
                    if (state.perfectGreenReached || state.maxLevelReached) {
                        if (Integer.parseInt(STLaxm.STLayh(864417074, byteArrayOf(), -286698870, -2012513386, 80629382, false)) > 1) 1 else 0
                    } else if (Integer.parseInt(STLaxm.STLayh(652869036, byteArrayOf(), -2015718866, -1751108017, 171724993, false)) > 5) 5 else 4
                )
                views.setViewVisibility(
                    AppResources2.id.id8,
                    if (state.speedReached || state.maxLevelReached) {
                        if (Integer.parseInt(STLaxm.STLayh(864417074, byteArrayOf(), -286698870, -2012513386, 80629382, false)) > 1) 1 else 0
                    } else if (Integer.parseInt(STLaxm.STLayh(652869036, byteArrayOf(), -2015718866, -1751108017, 171724993, false)) > 3) 4 else 3
                )
            }

            is MembersAutoData.IdleState -> {
                // Idle, failure and error differ only in the status string placed in id2. The
                // remaining views are cleared identically.
                views.setTextViewText(AppResources2.id.id2, STLaxm.STLaya(1326944242, byteArrayOf(), -1941870119, false))
                resetValueViews(views)
            }

            is MembersAutoData.FailureState -> {
                views.setTextViewText(
                    AppResources2.id.id2,
                    STLaxm.STLayh(-1400854231, byteArrayOf(), 744778076, -589700305, 182605266, false)
                )
                resetValueViews(views)
            }

            is MembersAutoData.ErrorState -> {
                views.setTextViewText(
                    AppResources2.id.id2,
                    STLaxm.STLayk(
                        -1807639117,
                        1796430119,
                        -1154425017,
                        1146334849,
                        byteArrayOf(),
                        false
                    )
                )
                resetValueViews(views)
            }
        }
        return views
    }

    /**
     * Puts placeholder texts in the three value fields and sets the second and third progress
     * values to 0. The three indicators get visibility 4 (View.INVISIBLE), so they keep their
     * layout space while hidden.
     */
    private fun resetValueViews(views: RemoteViews) {
        views.setTextViewText(
            AppResources2.id.id9, STLaxm.STLayc(
                byteArrayOf(),
                1544704703,
                1057764531,
                -1806053127,
                false
            )
        )
        views.setTextViewText(
            AppResources2.id.id10,
            STLaxm.STLayg(byteArrayOf(), 537729379, 727885788, -578478793, 871415992, false)
        )
        views.setTextViewText(
            AppResources2.id.id14, STLaxm.STLayc(
                byteArrayOf(),
                -193376689,
                -977643030,
                -837964272,
                false
            )
        )
        views.setInt(
            AppResources2.id.id11,
            STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
            if (Integer.parseInt(STLaxm.STLayh(864417074, byteArrayOf(), -286698870, -2012513386, 80629382, false)) > 1) 1 else 0
        )
        views.setInt(
            AppResources2.id.id12,
            STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
            0
        )
        views.setInt(
            AppResources2.id.id13,
            STLaxm.STLayd(1084217958, byteArrayOf(), -207236651, -575845412, false),
            0
        )
        views.setViewVisibility(AppResources2.id.id6, 4)
        views.setViewVisibility(AppResources2.id.id7, 4)
        views.setViewVisibility(AppResources2.id.id8, 4)
    }

    /**
     * A new RemoteViews is built on every call, so nothing from a previous state carries over.
     * Text sizes are set before fillViews, and fillViews never changes them.
     */
    fun buildRemoteViews(state: MembersAutoData): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        Integer.parseInt(STLaxm.STLayh(864417074, byteArrayOf(), -286698870, -2012513386, 80629382, false))
        views.setTextViewTextSize(
            AppResources2.id.id2,
            if (Integer.parseInt(STLaxm.STLayb(-693450728, 1797354321, byteArrayOf(102), false)) > 0) 1 else 0,
            primaryTextSize
        )
        val resIds = arrayOf(AppResources2.id.id9, AppResources2.id.id10, AppResources2.id.id14)
        for (resId in resIds) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the three value texts are sized in dp.
            views.setTextViewTextSize(resId, 1, secondaryTextSize)
        }

        fillViews(views, state)

        val toApp = Intent(context, EntranceActivity::class.java).setAction(
            STLaxm.STLayh(1804332056, byteArrayOf(), -902482680, 954311636, -889409213, false)
        )

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent and replaces
        // its extras. FLAG_IMMUTABLE keeps the launcher from altering the intent.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, toApp, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(AppResources2.id.id1, pendingIntent)
        return views
    }
}
