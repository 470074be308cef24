/*
 * Registers two folder destinations and one text destination, all switching without animation.
 * Folder screens navigate through callbacks that encode a path into a new route. Each folder
 * destination decodes its path with PathDecoder before showing it.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.ralvivo.browsermode.explorer.ui.ComposableSingletonsNavigation

fun NavGraphBuilder.folderGraph(navController: NavHostController, startPath: String) {
    // The start route takes no argument and always shows startPath, run through the same decoding
    // as route arguments.
    composable("folder_route", enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        FolderViewerScreen(
            folderPath = PathDecoder.decode(startPath),
            openFolder = navController::navigateToFolder,
            openFile = navController::navigateToText
        )
    }

    composable("folder_route/{path}", arguments = listOf(navArgument("path") { type = NavType.StringType }), enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        // If the entry has no arguments or no "path" value, folderPath stays null and the screen
        // receives null.
        val folderPath = it.arguments?.getString("path")?.let(PathDecoder::decode)
        FolderViewerScreen(
            folderPath = folderPath,
            openFolder = navController::navigateToFolder,
            openFile = navController::navigateToText
        )
    }
}

fun NavGraphBuilder.fileGraph() {
    composable("text_route/{path}", arguments = listOf(navArgument("path") { type = NavType.StringType }), enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        // The screen content comes from this stored lambda, which receives the animated scope and
        // the back stack entry.
        ComposableSingletonsNavigation.`lambda-1`(this, it)
    }
}

// The path is encoded before it becomes part of the route and decoded again on the destination.
private fun NavHostController.navigateToFolder(folderPath: String) {
    navigate("folder_route/${folderPath.encipher()}")
}

private fun NavHostController.navigateToText(textPath: String) {
    // Uses the same encoding as folder navigation.
    navigate("text_route/${textPath.encipher()}")
}
