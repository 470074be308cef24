/*
 * Shows two dialogs through the activity's support fragment manager. The first builds a
 * LinearLayout holding one EditText whose height comes from display density, sets it up through
 * ViewCallTable.dispatch and places it in a one-button dialog. Its click passes the trimmed input
 * and the callback to AuthValidator.checkValidationValue. The second is a two-button dialog whose
 * confirm calls SettingsToggle.setDevMode with a flag derived from a decoded value, then finishes
 * the activity.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton

/**
 * 다이얼로그 유틸리티 객체
 */
object DialogHelper {
    /**
     * 사용자가 입력한 인증값(DayValidate)을 처리하기 위한 다이얼로그 표시
     *
     * @param activity 다이얼로그를 표시할 액티비티
     * @param callback 입력값 검증 결과를 처리할 콜백
     */
    fun showDayValidateDialog(activity: Activity, callback: AppEventListener) {
        // 뷰 설정은 호출 테이블을 통한 간접 호출로 이루어짐
        val container = LinearLayout(activity)
        StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt()
        // The argument array is sized 1 or 0 and indexed 1 or 0 by decoded numbers, so the store
        // succeeds only when its length is greater than the index. layoutValue is 1 only when its
        // decoded number is positive.
        val layoutValue = if (StringDecoder.decode(-441508532, -1242203798, byteArrayOf(), 1836870120, false).toInt() > 0) 1 else 0
        val layoutArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-441508532, -1242203798, byteArrayOf(), 1836870120, false).toInt() > 0) 1 else 0)
        layoutArgs[if (StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt() > 1) 1 else 0] = layoutValue
        ViewCallTable.dispatch(container, ViewCallTable.LAYOUT_INT_SETTER, layoutArgs)

        // The height in pixels is the DisplayMetrics density times 50, which is 50dp. At density
        // 2.75 it is 137.5, and the toInt in the params truncates it to 137.
        val height = (SystemCallTable.dispatch(
            ViewCallTable.dispatch(
                activity,
                ViewCallTable.GET_RESOURCES,
                arrayOfNulls<Any>(if (StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt() > 1) 1 else 0)
            ) as Resources?,
            SystemCallTable.GET_DISPLAY_METRICS,
            arrayOfNulls<Any>(if (StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt() > 1) 1 else 0)
        ) as DisplayMetrics).density * 50

        val et1 = EditText(activity)
        StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt()
        // The width is -1 (MATCH_PARENT) when the decoded number is above -2, and otherwise -2
        // (WRAP_CONTENT).
        val params = ViewGroup.LayoutParams(
            if (StringDecoder.decode(-1408793575, -916617162, -93079152, byteArrayOf(), false).toInt() > -2) -1 else -2,
            height.toInt()
        )
        val paramsArgs = arrayOfNulls<Any>(if (StringDecoder.decode(-441508532, -1242203798, byteArrayOf(), 1836870120, false).toInt() > 0) 1 else 0)
        paramsArgs[if (StringDecoder.decode(1882409722, -1648923363, byteArrayOf(1), -1964283218, 1575597719, false).toInt() > 1) 1 else 0] = params
        ViewCallTable.dispatch(et1, ViewCallTable.SET_LAYOUT_PARAMS, paramsArgs)
        // Each dispatch call takes the target object, an operation constant and an argument array,
        // here a single Int and then the decoded string.
        ViewCallTable.dispatch(et1, ViewCallTable.TEXT_INT_SETTER, arrayOf<Any?>(1))
        val inputText = StringDecoder.decode(-656620473, -890664508, byteArrayOf(), -1130946630, false)
        ViewCallTable.dispatch(et1, ViewCallTable.TEXT_STRING_SETTER, arrayOf<Any?>(inputText))
        ViewCallTable.dispatch(container, ViewCallTable.ADD_VIEW, arrayOf<Any?>(et1))

        // For any other Activity type no dialog is shown, and the callback is never called.
        if (activity is AppCompatActivity) {
            // The input is read at click time, not when the dialog opens. The customize block
            // clears the dialog's frame layout so the container is its only child, sized
            // MATCH_PARENT or WRAP_CONTENT from decoded comparisons.
            DialogFragmentOneButton.showDialog(
                activity.supportFragmentManager,
                StringDecoder.decode(1027811570, byteArrayOf(), 1668238883, false),
                StringDecoder.decode(byteArrayOf(), -353811660, 301723274, 102216055, false),
                onClick = { AuthValidator.checkValidationValue(et1.text.toString().trim(), callback) },
                customize = {
                    it.frameLayout.removeAllViews()
                    it.frameLayout.addView(
                        container,
                        ConstraintLayout.LayoutParams(
                            if (StringDecoder.decode(1208250406, -1769597356, -998756380, byteArrayOf(), false).toInt() > -2) -1 else -2,
                            if (StringDecoder.decode(1208250406, -1769597356, -998756380, byteArrayOf(), false).toInt() <= -2) -2 else -1
                        )
                    )
                }
            )
        }
    }

    /**
     * 개발자 모드 비활성화를 위한 다이얼로그 표시
     *
     * @param activity 다이얼로그를 표시할 액티비티
     */
    fun showDevOffDialog(activity: AppCompatActivity) {
        // On confirm, setDevMode receives the result of a decoded comparison as enabled and runs
        // before the activity is finished.
        DialogFragmentTwoButton.show(
            activity.supportFragmentManager,
            StringDecoder.decode(1027811570, byteArrayOf(), 1668238883, false),
            StringDecoder.decode(230572254, -633882113, -1409887010, byteArrayOf(), false),
            onConfirm = {
                SettingsToggle.setDevMode(activity, enabled = StringDecoder.decode(1223896835, -1496405419, byteArrayOf(31), false).toInt() > 1)
                activity.finish()
            }
        )
    }
}
