/*
 * Checks the privacy settings screen against the privacy map that the stub backend stores for the
 * seeded member. openPrivacy goes through the Profile tab and the Personal account section, then
 * waits until the account request has succeeded and no progress indicator is left. The switches
 * have no text, so tapSwitch finds them by position among the clickable nodes without text, and
 * the tests read each result back through flag.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** Privacy settings of the seeded member, who hides purchases (seed data). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrivacyTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each wait reads the stub's current map after its updates.
     */
    private val privacy get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.privacy

    /**
     * toString then toBoolean makes a missing key, or any value other than true, read as false.
     */
    private fun flag(name: String) = privacy[name].toString().toBoolean()

    /** Taps a switch, in screen order: e-mail, phone, messengers, purchases, registration by phone (after the back arrow). */
    private fun tapSwitch(index: Int) = app.compose.onAllNodes(
        hasClickAction() and SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null }
    )[index + 1].performSemanticsAction(SemanticsActions.OnClick)

    private fun openPrivacy() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        // The header and the item are opened the same way: wait until a clickable node with the
        // text exists, scroll it into view, then invoke its click action directly.
        for (text in listOf(R.string.profile_menu_header_personal_account, R.string.profile_menu_item_privacy_security)) {
            val matcher = hasClickAction() and hasText(app.text(text))
            app.compose.waitUntil(30_000) { app.compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
            app.compose.onAllNodes(matcher)[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        }
        app.waitFor(app.text(R.string.privacy_security_hide_phone))
        // Loaded: the settings were fetched and the loading cover is gone.
        val progress = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        // The unmerged tree is searched, so progress nodes inside merged content also keep the
        // wait going.
        app.waitUntil { "GET v1/account 200" in app.backend.requests && app.compose.onAllNodes(progress, true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun readAndUpdate() {
        openPrivacy()
        // A switch reports the opposite of what it shows: the phone is shown, the purchases are hidden.
        tapSwitch(1)
        // Index 1 is the phone switch, and the stored hidePhone must become true.
        app.waitUntil { flag("hidePhone") }
        // The whole snapshot is sent, so the other flags keep their values.
        assertEquals(listOf(false, true, false, true, false), listOf("hideEmail", "hidePhone", "hideMessengers", "hidePurchases", "denyRegistrationByPhone").map(::flag))
        tapSwitch(3)
        app.waitUntil { !flag("hidePurchases") }
        // The phone switch now shows the saved value: tapping it again shows the phone.
        tapSwitch(1)
        app.waitUntil { !flag("hidePhone") }
    }

    @Test
    fun refusedUpdateShowsAnErrorAndKeepsTheSetting() {
        openPrivacy()
        // The session ends on the server (signed out elsewhere): the update is refused with 401.
        app.backend.state.sessions.values.forEach { it.closed = true }
        // Index 0 is the e-mail switch. Because every session is closed, the update is refused,
        // the error shows, and hideEmail stays false.
        tapSwitch(0)
        app.waitFor(app.text(R.string.error_http_error))
        assertEquals(false, flag("hideEmail"))
    }
}
