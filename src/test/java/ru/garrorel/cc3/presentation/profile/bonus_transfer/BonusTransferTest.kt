/*
 * Tests bonus transfers between members against the stub backend. A successful transfer moves
 * points from one balance to the other, and refused recipients or amounts leave the sender's
 * balance as it was. openTransfer stores the wallet code through the app's own use case before
 * launch, so the code-password screens are skipped, and then opens the transfer screen and waits
 * for the balance. points sets the amount in the last editable field, and sendDisabled checks that
 * no clickable node carries the send text.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.pin_code.usecases.AddCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class BonusTransferTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so the string is resolved on use, after the rule has set up the app context.
     */
    private val sendButton get() = app.text(R.string.bonus_transfer_send_button)

    /** Signed in with the wallet code already set (as the code-password screens do), on the transfer screen. */
    private fun openTransfer() {
        app.signIn()
        // Calls the use case's invoke operator with the code, and awaits it so the profile is
        // updated before the app reads it at launch.
        app.await(app.koin<AddCodeAndUpdateProfileUseCase>()("2580"))
        app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_wallet))
        app.tap(app.text(R.string.profile_menu_item_bonus_transfer))
        app.waitShown("124.5 €")
    }

    /**
     * Text replacement rather than typing, so each call sets a fresh amount instead of appending
     * to the last one.
     */
    private fun points(value: String) = app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(value)

    /** A disabled button has no click action. */
    private fun sendDisabled() = app.compose.onAllNodes(hasClickAction() and hasText(sendButton)).assertCountEquals(0)

    @Test
    fun transferBonusesToAMember() {
        // Read before the transfer, so the recipient's expected balance afterwards is this value
        // plus 50.
        val recipientBalance = app.backend.bonusBalance(BackendServer.SECOND_MEMBER_ID)
        openTransfer()
        // The recipient is looked up by the member id typed as digits, and the recipient's shown
        // name proves the lookup succeeded.
        app.typeInto(BackendServer.SECOND_MEMBER_ID.toString())
        app.waitShown("Иванова М.")
        points("50")
        app.tap(sendButton)
        // The plural is chosen by quantity 50 and also formatted with 50, matching the completion
        // text for this amount.
        app.waitShown(app.context.resources.getQuantityString(R.plurals.bonus_transfer_completed_body, 50, 50))
        app.tap(app.text(R.string.app_ok))
        app.waitShown(app.text(R.string.profile_menu_header_wallet))
        // The sender's 124.5 minus 50 gives 74.5. A delta of 0.0 demands exact equality.
        assertEquals(74.5, app.backend.bonusBalance(), 0.0)
        assertEquals(recipientBalance + 50, app.backend.bonusBalance(BackendServer.SECOND_MEMBER_ID), 0.0)
    }

    @Test
    fun refusedRecipientsAndSums() {
        openTransfer()
        // An id the backend doesn't know gives the not-found message, and the blocked member's id
        // then gives the blocked message.
        app.typeInto("1234567")
        app.waitShown(app.text(R.string.bonus_transfer_error_recipient_not_found))
        app.typeInto(BackendServer.BLOCKED_MEMBER_ID.toString())
        app.waitShown(app.text(R.string.bonus_transfer_error_recipient_is_blocked))

        // A member of another currency zone is found, but the backend refuses the transfer.
        app.typeInto(BackendServer.OTHER_ZONE_MEMBER_ID.toString())
        app.waitShown("Ахметов Е.")
        // 200 exceeds the maximum, which the message formats as 75. The later 5 falls below the
        // minimum, and send stays disabled in both cases.
        points("200")
        app.waitShown(app.context.resources.getQuantityString(R.plurals.bonus_transfer_error_maximum_points, 75, 75))
        sendDisabled()
        points("5")
        app.waitShown(app.text(R.string.bonus_transfer_error_minimum_points))
        sendDisabled()
        // 20 passes both limits on the screen, so send is enabled and the refusal comes from the
        // backend's reply.
        points("20")
        app.tap(sendButton)
        app.waitShown(app.text(R.string.bonus_transfer_error_currency_zone))
        app.tap(app.text(R.string.bonus_transfer_error_button))
        app.waitShown(app.text(R.string.bonus_transfer_card_substring))
        // The refused transfer leaves the sender's balance at 124.5.
        assertEquals(124.5, app.backend.bonusBalance(), 0.0)
    }
}
