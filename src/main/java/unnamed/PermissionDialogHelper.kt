package unnamed

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton

/**
 * 권한 설정 화면으로의 이동을 안내하는 팝업을 출력
 * */
object PermissionDialogHelper {

    /**
     * 권한 설정 이동 팝업 호출
     *
     * @param activity 팝업창을 띄우고 설정 화면을 여는 액티비티 인스턴스
     *
     * @see DialogFragmentTwoButton 두 개의 버튼을 가진 팝업 프래그먼트
     * */
    fun movePermissionSetting(activity: AppCompatActivity) {
        DialogFragmentTwoButton.show(
            activity.supportFragmentManager,
            STLaxm.STLayf(-1561969303, 335391170, 611620757, byteArrayOf(), false),
            STLaxm.STLayi(1365729218, -1925133309, byteArrayOf(), -1208109359, 263695327, false),
            STLaxm.STLayf(-462390217, -2093475137, -2076303558, byteArrayOf(), false),
            STLaxm.STLayh(960148388, byteArrayOf(), -1525867883, 581640007, -1690794844, false),
            {
                activity.startActivity(
                    Intent(
                        STLaxm.STLayk(2015739614, -571857357, 1958496912, 1742574284, byteArrayOf(), false),
                        Uri.parse("package:${activity.packageName}")
                    )
                )
            }
        )
    }
}
