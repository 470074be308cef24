/*
 * Renders a permission checklist of five rows, each pairing a label with a button whose look
 * follows a StateHolder<Boolean> from BondingPermissionState. A button tap reaches its row's
 * action only while that state is false. Two rows open system screens through intents, one hands
 * off to BatteryOptimizationHelper, and the bluetooth and location rows start permission requests
 * through activity-result launchers. Those two rows record the tap time in touchTimestamp before
 * launching, and every denial path passes it to openAppSettingsIfAborted. Location is asked in two
 * stages: on Android R and later, the foreground launcher's callback starts the background
 * launcher.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composes the five rows. The launchers are declared before the column so the row click handlers
 * can reach them, and the background launcher comes before the foreground one because the
 * foreground callback refers to it.
 */
@Composable
fun CheckList(
    isNarrow: Boolean,
    permissionState: BondingPermissionState
) {
    val context = LocalContext.current
    // Holds the tap time in milliseconds. Rows 3 and 4 overwrite it just before launching, and the
    // launcher callbacks read the captured variable when the result arrives, so the gap measured
    // runs from tap to result. Its start value of 0 makes any check against it see a huge gap.
    var touchTimestamp = 0L

    // 블루투스 권한 요청 런처
    val bluetoothPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        // 거부된 권한이 있으면 거부 처리
        if (results.values.contains(false)) {
            // A single false among the results counts as denial, even if the other entries were
            // granted.
            openAppSettingsIfAborted(context, touchTimestamp)
        }
    }

    // Stage 2: Background 런처
    val backgroundLocationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            // Only a refusal of the background request reaches here; a grant needs no follow-up.
            openAppSettingsIfAborted(context, touchTimestamp)
        }
    }

    // Stage 1: Foreground 런처
    val foregroundLocationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val foregroundGranted = results.values.any { it }

        // One granted entry is enough to move on: results of true and false still continue, and
        // only an all-false map goes to the settings check.
        if (foregroundGranted) {
            // Foreground 권한 획득

            // Android 11(R) 이상일 때만 Background 권한을 2단계로 요청
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and later the background request is a separate second step started only
                // from this callback. Below R nothing further is launched, and on Q the first
                // request already carries a third element.
                backgroundLocationLauncher.launch(
                    STLaxm.STLayc(byteArrayOf(), -10390369, -1964961181, 616815189, false)
                )
            }

        } else {
            // Foreground 권한 획득 실패
            openAppSettingsIfAborted(context, touchTimestamp)
            // 이 런처는 여기서 끝. 2단계로 넘어가지 않음.
        }
    }
    ColumnWithScrollBar(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 12.dp),
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 38.dp),
    ) {
        Spacer(Modifier.height(8.dp))

        // 1. 위치 기능 활성화
        CheckListItem(
            title = "위치 기능 활성화",
            stateHolder = permissionState.locationEnabled,
            onClick = {
                runCatching {
                    // runCatching drops any failure to start the screen, so if no activity can
                    // handle the intent the tap simply does nothing.
                    context.startActivity(
                        Intent(STLaxm.STLayh(1149758203, byteArrayOf(), -445139187, -1190579792, -1993684862, false))
                    )
                }
            }
        )
        CheckListDivider()

        // 2. 블루투스 활성화
        CheckListItem(
            title = "",
            stateHolder = permissionState.bluetoothEnabled,
            onClick = {
                try {
                    // Only SecurityException is caught here; other failures to start the activity
                    // are not handled in this block.
                    val intent = Intent(STLaxm.STLayh(-1312880085, byteArrayOf(), 85812715, -387057336, -1819366501, false))
                    context.startActivity(intent)

                } catch (e: SecurityException) {
                    // Tells the user through a toast rather than letting the SecurityException
                    // escape the click handler.
                    context.showToast(
                        STLaxm.STLayc(byteArrayOf(), 1444230856, 523854972, 1852834985, false)
                    )
                }
            }
        )
        CheckListDivider()

        // 3. 블루투스 권한
        CheckListItem(
            title = "블루투스 권한",
            stateHolder = permissionState.bluetoothGranted,
            onClick = {
                touchTimestamp = System.currentTimeMillis()
                val permissionsToRequest = when {
                    // From S on, the request holds two entries. Below S the when yields null, and
                    // the null check further down skips the launcher, so the tap does nothing.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        arrayOf(
                            STLaxm.STLayd(1137616632, byteArrayOf(), 1587330064, -1415602856, false),
                            STLaxm.STLayd(128379442, byteArrayOf(), 1622403002, -1313570995, false)
                        )
                    }
                    else -> {
                        null
                    }
                }

                // OS 버전에 맞는 권한이 있을 때만 런처 호출
                if (permissionsToRequest != null) {
                    bluetoothPermissionLauncher.launch(permissionsToRequest)
                }
            }
        )
        CheckListDivider()

        // 4. 위치 권한 "항상 허용"
        CheckListItem(
            title = "위치 권한 \"항상 허용\"",
            stateHolder = permissionState.locationGranted,
            onClick = {
                touchTimestamp = System.currentTimeMillis()
                when {
                    // [Android 10 (Q)]: 3개 권한 요청
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                        // On Q, three entries go in one request; the first two are the same ones
                        // the else branch sends.
                        foregroundLocationLauncher.launch(
                            arrayOf(
                                STLaxm.STLayf(296174706, -101025399, -423320011, byteArrayOf(), false),
                                STLaxm.STLaye(1473235894, 1358575060, byteArrayOf(), -38269649, false),
                                STLaxm.STLayk(1238882466, -1057656134, 1132481910, 715760004, byteArrayOf(), false)
                            )
                        )
                    }

                    // 그 외 버전: 2개 권한 요청
                    else -> {
                        // Every other version asks for the same first two entries; from R on, the
                        // background request follows from the launcher callback.
                        foregroundLocationLauncher.launch(
                            arrayOf(
                                STLaxm.STLayf(296174706, -101025399, -423320011, byteArrayOf(), false),
                                STLaxm.STLaye(1473235894, 1358575060, byteArrayOf(), -38269649, false)
                            )
                        )
                    }
                }
            }
        )
        CheckListDivider()

        // 5. 배터리 사용량 최적화 중지
        CheckListItem(
            title = "배터리 사용량 최적화 중지",
            stateHolder = permissionState.battery,
            onClick = {
                BatteryOptimizationHelper.openSettings(context)
            },
        )
        Spacer(Modifier.height(12.dp))
    }
}

