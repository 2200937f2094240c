/*
 * Drives the applications screens against the stub backend. Each test signs in the seeded member,
 * opens the history from the personal account menu, sends a form, and then reads the statement the
 * backend stored. The account getter reads the backend's live state, so a test can change the
 * member (position, IIN, country) before openHistory and check the saved statement after the send.
 * Those changes must come before openHistory, because openHistory signs in and launches the
 * activity, and the app's first requests must already see them.
 */
package ru.garrorel.cc3.presentation.profile.statements

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** The seeded member lives in Latvia; the profile menu follows the device region, so the device is set to LV. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+en-rLV")
class StatementsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Looked up anew on each read, so it reflects what the backend holds after the app's requests.
     * The !! fails the test at once if the seeded member has no account.
     */
    private val account get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!

    /**
     * Used both to tap the send button and to check that no clickable node carries this text.
     */
    private val sendButton get() = app.text(R.string.statement_to_consumer_button)

    /** The applications history sits in the personal account menu under the change-of-status item. */
    private fun openHistory(statusItem: Int) {
        app.signIn()
        app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_personal_account))
        app.tap(app.text(statusItem))
        // Whichever menu item led here, the to-distributor header must show before a test taps the
        // history's buttons.
        app.waitShown(app.text(R.string.statements_item_to_distributor_header))
    }

    @Test
    fun distributorSwitchesToConsumer() {
        openHistory(R.string.profile_menu_item_change_status)
        // Waits for the approved status in the history before going on to the consumer form.
        app.waitShown(app.text(R.string.statements_item_status_approved))
        app.tap(app.text(R.string.statements_button_consumer))
        app.waitShown(app.text(R.string.statement_to_consumer_title))
        // The consumer form must show the member's id before the agreement is ticked.
        app.waitShown(BackendServer.SEEDED_MEMBER_ID.toString())
        // The agreement switch: the clickable beside the agreement text.
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(app.text(R.string.statement_to_consumer_agreement))))[0]
            .performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        app.tap(sendButton)
        app.waitShown(app.text(R.string.statements_success_title))
        app.tap(app.text(R.string.statements_success_button))
        app.waitShown(app.text(R.string.statements_item_to_consumer_header))
        // The first stored statement's type must read CONSUMER after this send.
        assertEquals("CONSUMER", account.statements.first().getValue("type").jsonPrimitive.content)
    }

    /** A consumer fills the distributor form: street and postal code must have two characters or more. */
    @Test
    fun consumerAppliesForDistributor() {
        // Set on the backend before sign-in, so the menu the app loads offers becoming a
        // distributor.
        account.position = "CONSUMER"
        openHistory(R.string.profile_menu_item_become_distributor)
        app.tap(app.text(R.string.statements_button_distributor))
        app.waitShown(app.text(R.string.statement_to_distributor_title))
        // Waits for a value the form fills in from the backend before any field is edited.
        app.waitShown("Рига")
        // By their order in the semantics tree, text field 0 is the street and field 1 is the
        // postal code.
        val street = app.compose.onAllNodes(hasSetTextAction())[0]
        street.performTextReplacement("B")
        // A one-character street leaves no node with both the click action and the send text, so
        // sending is blocked.
        app.compose.onAllNodes(hasClickAction() and hasText(sendButton)).assertCountEquals(0)
        street.performTextReplacement("Brīvības iela 100")
        app.compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("LV-1010")
        app.tap(sendButton)
        app.waitShown(app.text(R.string.statements_success_title))
        app.tap(app.text(R.string.statements_success_button))
        app.waitShown(app.text(R.string.statements_title))
        assertEquals("DISTRIBUTOR", account.statements.first().getValue("type").jsonPrimitive.content)
    }

    /** A Kazakh member's stored IIN is filled in on the distributor form. */
    @Test
    fun aKazakhMembersStoredIinIsFilledIn() {
        account.position = "CONSUMER"
        account.iin = "880101300123"
        // The country belongs to the member, not to its account.
        app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).country = "KZ"
        openHistory(R.string.profile_menu_item_become_distributor)
        app.tap(app.text(R.string.statements_button_distributor))
        app.waitShown(app.text(R.string.statement_to_distributor_iin_label))
        app.waitShown("880101300123")
    }
}
