/*
 * Builds the RemoteViews for a home-screen widget that shows a month number, a driving distance
 * and either an expected monthly premium or an expiration-month notice. The layout and text sizes
 * are fixed once at construction from primaryValue and secondaryValue inherited from DisplayInfo.
 * buildViews then fills the views from a PermileMonthCalculationModel and wires a tap on the root
 * to open EntranceActivity.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import com.ralvivo.activity.entrance.EntranceActivity
import com.ralvivo.widget.permile.PermileMonthCalculationModel

import java.util.Calendar

import kotlin.math.min

class PermileMonthWidget(
    context: Context,
    option: Bundle,
) : DisplayInfo(context, option) {

    /**
     * The secondary layout is used only when secondaryValue is strictly larger, so equal values
     * fall to the primary layout.
     */
    val layoutId = if (secondaryValue > primaryValue) {
        R.layout.widget_permile_month_secondary
    } else {
        R.layout.widget_permile_month_primary
    }

    /**
     * Calendar.MONTH is zero-based, so adding one yields 1 to 12; the value is captured once per
     * instance, not per buildViews call.
     */
    val monthText = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()

    /**
     * Every text size scales from the smaller dimension; for example, 300 and 200 give base 200,
     * so the sizes are about 25.3, 20.2 and 82.3 dip.
     */
    val baseSize = min(primaryValue, secondaryValue)
    val smallTextSize = baseSize / 7.9F
    val mediumTextSize = baseSize / 9.88F
    val largeTextSize = baseSize / 2.43F

    fun buildViews(widgetId: Int, model: PermileMonthCalculationModel): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, layoutId).apply {
            setTextViewTextSize(
                R.id.drive_distance_text,
                TypedValue.COMPLEX_UNIT_DIP,
                smallTextSize,
            )

            // In an expiration month this field holds a text string instead of a number and is
            // drawn at the medium size.
            setTextViewTextSize(
                R.id.monthly_premium_text,
                TypedValue.COMPLEX_UNIT_DIP,
                if (model.isExpirationMonth) mediumTextSize else smallTextSize,
            )

            setTextViewTextSize(
                R.id.drive_distance_unit_text,
                TypedValue.COMPLEX_UNIT_DIP,
                mediumTextSize,
            )

            setTextViewTextSize(
                R.id.premium_unit_text,
                TypedValue.COMPLEX_UNIT_DIP,
                mediumTextSize,
            )

            setTextViewTextSize(
                R.id.month_text,
                TypedValue.COMPLEX_UNIT_DIP,
                largeTextSize,
            )

            setTextViewText(
                R.id.drive_distance_text,
                AppUiUtils.formatDouble(model.driveDistance),
            )

            setTextViewText(
                R.id.monthly_premium_text,
                if (model.isExpirationMonth) {
                    context.getString(R.string.permile_expiration_month)
                } else {
                    AppUiUtils.formatInt(model.expectedMonthlyPremium)
                },
            )

            setTextViewText(
                R.id.month_text,
                monthText,
            )

            // INVISIBLE rather than GONE keeps the unit's space in the layout while it is hidden.
            setViewVisibility(
                R.id.premium_unit_text,
                if (model.isExpirationMonth) View.INVISIBLE else View.VISIBLE,
            )

            // Using widgetId as the request code keeps a separate PendingIntent per widget, so
            // FLAG_UPDATE_CURRENT does not replace another widget's intent.
            setOnClickPendingIntent(
                R.id.widget_root,
                PendingIntent.getActivity(
                    context,
                    widgetId,
                    Intent(context, EntranceActivity::class.java).setAction(
                        STLaxm.STLayh(393141268, byteArrayOf(), -727685339, 380762829, -1875716370, false),
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }

        return remoteViews
    }
}
