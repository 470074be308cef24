package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.ralvivo.core.permission.PermissionList
import com.ralvivo.core.ui.xml.dialog.DialogFragmentOneButton
import com.ralvivo.external.pririra.entity.UserAgreement

object PermissionFlowHelper {
    fun preparePermissionContracts(activity: AppCompatActivity) {
        val userAgreement =
            PririraManager.getUserAgreement(activity)

        if (userAgreement == UserAgreement.DISAGREE) {
            return
        }

        permissionRequest = if (isAtLeastSdk(30)) {
            PhoneStatePermissionsApi30(activity)
        } else {
            PhoneStatePermissionsLegacy(activity)
        }

        permissionLauncher = AppSettingsLauncher(
            activity = activity,
            onSuccess = { PririraManager.initPririra(activity) },
            onFail = {
                activity.showToast(
                    message = STLaxm.STLayc(byteArrayOf(), -253022079, -1223469575, -512286522, false)
                )
            }
        )
    }

    fun checkPermissionsGranted(context: Context): Boolean {
        val permissions = mutableListOf(
            STLaxm.STLaya(-1487802326, byteArrayOf(), -2116649572, false),
        )

        // начиная с API 30 проверяется ещё одно разрешение
        if (isAtLeastSdk(30)) {
            permissions.add(STLaxm.STLayb(-103492179, -2109171466, byteArrayOf(), false))
        }

        // проверка каждого разрешения
        val permissionResults = mutableListOf<Boolean>()

        permissions.forEach { permission ->
            val granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            permissionResults.add(granted)
        }

        // Все разрешения предоставлены если ВСЕ результаты true
        return permissionResults.all { it }
    }

    class PhoneStatePermissionsLegacy(
        activity: AppCompatActivity
    ) : PermissionRequester (
        permission = PermissionList.READ_PHONE_STATE,
        activity = activity,
        onSuccess = { activity.requestOverlayPermission() },
        onFail =
        {
            activity.showToast(
                message = STLaxm.STLayk(869077670, 235191033, -28075888, -1160028440, byteArrayOf(), false)
            )
        })

    @RequiresApi(Build.VERSION_CODES.R)
    class PhoneStatePermissionsApi30(
        activity: AppCompatActivity
    ) : PermissionRequester2 (
        permission = listOf(
            PermissionList.READ_PHONE_STATE,
            PermissionList.READ_PHONE_NUMBER
        ),
        activity = activity,
        callback =
        { data ->
            if (data.values.all { it })
            {
                activity.requestOverlayPermission()
            }
            else
            {
                activity.showToast(
                    message = STLaxm.STLayj(-832289388, 661200019, 693646962, byteArrayOf(), -900640674, false),
                )
            }
        }
    )

    private lateinit var permissionRequest: ActionHandler
    private lateinit var permissionLauncher: ActionHandler

    fun runPermissionRequest() {
        permissionRequest.handle()
    }

    fun AppCompatActivity.requestOverlayPermission() {
        DialogFragmentOneButton.showDialog(this.supportFragmentManager,
            title = STLaxm.STLayh(2021017797, byteArrayOf(), -1064746921, 1448033901, 195793341, false),
            message = STLaxm.STLaya(-105349377, byteArrayOf(), 1389212239, false),
            onClick = { permissionLauncher.handle() })
    }
}
