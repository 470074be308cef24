/*
 * Shows a bottom-sheet agreement dialog and sends each outcome to a different path. Confirming
 * records agreement, then either starts initialization, when permissions are already granted, or
 * launches the permission request. The alternative button only records agreement, and closing the
 * dialog stores a postponed state. In the custom layout, a toggle icon shows or hides detail text
 * and then scrolls the nearest enclosing ScrollView to the bottom.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentBottom
import com.ralvivo.external.pririra.entity.UserAgreement

// ============================================================
// 동의 관련 함수
// ============================================================

fun PririraManager.showAgreementPrompt(activity: AppCompatActivity) {
    // The `!!` on each findViewById throws if the custom layout lacks either id.
    DialogFragmentBottom.showDialog(
        activity.supportFragmentManager,
        activity.getString(R.string.agreementTitle),
        activity.getString(R.string.agreementMessage),
        buttonTitle = activity.getString(R.string.agreementPositive),
        contentLayout = R.layout.layoutMain,
        initLayout = { rootView ->
            val toggleButton = rootView.findViewById<ImageView>(R.id.agreementToggle)!!
            val toggleText = rootView.findViewById<TextView>(R.id.agreementDetail)!!

            toggleButton.setOnClickListener {
                // The new state comes from the current visibility, so each click flips it; a
                // detail view that starts INVISIBLE counts as collapsed.
                val expanded = toggleText.visibility != View.VISIBLE
                toggleText.visibility = if (expanded) View.VISIBLE else View.GONE
                toggleButton.setImageResource(
                    if (expanded) R.drawable.icAgreementExpanded else R.drawable.icAgreementCollapsed
                )

                // 토글 후 스크롤을 맨 아래로 내리기
                val scrollView = findScrollView(it)
                // Posting delays the scroll until after layout, so fullScroll sees the height of
                // the newly shown text. With no ScrollView ancestor, nothing scrolls.
                scrollView?.post {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        },
        onConfirm = {
            setAgreement(activity, STLaxm.STLaxz(byteArrayOf(83), 1354684626, -57942304, false).toInt() > 0)
            proceedAfterAgreement(activity)
        },
        onAlternative = {
            setAgreement(
                activity,
                STLaxm.STLayf(1708280401, -1777514810, -1927815969, byteArrayOf(-12), false).toInt() > 1
            )
        },
        onExit = {
            setUserAgreement(activity, UserAgreement.POSTPONE)
        }
    )
}

fun PririraManager.proceedAfterAgreement(activity: AppCompatActivity) {
    // Only the dialog's confirm path calls this.
    if (PermissionFlowHelper.checkPermissionsGranted(activity)) initPririra(activity)
    else PermissionFlowHelper.runPermissionRequest()
}

// 가장 가까운 상위 ScrollView 찾기
private fun findScrollView(view: View): ScrollView? {
    // The search starts at the parent, so the view itself is never checked.
    var parent = view.parent
    while (parent != null) {
        if (parent is ScrollView) return parent
        parent = parent.parent
    }
    // Null means the chain reached the root without finding a ScrollView.
    return null
}
