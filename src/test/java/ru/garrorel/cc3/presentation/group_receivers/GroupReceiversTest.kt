/*
 * Tests the group-receivers screens reached from Profile → Structure. It covers choosing the
 * order's receiver, adding and removing receivers, and validating a typed member id. After each
 * change, receivers() reads the stub backend's receiver list for the seeded member and compares it
 * with the expected ids; the chosen receiver is read back from DataStoreSource. openList signs in
 * and navigates to the list. backArrow and the delete taps find clickable nodes by position or by
 * tree shape, because those nodes carry no text.
 */
package ru.garrorel.cc3.presentation.group_receivers

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class GroupReceiversTest {
    @get:Rule
    val app = AppRule()

    /**
     * toList builds a new list, so each call captures the receiver ids in their current order.
     */
    private fun receivers() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.groupReceivers.toList()

    /** Profile → Structure → Group recipients. */
    private fun openList() {
        app.signIn()
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_structure), app.text(R.string.profile_menu_item_group_receivers))
        app.waitFor(app.text(R.string.group_receivers_switch_title))
    }

    /** The app bar's back arrow, at the top left. */
    private fun backArrow() {
        // The arrow has no text: it is taken as the first clickable node within 40 px of the left
        // and 50 px of the top of the root.
        val arrow = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left < 40f && it.boundsInRoot.top < 50f }
        app.compose.onNode(SemanticsMatcher("the back arrow") { it.id == arrow.id }).performClick()
    }

    @Test
    fun selectTheReceiverOfTheOrder() {
        openList()
        app.waitFor("Павел Смирнов")
        // The first clickable sibling of the switch title is tapped before a receiver row is
        // chosen.
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(app.text(R.string.group_receivers_switch_title))))[0].performClick()
        app.click("Павел Смирнов")
        app.click(app.text(R.string.group_receivers_confirm_button))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
        // The stored receiver's id must equal the first id in the backend list, as receivers()
        // returns it in the next test.
        assertEquals(1000005L, app.await(app.koin<DataStoreSource>().getGroupReceiver())?.id)
    }

    @Test
    fun addAndRemoveAReceiver() {
        openList()
        app.click(app.text(R.string.group_receivers_edit_title))
        app.input(app.text(R.string.group_receivers_edit_add_input_label), "1000003")
        app.waitFor("Дмитрий Козлов")
        app.click(app.text(R.string.group_receivers_edit_add_button))
        // The found member and the reloaded list both show the new receiver.
        app.compose.waitUntil(30_000) { app.compose.onAllNodesWithText("Дмитрий Козлов").fetchSemanticsNodes().size == 2 }
        // The added id is appended after the two already present.
        assertEquals(listOf(1000005L, 1000006L, 1000003L), receivers())
        // The delete icons of the rows, in list order: remove Павел Смирнов.
        app.compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))[0].performClick()
        app.click(app.text(R.string.app_yes))
        app.compose.waitUntil(30_000) { app.compose.onAllNodesWithText("Павел Смирнов").fetchSemanticsNodes().isEmpty() }
        // Removal keeps the remaining ids in their order.
        assertEquals(listOf(1000006L, 1000003L), receivers())
        // Back on the list, which reloads after the changes.
        backArrow()
        app.waitFor(app.text(R.string.group_receivers_switch_title))
        app.waitFor("Дмитрий Козлов")
        assertTrue(app.compose.onAllNodesWithText("Павел Смирнов").fetchSemanticsNodes().isEmpty())
    }

    /**
     * Replaces the whole text of the first editable field, so each call tests one complete value
     * rather than appending to it.
     */
    private fun typeId(text: String) = app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)

    @Test
    fun theReceiverIdIsValidatedAndARefusedAddClearsTheInput() {
        openList()
        app.click(app.text(R.string.group_receivers_edit_title))
        app.waitFor(app.text(R.string.group_receivers_edit_add_input_hint))
        val error = app.text(R.string.group_receivers_edit_add_input_error)
        val field = { app.compose.onAllNodes(hasSetTextAction())[0] }
        // A disabled button has no click action.
        val add = { app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.group_receivers_edit_add_button))) }
        // Digits only, at most seven: other input is not taken.
        typeId("10000")
        typeId("10000a")
        typeId("100000099")
        // Only the first value was taken: the value with a letter and the nine-digit value were
        // each rejected whole, not trimmed.
        field().assert(hasText("10000"))
        // With five digits, no enabled add button exists.
        assertTrue(add().fetchSemanticsNodes().isEmpty())
        // An unknown and a blocked member are refused; a shorter id clears the error.
        typeId("1234567")
        app.waitFor(error)
        typeId("100000")
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText(error).fetchSemanticsNodes().isEmpty() }
        typeId("1000009")
        app.waitFor(error)
        assertTrue(add().fetchSemanticsNodes().isEmpty())
        // A member already in the group is found, but the backend refuses to add it again.
        typeId("1000005")
        // Two matches once the lookup finds the member: the found member and its existing row.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText("Павел Смирнов").fetchSemanticsNodes().size == 2 }
        add()[0].performClick()
        // Back to one match: after the refused add, the found member is gone, the input is cleared
        // and the backend list is unchanged.
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText("Павел Смирнов").fetchSemanticsNodes().size == 1 }
        field().assert(hasText(""))
        assertEquals(listOf(1000005L, 1000006L), receivers())
    }
}
