/*
 * Walks a signed-in member from the profile tab into the profile editor and then into the phone
 * editor. There the test switches the country code through the phone-code list and saves a new
 * number. It checks the seeded number first, then the formatting of the typed digits, and finally
 * that the profile row shows the full number with the new code.
 */
package ru.garrorel.cc3.presentation.phone_number

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** The phone editor (PhoneNumber.Edit) and the phone-code list (PhoneNumber.Masks), opened from the profile editor. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun editThePhoneNumberWithAnotherCountryCode() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        // The profile's edit icon: the last button on the row of the member's name.
        val name = app.waitFor("Смирнова Анна").fetchSemanticsNode().boundsInRoot
        // The edit icon is taken as the last clickable node to the right of the name whose centre
        // lies between the name's top and one name-height below its bottom.
        val edit = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .last { it.boundsInRoot.center.y in name.top..name.bottom + name.height && it.boundsInRoot.left > name.right }
        app.compose.onNode(SemanticsMatcher("edit") { it.id == edit.id }).performClick()
        // The phone row lies under the pinned Save button: tap it by its action.
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.app_person_phone_number)))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor(app.text(R.string.phone_edit_current_number_title))
        app.waitFor(BackendServer.SEEDED_PHONE)

        // The current code shows as a clickable +1; tapping it opens the code list, which is
        // searched before +371 is picked.
        app.click("+1")
        app.input(app.text(R.string.masks_search_hint), "Latv")
        app.click("+371")
        app.waitFor("+371")
        app.compose.onNode(hasSetTextAction()).performTextReplacement("29876543")
        // The eight typed digits show grouped 2-3-3 for this code; includeEditableText compares
        // the field's edited text.
        app.compose.onNode(hasSetTextAction()).assertTextEquals("29 876 543", includeEditableText = true)
        app.click(app.text(R.string.phone_edit_confirm_button_text))
        app.compose.waitUntil(30_000) {
            app.compose.onAllNodes(hasText(app.text(R.string.app_person_phone_number)) and hasText("+37129876543")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
