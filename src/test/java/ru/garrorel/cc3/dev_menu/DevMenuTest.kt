/*
 * Checks that the developer menu, opened by a long press on the About screen's logo, shows the
 * notification token and copies it to the clipboard. The token is handed to a built
 * MessagingService before sign-in and launch. The test then moves through Profile, the support
 * section and About by their resource texts.
 */
package ru.garrorel.cc3.dev_menu

import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.data.messaging.MessagingService
import ru.garrorel.cc3.dev_menu.presentation.NOTIFICATION_TOKEN_BUTTON
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevMenuTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun openedFromAboutShowsTheCachedToken() {
        // The token is given before the app launches, so it already exists when the menu opens.
        Robolectric.buildService(MessagingService::class.java).get().onNewToken("cached-token")
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        val support = app.text(R.string.profile_menu_header_support)
        val about = app.text(R.string.profile_menu_item_about_application)
        // The support section is the last one of the menu (under the fixed sign-out button), after
        // the support card: expand it.
        val supportNodes = app.compose.onAllNodes(hasClickAction() and hasText(support))
        // Two clickable nodes carry the support text. Waiting for both keeps the test from
        // clicking before the menu section is composed, and onLast picks the section rather than
        // the card.
        app.compose.waitUntil(30_000) { supportNodes.fetchSemanticsNodes().size == 2 }
        supportNodes.onLast().performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor(about).performSemanticsAction(SemanticsActions.OnClick)
        // Any node with a long-click action matches, and the first one is taken as the logo.
        val logo = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
        app.compose.waitUntil(30_000) { app.compose.onAllNodes(logo).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onAllNodes(logo).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        app.waitFor(app.text(R.string.dev_menu_title))
        app.waitFor("cached-token")
        app.click(NOTIFICATION_TOKEN_BUTTON)
        app.compose.waitForIdle()
        val clipboard = app.context.getSystemService(ClipboardManager::class.java)
        assertEquals("cached-token", clipboard!!.primaryClip?.getItemAt(0)?.text)
    }
}
