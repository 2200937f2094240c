/*
 * Tests the member's file storage screens against the stub backend: browsing folders, searching,
 * downloading into the public Downloads folder, opening a file in another app, the picture viewer,
 * and the errors for a missing viewer and for a file gone from the server. openStorage must run
 * first in each test. It aligns Robolectric's external storage with Downloads, clears
 * FileProvider's cached roots, maps png to its MIME type, launches the app and keeps the
 * ActivityScenario that back() uses. Results are checked on the file system, in the intents
 * Robolectric records and in the backend's request log.
 */
package ru.garrorel.cc3.presentation.profile.file_storage

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The file storage of the seeded member (stubs/backend/data/storage.json). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileStorageTest {
    @get:Rule
    val app = AppRule()

    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * A getter, so the Downloads folder is looked up on every use.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    /**
     * Matches nodes with no Text property, which picks out icon-only buttons.
     */
    private val noText = SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null }

    /**
     * The first editable node is the search field.
     */
    private fun search(text: String) = app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)

    /**
     * Back runs on the activity's main thread through its OnBackPressedDispatcher, reaching the
     * app's registered back handlers.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private fun openStorage() {
        // As on a device, the public Downloads folder lies inside the external storage that FileProvider
        // shares (Robolectric gives the two separate roots), and a fresh FileProvider reads its roots.
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Robolectric's MimeTypeMap starts with no mappings. png is added so the picture's type
        // can be resolved.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        app.signIn()
        // The scenario is kept for back().
        scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_tools), substring = true)
        app.tap(app.text(R.string.profile_menu_item_file_storage), substring = true)
        // A root folder's name proves the listing has loaded.
        app.waitFor("Каталоги продукции")
    }

    /** A viewer app on the device, so files can be opened. */
    private fun installViewer() {
        // A viewer activity accepting VIEW intents in the default category with content URIs, the
        // shape of the intent checked later in this test.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.ViewerActivity")
        shadowOf(app.context.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.context.packageManager).addIntentFilterForActivity(
            viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") }
        )
    }

    @Test
    fun browseSearchDownloadAndOpen() {
        installViewer()
        openStorage()
        app.tap("Маркетинг-план", substring = true)
        app.tap("Презентации", substring = true)
        app.waitFor("Презентация продукции.pdf")
        // Two levels down, then one back returns to the first folder's listing.
        back()
        app.waitFor("Маркетинг-план.pdf")

        search("сертификат")
        app.waitFor("Сертификат соответствия 12345.pdf")
        app.tap("Сертификат соответствия 12345.pdf", substring = true)
        app.tap(app.text(R.string.file_storage_download_button), substring = true)
        app.waitFor(app.text(R.string.file_storage_open_button))
        // The download lands in a SampleFolder subfolder of Downloads, and its bytes must start
        // with the PDF header.
        val file = File(downloads, "SampleFolder/Сертификат соответствия 12345.pdf")
        assertTrue(file.readText(Charsets.US_ASCII).startsWith("%PDF"))

        app.tap(app.text(R.string.file_storage_open_button), substring = true)
        // Peeking leaves the intent in the queue, and nextStartedActivity then takes it.
        app.waitUntil { shadowOf(app.context as android.app.Application).peekNextStartedActivity() != null }
        val opened = shadowOf(app.context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The URI is decoded first because the Cyrillic file name is percent-encoded in it. The
        // authority is the package name plus .provider, with a downloads root.
        assertEquals("content://${app.context.packageName}.provider/downloads/SampleFolder/${file.name}", Uri.decode(opened.data.toString()))
    }

    @Test
    fun pictureInTheViewer() {
        openStorage()
        app.tap("Сертификаты", substring = true)
        app.tap("Сертификат соответствия 12345.png", substring = true)
        // Opening a picture requests it from the backend, and waiting for that log line means the
        // viewer is open before its menu is used.
        app.waitUntil { "GET files/302/Сертификат соответствия 12345.png 200" in app.backend.requests }
        // The viewer's menu: the icon after the back arrow.
        app.compose.onAllNodes(hasClickAction() and noText)[1].performSemanticsAction(SemanticsActions.OnClick)
        app.tap(app.text(R.string.file_storage_download_button), substring = true)
        app.waitFor(app.text(R.string.file_storage_open_button))
        // Saved where the catalog looks for downloaded files.
        assertTrue(File(downloads, "SampleFolder/Сертификат соответствия 12345.png").exists())
    }

    @Test
    fun emptySearchFailedDownloadAndNoViewer() {
        openStorage()
        search("накладная")
        // A query with no match shows the empty state, and clearing it brings the full listing
        // back.
        app.waitFor(app.text(R.string.catalog_search_empty_title))
        search("")
        app.tap("Инструкция по заказу.txt", substring = true)
        app.tap(app.text(R.string.file_storage_download_button), substring = true)
        app.waitFor(app.text(R.string.file_storage_open_button))
        app.tap(app.text(R.string.file_storage_open_button), substring = true)
        // installViewer isn't called here, so no activity handles the VIEW intent and the app
        // reports that with a toast, which is polled for.
        app.waitUntil { ShadowToast.getTextOfLatestToast() == app.text(R.string.file_storage_open_app_not_found) }

        // The file was removed from the server after the folder was listed.
        app.tap("Каталоги продукции", substring = true)
        app.tap("Прайс-лист.csv", substring = true)
        (app.backend.state.storage as MutableMap).remove(102L)
        app.tap(app.text(R.string.file_storage_download_button), substring = true)
        app.waitFor(app.text(R.string.error_http_error))
        // The 404 in the log ties the error text on screen to the missing file.
        assertTrue("GET files/102/Прайс-лист.csv 404" in app.backend.requests)
    }

    @Test
    fun folderFoundBySearchOpensAndBackLeavesSearch() {
        openStorage()
        search("презентации")
        app.tap("Презентации", substring = true)
        app.waitFor("Презентация продукции.pdf")
        back()
        // After a folder opened from search results, back shows the root listing, not the results.
        app.waitFor("Каталоги продукции")
    }
}
