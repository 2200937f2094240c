package ru.garrorel.cc3.presentation.authorization.registration.new_user

import androidx.compose.material3.R as M3
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** A user in Latvia (locale ru-LV) registers from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+ru-rLV")
class RegistrationNewUserTest {
    @get:Rule
    val app = AppRule()

    private fun openStep1() {
        app.openSession()
        app.launch()
        app.click(app.text(R.string.authorization_sign_up_button))
        app.waitFor(app.text(R.string.registration_step1_header_start))
    }

    private fun node(node: SemanticsNode, unmerged: Boolean = false) =
        app.compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = unmerged)

    /** Types [value] into the first text field below the label [label] (the forms draw labels apart from the fields). */
    private fun type(label: String, value: String) {
        app.waitFor(label)
        val top = app.compose.onAllNodes(hasText(label) and !hasSetTextAction()).fetchSemanticsNodes().first().boundsInRoot.bottom
        val field = app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= top }.minBy { it.boundsInRoot.top }
        node(field).performTextReplacement(value)
    }

    /** A disabled CoralButton has no click action (and its text merges into the clickable form around it). */
    private fun isEnabled(button: String) = app.compose.onAllNodes(
        SemanticsMatcher("button $button") {
            SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(button)
        }
    ).fetchSemanticsNodes().isNotEmpty()

    /** Fills step 1 with valid personal data (a birthday in [birthYear] if given), [email] and [phone]. */
    private fun fillStep1(email: String, phone: String = "21234567", birthYear: Int? = null) {
        type(app.text(R.string.app_person_surname), "Berzina")
        type(app.text(R.string.app_person_name), "Liga")
        pickBirthday(birthYear)
        type(app.text(R.string.app_email), email)
        // The phone field follows the country's mask: +371 and 8 digits for Latvia.
        app.waitFor("+371")
        type(app.text(R.string.app_person_phone_number), phone)
    }

    /** Picks the 10th of the previous month in the birthday dialog, in [year] if given. */
    private fun pickBirthday(year: Int? = null) {
        app.click(app.text(R.string.app_date_text_field_hint))
        year?.let(app::pickYear)
        app.compose.onNode(hasContentDescription(app.text(M3.string.m3c_date_picker_switch_to_previous_month))).performClick()
        val tenth = SemanticsMatcher("the 10th") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\b10\\b").containsMatchIn(it.text) }
        }
        app.compose.onNode(hasClickAction() and tenth).performClick()
        app.click(app.text(R.string.app_ok))
    }

    /** Clicks the check box in the row of the agreement text [text]. */
    private fun agree(text: String) {
        val row = app.compose.onNode(hasText(text), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val box = app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text)), useUnmergedTree = true)
            .fetchSemanticsNodes().first { it.boundsInRoot.center.y in row.top..row.bottom }
        node(box, unmerged = true).performClick()
    }

    /** Fills step 3 with [password] and accepts the rules and the privacy policy. */
    private fun fillStep3(password: String) {
        app.waitFor(app.text(R.string.registration_step3_header_start))
        app.compose.onNode(hasSetTextAction()).performTextReplacement(password)
        agree(app.text(R.string.registration_step3_agreement_rules))
        agree(app.text(R.string.registration_step3_agreement_policy))
    }

    @Test
    fun registerANewUser() {
        openStep1()
        fillStep1("liga.berzina@example.com")
        // The city block sits under the Next button, so it is clicked through its semantics.
        app.compose.onNode(hasClickAction() and hasText(app.text(R.string.registration_step1_city_title)))
            .performSemanticsAction(SemanticsActions.OnClick)
        type(app.text(R.string.registration_cities_title), "Риг")
        app.click("Рига")
        app.waitFor("Рига")
        app.click(app.text(R.string.registration_button_next))
        app.waitFor(app.text(R.string.registration_step2_header_start))
        app.click(app.text(R.string.registration_step2_has_not_consultant))
        // Both the screen's first load (the city from step 1) and the languages of the country are in.
        app.waitFor("Рига")
        app.click("Русский")
        app.click(app.text(R.string.registration_button_find))
        // The backend picks a consultant of the country, city and language.
        app.waitFor("Мария")
        app.click(app.text(R.string.registration_button_next))
        fillStep3("Liga2024!")
        app.click(app.text(R.string.registration_step3_button_register))
        app.waitFor(app.text(R.string.registration_success_title))
        app.waitFor("liga.berzina@example.com")
        // Back at the sign-in screen, the new member signs in.
        app.click(app.text(R.string.registration_success_button))
        app.input(app.text(R.string.authorization_login_label), "liga.berzina@example.com")
        app.input(app.text(R.string.authorization_password_label), "Liga2024!")
        app.click(app.text(R.string.authorization_sign_in_button))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }

    @Test
    fun personalDataRules() {
        openStep1()
        // Names in one alphabet only, checked when the field loses focus.
        type(app.text(R.string.app_person_surname), "Bérzиna")
        type(app.text(R.string.app_person_name), "Liga")
        app.waitFor(app.text(R.string.registration_step1_error_alphabet))
        // A malformed e-mail is flagged on leaving the field and keeps Next disabled.
        fillStep1("liga@example")
        app.waitFor(app.text(R.string.registration_step1_error_email))
        assertFalse(isEnabled(app.text(R.string.registration_button_next)))
        // An e-mail that is registered already: the backend refuses it and step 1 stays.
        type(app.text(R.string.app_email), BackendServer.SEEDED_LOGIN)
        app.click(app.text(R.string.registration_button_next))
        app.waitFor(app.text(R.string.registration_step1_error_email_duplicate))
        app.waitFor(app.text(R.string.registration_step1_header_start))
    }

    @Test
    fun consultantPasswordAndConsentRules() {
        openStep1()
        // The phone of a registered member: the e-mail check passes, the registration is refused.
        fillStep1("liga.berzina@example.com", phone = "20000001")
        app.click(app.text(R.string.registration_button_next))
        app.click(app.text(R.string.registration_step2_has_consultant))
        // A consultant ID nobody has: the field shows the error.
        type(app.text(R.string.registration_step2_consultant_id_title), "1000099")
        app.click(app.text(R.string.registration_button_find))
        app.waitFor(app.text(R.string.registration_step2_consultant_error_title))
        type(app.text(R.string.registration_step2_consultant_id_title), BackendServer.SECOND_MEMBER_ID.toString())
        app.click(app.text(R.string.registration_button_find))
        app.waitFor("Мария")
        app.click(app.text(R.string.registration_button_next))
        // A password under 6 characters is flagged when the keyboard is done with it.
        app.waitFor(app.text(R.string.registration_step3_header_start))
        app.compose.onNode(hasSetTextAction()).performTextReplacement("Liga1")
        app.compose.onNode(hasSetTextAction()).performImeAction()
        app.waitFor(app.text(R.string.registration_step3_password_error))
        // Both the rules and the privacy policy must be accepted.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("Liga2024!")
        agree(app.text(R.string.registration_step3_agreement_rules))
        assertFalse(isEnabled(app.text(R.string.registration_step3_button_register)))
        agree(app.text(R.string.registration_step3_agreement_policy))
        app.click(app.text(R.string.registration_step3_button_register))
        app.waitFor(app.text(R.string.registration_step3_duplicate_dialog_title))
        assertEquals(0, app.backend.requests.count { it == "POST v1/account/register 200" })
        // Making changes leads back to step 1 with the data entered and the fields flagged.
        app.click(app.text(R.string.registration_step3_button_make_changes))
        app.waitFor(app.text(R.string.registration_step1_header_start))
        app.waitFor("Berzina")
        app.waitFor(app.text(R.string.registration_step1_error_text_field))
    }

    @Test
    fun aRegisteredEmailStaysInItsField() {
        openStep1()
        fillStep1(BackendServer.SEEDED_LOGIN)
        app.click(app.text(R.string.registration_button_next))
        app.waitFor(app.text(R.string.registration_step1_error_email_duplicate))
        app.compose.onAllNodes(hasSetTextAction() and hasText(BackendServer.SEEDED_LOGIN)).assertCountEquals(1)
    }

    /** A birthday before 1970 (negative epoch millis) enables Next like any other. */
    @Test
    fun aBirthdayBefore1970IsAccepted() {
        openStep1()
        fillStep1("liga.berzina@example.com", birthYear = 1965)
        app.compose.waitUntil(5_000) { isEnabled(app.text(R.string.registration_button_next)) }
    }
}