// Opens the app settings if the result arrived less than 150 ms after the tap.
fun openAppSettingsIfAborted(context: Context, touchTimestamp: Long) {
    val nowClickTime = System.currentTimeMillis()
    // Example: a tap at 10,000 ms and a result at 10,090 give a diff of 90, under 150, so settings
    // open; a result at 10,600 gives 600 and nothing happens.
    val diff = nowClickTime - touchTimestamp
    // The code treats a result this fast as aborted rather than answered by the user, and only
    // then sends them to app settings.
    val isAbort = diff < 150
    if (isAbort) {
        context.openAppSettings()
    }
}

/**
 * 체크리스트 항목 UI
 */
@Composable
private fun CheckListItem(
    title: String,
    stateHolder: StateHolder<Boolean>,
    onClick: () -> Unit = {},
) {
    // The title takes the leftover width through weight(1f) with 12 dp end padding, which keeps
    // the fixed-size button at the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Body14(
            text = title,
            modifier = Modifier
                .padding(end = 12.dp)
                .weight(1f),
        )
        PermissionRequestButton(stateHolder, onClick)
    }
}

/**
 * 항목 구분선 UI
 */
@Composable
private fun CheckListDivider() {
    // 11.5 dp above and below plus a hairline stroke keeps the rows evenly spaced.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 11.5.dp),
        thickness = Dp.Hairline,
    )
}

/**
 * 권한 상태에 따라 버튼을 동적으로 렌더링합니다.
 * @param stateHolder 권한 획득 상태
 * @param onClick 권한이 없을 때 버튼 클릭 시 실행될 콜백
 */
@Composable
private fun PermissionRequestButton(stateHolder: StateHolder<Boolean>, onClick: () -> Unit) =
    withStateHolder(stateHolder) { isGranted ->

        val text = if (isGranted) "" else ""

        // The text color comes from ColorTheme and switches with the grant state.
        val textColor = when {
            isGranted -> ColorTheme.activeTextColor()
            else -> ColorTheme.inactiveTextColor()
        }

        val buttonModifier = Modifier.size(width = 72.dp, height = 30.dp)
        // Keyed on isGranted and onClick so the lambda is rebuilt when either changes. A stale
        // copy would keep the old grant state and could call onClick after access was granted.
        val onButtonClick = remember(isGranted, onClick) {
            {
                if (!isGranted) {
                    // 권한이 없을 때만 (런처를 실행) 콜백 호출
                    onClick()
                }
            }
        }

        // Attaches the guarded click to the fixed 72 by 30 dp size through clearFocusOnClick.
        val imeSensitiveModifier = buttonModifier.clearFocusOnClick(onButtonClick)

        // Granted gives a faint black fill with alpha 0x0D and no border. Not granted gives a
        // mostly opaque white fill with alpha 0xB2 plus a 1 dp border. Both use 16 dp corners.
        val backgroundModifier = when {
            isGranted -> {
                Modifier.background(
                    color = Color(0x0D000000),
                    shape = RoundedCornerShape(16.dp),
                )
            }

            else -> {
                Modifier
                    .background(
                        color = Color(0xB2FFFFFF),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0x1A000000),
                        shape = RoundedCornerShape(16.dp),
                    )
            }
        }

        // Size and click come before the background in the chain, so the background fills the 72
        // by 30 dp box.
        Box(
            modifier = imeSensitiveModifier.then(backgroundModifier),
            contentAlignment = Alignment.Center,
        ) {
            Body14(
                text = text,
                color = textColor,
            )
        }
    }

@DebugPreview
@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true, widthDp = 150)
@Composable
private fun PreviewCheckListItem() {
    // Previews the granted look of a row at 150 dp wide on a white background.
    CheckListItem(title = "", stateHolder = StateHolder(true))
}
