package ru.garrorel.cc3.presentation.profile.transfer

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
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

    private fun waitFor(text: String) = app.waitUntil { app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private val account get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!

    private fun openFromTransferMenu(item: Int) {
        app.signIn()
        app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_transfer))
        app.tap(app.text(item))
    }

    private fun points(count: Int) = app.context.resources.getQuantityString(R.plurals.transfer_account_points, count, count)

    private fun memberId(id: Long) = app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(id.toString())

    private fun pointsField(value: String) = app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(value)

    private fun addRecipient(memberId: Long, name: String, points: Int) {
        app.tap(app.text(R.string.transfer_account_add_recipient_button))
        waitFor(app.text(R.string.transfer_add_recipient_title))
        memberId(memberId)
        waitFor(name)
        pointsField(points.toString())
        app.tap(app.text(R.string.transfer_add_recipient_add_button))
        waitFor(points(points))
    }

    @Test
    fun createTheTransferAccountWithARecipient() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_manage)
        waitFor("1200")
        waitFor(app.context.resources.getQuantityString(R.plurals.transfer_account_reserved_points, 150, 150))
        addRecipient(BackendServer.UNREGISTERED_MEMBER_ID, "Озолс Я.", 100)
        app.tap(app.text(R.string.transfer_account_confirm_button, 100))
        waitFor(app.text(R.string.transfer_account_completed_title))
        app.tap(app.text(R.string.transfer_account_success_button))
        waitFor(app.text(R.string.profile_menu_header_transfer))
        assertEquals(1100.0, account.transferMonths.first().available, 0.0)
        assertEquals(BackendServer.UNREGISTERED_MEMBER_ID, account.transferOrders.first().getValue("client").jsonObject.getValue("id").jsonPrimitive.long)
    }

    @Test
    fun transferHistoryByOrdersAndBranches() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_details)
        waitFor(app.text(R.string.transfer_details_type_transfer_order))
        waitFor(app.text(R.string.transfer_details_type_correction))
        waitFor("Озолс Я.")
        app.tap(app.text(R.string.transfer_details_transfer_branch_button))
        waitFor("Вильнюс")
    }

    /** Recipients the backend refuses, sums outside the limits, and recipients together above the month balance. */
    @Test
    fun refusedRecipientsAndSums() {
        openFromTransferMenu(R.string.profile_menu_item_transfer_manage)
        waitFor("1200")
        app.tap(app.text(R.string.transfer_account_add_recipient_button))
        waitFor(app.text(R.string.transfer_add_recipient_title))
        memberId(1234567L)
        waitFor(app.text(R.string.transfer_add_recipient_error_recipient_not_found))
        memberId(BackendServer.BLOCKED_MEMBER_ID)
        waitFor(app.text(R.string.transfer_add_recipient_error_transfer_is_not_possible))
        memberId(BackendServer.SECOND_MEMBER_ID)
        waitFor("Иванова М.")
        pointsField("1300")
        waitFor(app.text(R.string.transfer_add_recipient_error_maximum_points))
        pointsField("49")
        waitFor(app.text(R.string.transfer_add_recipient_error_minimum_points))
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.transfer_add_recipient_add_button))).assertCountEquals(0)
        pointsField("700")
        app.tap(app.text(R.string.transfer_add_recipient_add_button))
        addRecipient(BackendServer.UNREGISTERED_MEMBER_ID, "Озолс Я.", 600)
        app.tap(app.text(R.string.transfer_account_confirm_button, 1300))
        waitFor(app.text(R.string.transfer_account_error_request_validation))
        app.tap(app.text(R.string.transfer_account_error_button))
        waitFor(app.text(R.string.transfer_account_confirm_button, 1300))
        assertEquals(1200.0, account.transferMonths.first().available, 0.0)
    }
}
