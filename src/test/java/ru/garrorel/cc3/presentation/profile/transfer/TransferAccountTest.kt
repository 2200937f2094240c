/*
 * Exercises the transfer screens reached from the profile's transfer menu, against the seeded
 * member's month balances in the stub backend. Tests add recipients through the add-recipient
 * screen, confirm or cancel the transfer, and then check the backend state directly through
 * account (transfer months and orders). Call order matters: openFromTransferMenu signs in and
 * launches the app, and addRecipient expects the transfer-account screen, with its add button, to
 * be showing already.
 */
package ru.garrorel.cc3.presentation.profile.transfer

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class TransferAccountTest {
    @get:Rule
    val app = AppRule()

    private val account get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!

    private fun openFromTransferMenu(item: Int) {
        app.signIn()
        app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_transfer))
        app.tap(app.text(item))
    }

    /**
     * Formats count with the app's plural resource, so the test matches the text a recipient row
     * shows for that quantity.
     */
    private fun points(count: Int) = app.context.resources.getQuantityString(R.plurals.transfer_account_points, count, count)

    /**
     * The points field is the last text field on the add-recipient screen, after the member-id
     * field that typeInto fills at index 0.
     */
    private fun pointsField(value: String) = app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(value)

    /**
     * Types the id, waits for the backend to return the recipient's name, sets the points, adds
     * the recipient, and waits until the account screen lists that many points.
     */
    private fun addRecipient(memberId: Long, name: String, points: Int) {
        app.tap(app.text(R.string.transfer_account_add_recipient_button))
        app.waitShown(app.text(R.string.transfer_add_recipient_title))
        app.typeInto(memberId.toString())
        app.waitShown(name)
        pointsField(points.toString())
        app.tap(app.text(R.string.transfer_add_recipient_add_button))
        app.waitShown(points(points))
    }

    @Test
    fun createTheTransferAccountWithARecipient() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_manage)
        // 1200 is the first month's available balance in the seeded state; the assertion below
        // expects 1100 after a 100-point transfer.
        app.waitShown("1200")
        app.waitShown(app.context.resources.getQuantityString(R.plurals.transfer_account_reserved_points, 150, 150))
        addRecipient(BackendServer.UNREGISTERED_MEMBER_ID, "Озолс Я.", 100)
        app.tap(app.text(R.string.transfer_account_confirm_button, 100))
        app.waitShown(app.text(R.string.transfer_account_completed_title))
        app.tap(app.text(R.string.transfer_account_success_button))
        app.waitShown(app.text(R.string.profile_menu_header_transfer))
        // 1200 − 100 = 1100, so the backend deducted the confirmed sum from the first month.
        assertEquals(1100.0, account.transferMonths.first().available, 0.0)
        // The stored order keeps the recipient's id under client.id.
        assertEquals(BackendServer.UNREGISTERED_MEMBER_ID, account.transferOrders.first().getValue("client").jsonObject.getValue("id").jsonPrimitive.long)
    }

    @Test
    fun transferHistoryByOrdersAndBranches() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_details)
        // The details list must show both a transfer order and a correction before the branch view
        // is opened.
        app.waitShown(app.text(R.string.transfer_details_type_transfer_order))
        app.waitShown(app.text(R.string.transfer_details_type_correction))
        app.waitShown("Озолс Я.")
        app.tap(app.text(R.string.transfer_details_transfer_branch_button))
        app.waitShown("Вильнюс")
    }

    /** Recipients the backend refuses, sums outside the limits, and recipients together above the month balance. */
    @Test
    fun refusedRecipientsAndSums() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_manage)
        app.waitShown("1200")
        app.tap(app.text(R.string.transfer_account_add_recipient_button))
        app.waitShown(app.text(R.string.transfer_add_recipient_title))
        // An id the backend doesn't know gives not-found, and the blocked member gives
        // transfer-not-possible; each new id replaces the last in field 0.
        app.typeInto("1234567")
        app.waitShown(app.text(R.string.transfer_add_recipient_error_recipient_not_found))
        app.typeInto(BackendServer.BLOCKED_MEMBER_ID.toString())
        app.waitShown(app.text(R.string.transfer_add_recipient_error_transfer_is_not_possible))
        app.typeInto(BackendServer.SECOND_MEMBER_ID.toString())
        app.waitShown("Иванова М.")
        // 1300 is above the maximum and 49 below the minimum. At 49 the add button has no
        // clickable node.
        pointsField("1300")
        app.waitShown(app.text(R.string.transfer_add_recipient_error_maximum_points))
        pointsField("49")
        app.waitShown(app.text(R.string.transfer_add_recipient_error_minimum_points))
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.transfer_add_recipient_add_button))).assertCountEquals(0)
        pointsField("700")
        app.tap(app.text(R.string.transfer_add_recipient_add_button))
        // 700 + 600 = 1300, more than the 1200 balance, so the confirm button shows 1300 and the
        // backend refuses it with a validation error.
        addRecipient(BackendServer.UNREGISTERED_MEMBER_ID, "Озолс Я.", 600)
        app.tap(app.text(R.string.transfer_account_confirm_button, 1300))
        app.waitShown(app.text(R.string.transfer_account_error_request_validation))
        app.tap(app.text(R.string.transfer_account_error_button))
        // After the error button the confirm screen returns with the same total, and the backend
        // balance stays at 1200.
        app.waitShown(app.text(R.string.transfer_account_confirm_button, 1300))
        assertEquals(1200.0, account.transferMonths.first().available, 0.0)
    }

    /** Another month drops the recipients, and the list is laid out again as with none (the gap above the months). */
    @Test
    fun anotherMonthStartsWithoutRecipients() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_manage)
        app.waitShown("1200")
        // A lambda, so each call queries the month items again after recomposition. Formatting
        // with an empty argument leaves only the template's fixed text for the substring match.
        val months = { app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.transfer_account_item_month, ""), substring = true)) }
        // Measured before any recipient is added, as the reference layout for a list with none.
        val top = months().fetchSemanticsNodes().first().boundsInRoot.top
        addRecipient(BackendServer.UNREGISTERED_MEMBER_ID, "Озолс Я.", 100)
        // Index 1 is the second month. Choosing it must clear the recipient and put the first
        // month back at the measured top.
        months()[1].performClick()
        app.waitUntil { app.compose.onAllNodes(hasText("Озолс Я.")).fetchSemanticsNodes().isEmpty() }
        assertEquals(top, months().fetchSemanticsNodes().first().boundsInRoot.top, 0f)
    }
}
