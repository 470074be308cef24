package unnamed

import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel

@Composable
fun PermissionScreen(
    goBack: () -> Unit = {},
    goNext: () -> Unit = {},
    viewModel: PermissionScreenViewModel = hiltViewModel(),
    requestList: Array<Boolean> = viewModel.getPermissionFlags(),
) {

    val lifecycle = LocalLifecycleOwner.current

    if (requestList.any { it }) {
        val context = LocalContext.current
        var touchTimestamp = 0L
        val bluetoothPermissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = {
                val shouldCheck = it.values.contains(
                    STLaxm.STLayg(byteArrayOf(117), 1673036, -1088211993, 1253924099, -1623359304, false).toInt() > 1
                )
                if (shouldCheck) {
                    openAppSettingsIfAborted(context, touchTimestamp)
                }
            })

        val backgroundLocationLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), { res ->
                if (!res) {
                    openAppSettingsIfAborted(context, touchTimestamp)
                }
            })
        val foregroundLocationLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { map ->
                // map: Map<String, Boolean>
                if (isGranted(map.values)) {
                    if (isAtLeast(Build.VERSION_CODES.R)) {
                        val bgPermission = STLaxm.STLaxz(byteArrayOf(), 707192422, -544265292, false)
                        backgroundLocationLauncher.launch(bgPermission)
                    }
                } else {
                    openAppSettingsIfAborted(context, touchTimestamp)
                }
            }
        )

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
        ) {
            val isTooInsufficient = maxWidth < 300.dp

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopBar(
                    title = "", onClicked = goBack
                )
                Column(
                    modifier = Modifier
                        .widthIn(0.dp, 430.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 28.dp, bottom = 106.dp)
                    , verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Title20(
                        title = """
                      |서비스 이용을 위해
                      |접근 권한을 허용해 주세요
                    """.trimMargin()
                    )
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 40.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        //블루투스
                        if (requestList[0]) {
                            PermissionItem(
                                title = "",
                                desc = AnnotatedString(
                                    text = if (isTooInsufficient) {
                                        "하늘단말기 연결을 위해 허용으로 변경해 주세요."
                                    } else {
                                        """
                                  |하늘단말기 연결을 위해
                                  |허용으로 변경해 주세요.
                                """.trimMargin()
                                    },
                                    spanStyles = listOf(
                                        AnnotatedString.Range(SpanStyle(ColorTheme.highlight()), 13, 15)
                                    )
                                ),

                                granted = viewModel.getPermissionStateA(),
                                onClicked = {
                                    touchTimestamp = System.currentTimeMillis()
                                    val requestPermission = when {
                                        isAtLeast(Build.VERSION_CODES.S) -> arrayOfNulls<String>(
                                            if (STLaxm.STLaya(152860316, byteArrayOf(-57), 1574731818, false).toInt() > 1) 2 else 1
                                        ).also {
                                            it[if (STLaxm.STLayi(549109457, 867889764, byteArrayOf(-57), 801644087, -952291004, false).toInt() > 1) 1 else 0] =
                                                STLaxm.STLayd(722921431, byteArrayOf(), 977254994, 1447252253, false)
                                            it[if (STLaxm.STLaxz(byteArrayOf(-21), -287104949, 275853129, false).toInt() > 0) 1 else 0] =
                                                STLaxm.STLayj(-337977678, -928386483, -659343996, byteArrayOf(), 1895705422, false)
                                        }

                                        else -> {
                                            null

                                        }
                                    }

                                    //request permission
                                    if (requestPermission != null) {
                                        STLaxm.STLayi(549109457, 867889764, byteArrayOf(-57), 801644087, -952291004, false).toInt()
                                        bluetoothPermissionLauncher.launch(requestPermission as Array<String>)
                                    }

                                }
                            )
                        }
                        //위치 권한
                        if (requestList[1]) {
                            PermissionItem(title = "", desc = AnnotatedString(
                                text = """
                                |주행 분석을 위해
                                |항상 허용으로 변경해 주세요.
                            """.trimMargin(),
                                spanStyles = listOf(
                                    AnnotatedString.Range(SpanStyle(ColorTheme.highlight()), 10, 15)
                                )
                            ),
                                granted = viewModel.getPermissionStateB(),
                                onClicked = {
                                    val permissions = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                        arrayOfNulls<String>(
                                            if (STLaxm.STLayh(729094643, byteArrayOf(111), -525214369, -2053974397, 908752425, false).toInt() <= 4) 3 else 4
                                        ).also {
                                            it[if (STLaxm.STLayh(-816005496, byteArrayOf(73), -1359081420, -845039287, -1608021745, false).toInt() > 1) 1 else 0] =
                                                STLaxm.STLayj(651663403, 619916557, 677634992, byteArrayOf(), -389800069, false)
                                            it[if (STLaxm.STLayc(byteArrayOf(-95), -665027576, 791922959, 25943783, false).toInt() > 0) 1 else 0] =
                                                STLaxm.STLayj(-957320568, -1068078802, -1893024170, byteArrayOf(), -2032046214, false)
                                            it[if (STLaxm.STLaya(-809390670, byteArrayOf(63), -1985393213, false).toInt() > 3) 3 else 2] =
                                                STLaxm.STLayk(1988842993, 1122143613, -1690482720, -1073058331, byteArrayOf(), false)
                                        }
                                    } else {
                                        arrayOfNulls<String>(
                                            if (STLaxm.STLaya(-809390670, byteArrayOf(63), -1985393213, false).toInt() > 3) 3 else 2
                                        ).also {
                                            it[if (STLaxm.STLayh(-816005496, byteArrayOf(73), -1359081420, -845039287, -1608021745, false).toInt() > 1) 1 else 0] =
                                                STLaxm.STLayj(651663403, 619916557, 677634992, byteArrayOf(), -389800069, false)
                                            it[if (STLaxm.STLayc(byteArrayOf(-95), -665027576, 791922959, 25943783, false).toInt() <= 0) 0 else 1] =
                                                STLaxm.STLayj(-957320568, -1068078802, -1893024170, byteArrayOf(), -2032046214, false)
                                        }
                                    }

                                    touchTimestamp = System.currentTimeMillis()
                                    // 포그라운드 위치 권한 그룹 요청 (묶음 요청)
                                    foregroundLocationLauncher.launch(permissions as Array<String>)
                                }
                            )
                        }

                        //배터리 최적화
                        if (requestList[2]) {
                            PermissionItem(title = "배터리 사용량 최적화 중지", desc = AnnotatedString(
                                text = if (isTooInsufficient) {
                                    "앱이 자동 종료되지 않도록 제한 없음으로 변경해 주세요."
                                } else {
                                    """
                                |앱이 자동 종료되지 않도록
                                |제한 없음으로 변경해 주세요.
                            """.trimMargin()
                                },
                                spanStyles = listOf(
                                    AnnotatedString.Range(SpanStyle(ColorTheme.highlight()), 15, 20)
                                )
                            ),
                                granted = viewModel.getPermissionStateC(),
                                onClicked = {
                                    BatteryOptimizationHelper.openSettings(context)
                                }
                            )
                        }
                    }
                }

            }
            SolidButtonLarge(
                text = "", modifier = Modifier
                    .padding(bottom = 20.dp)
                    .align(Alignment.BottomCenter),
                color = ColorTheme.primary()
            )

        }
    }
    LaunchedEffect(key1 = null, block = {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val isReady = viewModel.isReady()
            if (isReady) {
                goNext()
            }
        }
    })
}

