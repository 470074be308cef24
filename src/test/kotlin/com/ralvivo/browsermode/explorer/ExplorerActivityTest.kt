package com.ralvivo.browsermode.explorer

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ralvivo.browsermode.explorer.ui.textreader.TextReaderScreenViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorerActivityTest {
    private val dataDir: File =
        ApplicationProvider.getApplicationContext<Application>().filesDir.also { it.mkdirs() }.parentFile!!

    init {
        File(dataDir, "notes").mkdirs()
        File(dataDir, "notes/trip.log").writeText("started\nstopped")
    }

    @get:Rule val compose = createAndroidComposeRule<ExplorerActivity>()

    @Test fun browsesTheDataFolderAndReadsAFile() {
        compose.onNodeWithText("notes").performClick() // into the folder
        compose.onNodeWithText("trip.log").performClick() // open the file in the reader
        compose.onNodeWithText("started\nstopped").assertIsDisplayed()
    }

    @Test fun readerFiltersItsPagesAndSurvivesAMissingFile() {
        val model = TextReaderScreenViewModel()
        model.allPages = listOf("alpha", "beta", "gamma")
        model.filterPages("-a") // a leading '-' keeps the pages without the text
        assertEquals(emptyList<String>(), model.pages)
        model.filterPages("<5") // '<' keeps the pages shorter than the number
        assertEquals(listOf("beta"), model.pages)

        model.loadFile(File(dataDir, "absent.txt").path)
        assertEquals(emptyList<String>(), model.pages)
        compose.onAllNodesWithText("notes")[0].assertIsDisplayed()
    }
}
