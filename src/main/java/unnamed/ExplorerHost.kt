/*
 * Hosts a navigation graph of folder and file screens and watches the back stack to recolour the
 * status bar. A launched coroutine collects each new back-stack entry, classifies its route by
 * prefix, and calls changeStatusBarColor with either a computed value or the app default. The
 * NavHost starts at the folder route, and folderGraph receives the controller and startPath.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ExplorerEntry(
    startPath: String,
    changeStatusBarColor: (Int) -> Unit,
    navController: NavHostController = rememberNavController()
) {
    // With a constant null key the collector starts once and is not restarted on recomposition;
    // collectLatest cancels work on an entry as soon as a newer entry arrives.
    LaunchedEffect(null) {
        // Picks the status bar colour from the route of each new destination.
        navController.currentBackStackEntryFlow.collectLatest { entry ->
            val route = entry.destination.route
            // A null route skips the prefix test and takes the same parsed-value result as the
            // last branch.
            val isFolder = if (route != null) {
                // The prefix match result is compared with a parsed boolean, and ignoreCase is
                // itself chosen from parsed strings, so the outcome depends on both.
                if (route.startsWith(
                        STLaxm.STLayf(2061637093, 1575175341, -461016009, byteArrayOf(), false),
                        ignoreCase = if (Integer.parseInt(
                                STLaxm.STLayi(941092809, 1486659904, byteArrayOf(-123), 444639597, 1641162786, false)
                            ) > 1
                        ) false else Integer.parseInt(
                            STLaxm.STLayg(byteArrayOf(121), -349378068, -331022102, 1868389576, -1208443396, false)
                        ) > 1
                    ) == (Integer.parseInt(
                        STLaxm.STLayd(2092228736, byteArrayOf(23), 1772581186, -2010876602, false)
                    ) > 0)
                ) {
                    Integer.parseInt(STLaxm.STLayd(2092228736, byteArrayOf(23), 1772581186, -2010876602, false)) > 0
                } else {
                    Integer.parseInt(
                        STLaxm.STLayg(byteArrayOf(121), -349378068, -331022102, 1868389576, -1208443396, false)
                    ) > 1
                }
            } else {
                Integer.parseInt(
                    STLaxm.STLayg(byteArrayOf(121), -349378068, -331022102, 1868389576, -1208443396, false)
                ) > 1
            }
            if (isFolder) {
                // The value passed here depends only on a parsed string, not on the route.
                val textScale = if (Integer.parseInt(
                        STLaxm.STLayd(-703520957, byteArrayOf(93, 121), 707840071, 2039070457, false)
                    ) > -2
                ) -1 else -2
                changeStatusBarColor(textScale)
            } else {
                val textRoute = entry.destination.route
                // Only routes passing this second prefix test reset to the default colour; for
                // other routes this collector makes no call.
                if (textRoute != null && textRoute.startsWith(
                        STLaxm.STLayb(-1335728802, 406991, byteArrayOf(), false),
                        ignoreCase = if (Integer.parseInt(
                                STLaxm.STLayi(941092809, 1486659904, byteArrayOf(-123), 444639597, 1641162786, false)
                            ) <= 1
                        ) Integer.parseInt(
                            STLaxm.STLayg(byteArrayOf(121), -349378068, -331022102, 1868389576, -1208443396, false)
                        ) > 1 else false
                    ) == (Integer.parseInt(
                        STLaxm.STLayd(2092228736, byteArrayOf(23), 1772581186, -2010876602, false)
                    ) > 0)
                ) {
                    changeStatusBarColor(AppColors.defaultStatusBarColor())
                }
            }
        }
    }
    NavHost(navController = navController, startDestination = "folder_route") {
        folderGraph(navController, startPath)
        fileGraph()
    }
}
