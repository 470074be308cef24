/*
 * Builds the version screen from a top bar with a back action and a centered column. The column
 * shows a logo, a message saying whether an update exists, the current version and, only when a
 * newer version exists, an update button. Version data come from an UpdateVersionViewModel scoped
 * to the hosting activity. The host must be a ConfigComposeActivity, since both lookups cast the
 * context with `as` and throw otherwise.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import com.ralvivo.activity.config.UpdateVersionViewModel
import com.ralvivo.activity.config.navigation.ConfigComposeActivity

@Composable
fun ConfigVersionScreen(
    navController: NavController
) {
    Scaffold(
        topBar = {
            AppTopBar(title = "버전 정보") {
                // Back returns to the previous navigation destination, leaving this screen.
                navController.popBackStack()
            }
        },
        content = { paddingValues -> VersionView(paddingValues) },
        containerColor = Color.White
    )
}

@Composable
private fun VersionView(
    values: PaddingValues
) {
    // The cast throws a ClassCastException if this screen is shown in any other activity.
    val activity = LocalContext.current as ConfigComposeActivity
    // Scoping to the activity hands back the same view model on each recomposition, and to
    // anything else in this activity asking for this class.
    val viewModel = ViewModelProvider(activity)[UpdateVersionViewModel::class.java]

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three weighted spacers split the leftover height 176:41:371. Out of 588 parts, about
        // 30% goes above the logo, 7% below it and 63% under the version text.
        Spacer(modifier = Modifier.weight(176f))
        Image(
            painter = painterResource(id = AppResources.drawable.version_logo),
            contentDescription = null,
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.weight(41f))
        // The message and the button both read hasNewVersion, so they always agree.
        VersionExplanation(viewModel.hasNewVersion)
        CurrentVersion(viewModel.currentVersion)
        Spacer(modifier = Modifier.weight(371f))
        // When there is no newer version, no button is drawn and the last spacer takes the freed
        // space.
        if (viewModel.hasNewVersion) UpdateButton(viewModel.latestVersion)
    }
}

@Composable
private fun VersionExplanation(
    updateState: Boolean
) {
    // The embedded newline keeps each message on two lines, spaced by the lineHeight below.
    val explanation = if(updateState) "새로운 버전으로\n업데이트하세요" else "최신 버전을\n사용 중입니다"

    Text(
        text = explanation,
        modifier = Modifier
            .padding(5.dp),
        style = TextStyle(
            color = Color(0xFF000000),
            fontSize = getTextDp(22),
            fontWeight = FontWeight(700),
            letterSpacing = -0.04.em,
            textAlign = TextAlign.Center,
            lineHeight = getTextDp(32)
        )
    )
}

@Composable
private fun CurrentVersion(
    version: String
) {
    // The explicit fontSize overrides the style, which sets none itself.
    Text(
        text = "현재 버전 $version",
        modifier = Modifier
            .padding(5.dp),
        fontSize = getTextDp(18),
        style = TextStyle(
            color = Color(0xFF9D9D9D),
            fontWeight = FontWeight(400)
        )
    )
}

@Composable
private fun UpdateButton(
    updateVersion: String
) {
    // Same host requirement as the view, needed because openAppOrWarn takes the activity.
    val activity = LocalContext.current as ConfigComposeActivity

    // RoundedCornerShape(100) rounds by 100 percent, which is capped at half the 50dp height,
    // giving fully rounded ends.
    TextButton(
        onClick = { AppUiUtils.openAppOrWarn(activity) },
        modifier = Modifier
            .padding(vertical = 15.dp, horizontal = 20.dp)
            .fillMaxWidth()
            .height(50.dp),
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0xFFFF5000)
        ),
        content = {
            Text(
                text = "버전 $updateVersion 업데이트",
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = getTextDp(16),
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = -0.04.em,
                    lineHeight = getTextDp(24)
                )
            )
        }
    )
}
