/*
 * Checks the e-mail subscription screen against the stub backend. The screen is opened from the
 * personal account menu, and a switch is found by its position beside a row label rather than by
 * text. The outcome is read from the member's stored subscription flags. One test flips a switch
 * and waits for the successful update request. The other marks the account unsubscribed from
 * everything before launch and expects an error, with the stored flag still set.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.stubs.backend.bool
import ru.garrorel.cc3.testing.AppRule

/** E-mail subscriptions (Profile > Personal account > Email subscriptions): read and switch. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionEmailTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each read sees the backend's current account after the screen has sent its
     * changes.
     */
    private val account get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!

    private fun openSubscriptions() {
        app.signIn()
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_personal_account), app.text(R.string.profile_menu_item_email_subscription))
        // The notice row's label appearing means the subscription list has arrived.
        app.waitFor(app.text(R.string.subscription_email_notice))
    }

    /** The switch in the row of [label], once the loading cover is gone. */
    private fun switchOf(label: String) {
        // The label node gives the row's bounds. A switch is any clickable node whose vertical
        // centre lies within them and whose left edge is past x = 250, so nodes on the left part
        // of the row do not match.
        val row = app.waitFor(label).fetchSemanticsNode().boundsInRoot
        val switch = hasClickAction() and SemanticsMatcher("switch of $label") {
            it.boundsInRoot.left > 250f && it.boundsInRoot.center.y in row.top..row.bottom
        }
        // Waits until no node with progress-bar info remains and a matching switch exists, so the
        // click never lands under the loading cover.
        app.waitUntil {
            app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty() &&
                app.compose.onAllNodes(switch).fetchSemanticsNodes().isNotEmpty()
        }
        app.compose.onAllNodes(switch)[0].performClick()
    }

    @Test
    fun switchASubscription() {
        openSubscriptions()
        switchOf(app.text(R.string.subscription_email_notice))
        // The main looper is idled on each poll because the response resumes there. The wait ends
        // on the request log entry for the update with status 200.
        app.compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); app.backend.requests.any { it.startsWith("PUT v1/personal-new/tools/subscribe/update 200") } }
        // After the switch, the test expects all four stored flags to read true.
        assertEquals(listOf(true, true, true, true), listOf("special", "event", "status", "notice").map { account.subscriptions.bool(it) })
    }

    @Test
    fun unsubscribedFromAllIsRefused() {
        app.signIn()
        // Set after sign-in but before launch, so the screen loads an account already unsubscribed
        // from all.
        account.unsubscribedFromAll = true
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_personal_account), app.text(R.string.profile_menu_item_email_subscription))
        switchOf(app.text(R.string.subscription_email_special))
        app.waitFor(app.text(R.string.subscription_email_error_unsubscribed_from_all))
        // The refused change does not reach the backend: the special flag is still expected true.
        assertEquals(true, account.subscriptions.bool("special"))
    }
}
