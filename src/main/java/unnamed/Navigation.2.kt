package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

fun NavGraphBuilder.folderGraph(navController: NavHostController, startPath: String) {
    composable("folder_route", enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        FolderLookUp(
            folderPath = startPath.decipher(),
            navigateToFolder = navController::navigateToFolder,
            navigateToText = navController::navigateToText
        )
    }

    composable("folder_route/{path}", arguments = listOf(navArgument("path") { type = NavType.StringType }), enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        val folderPath = it.arguments?.getString("path")?.decipher()
        FolderLookUp(
            folderPath = folderPath,
            navigateToFolder = navController::navigateToFolder,
            navigateToText = navController::navigateToText
        )
    }
}

fun NavGraphBuilder.fileGraph() {
    composable("text_route/{path}", arguments = listOf(navArgument("path") { type = NavType.StringType }), enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }) {
        TextPage()
    }
}

// The path is encoded before it becomes part of the route and decoded again on the destination.
private fun NavHostController.navigateToFolder(folderPath: String) {
    navigate("folder_route/${folderPath.encipher()}")
}

private fun NavHostController.navigateToText(textPath: String) {
    navigate("text_route/${textPath.encipher()}")
}
