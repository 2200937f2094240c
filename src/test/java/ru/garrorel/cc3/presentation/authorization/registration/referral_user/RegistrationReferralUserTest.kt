package ru.garrorel.cc3.presentation.authorization.registration.referral_user

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** A guest opens a referral link: onboarding → home → referral step 1 (consultant from the link) → step 2 → success. */
@RunWith(RobolectricTestRunner::class)
class RegistrationReferralUserTest {
    @get:Rule
    val app = AppRule()

    /** Clicks the checkbox on the row of the agreement [text]. */
    private fun clickCheckboxOf(text: String) {
        val row = app.compose.onNode(hasText(text), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val box = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.right <= row.left && it.boundsInRoot.center.y in row.top..row.bottom }
        app.compose.onNode(SemanticsMatcher("checkbox of $text") { it.id == box.id }).performClick()
    }

    /**
     * A guest whose first run was cut short (a session, the onboarding not seen) opens [link]: the onboarding,
     * then on as a guest to the home screen, which opens the link. (With the onboarding seen the app starts on
     * Login, which takes a registration link to the plain new-user registration.) The pager reports each page
     * back after storing the onboarding version, undoing a Next tapped before: tap again, as a user would.
     */
    private fun openLinkAsGuest(link: String) {
        app.await(app.koin<OpenSessionUseCase>()(BackendServer.SEEDED_LANGUAGE, DeliveryId.LATVIA))
        app.launch(link)
        val titles = listOf(R.string.onboarding_first_title, R.string.onboarding_second_title, R.string.onboarding_third_title,
            R.string.onboarding_fourth_title).map { app.text(it) }
        app.waitFor(titles.first())
        val shown = { title: String -> app.compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
        titles.zipWithNext().forEach { (page, next) ->
            app.compose.waitUntil(30_000) {
                app.compose.waitForIdle()
                if (!shown(next) && shown(page)) app.waitFor(app.text(R.string.onboarding_next_button)).performSemanticsAction(SemanticsActions.OnClick)
                shown(next) && !shown(page)
            }
        }
        app.waitFor(app.text(R.string.onboarding_guest_button)).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Fills step 1: names, e-mail, a birthday (in [birthYear] if given), Latvia and Jurmala, +371 and a phone. */
    private fun fillStep1(birthYear: Int? = null) {
        app.input(app.text(R.string.app_person_surname), "Berzina")
        app.input(app.text(R.string.app_person_name), "Liga")
        app.input(app.text(R.string.app_email), "liga.berzina@example.com")
        app.click(app.text(R.string.app_date_text_field_hint))
        birthYear?.let(app::pickYear)
        app.compose.onNode(hasContentDescription("Change to previous month")).performClick()
        app.compose.onAllNodes(hasClickAction() and hasText(" 1, ", substring = true))[0].performClick()
        app.click(app.text(R.string.app_ok))
        app.scrollAndClick(app.text(R.string.registration_step1_country_title))
        app.click("Latvia")
        app.waitForBlock(app.text(R.string.registration_step1_country_title), "Latvia")
        app.scrollAndClick(app.text(R.string.registration_step1_city_title))
        app.input(app.text(R.string.registration_cities_search_hint), "Юр")
        app.click("Юрмала")
        app.waitForBlock(app.text(R.string.registration_step1_city_title), "Юрмала")
        app.scrollAndClick("+1")
        app.input(app.text(R.string.masks_search_hint), "Latv")
        app.click("+371")
        app.waitFor("+371")
        app.inputBelow(app.text(R.string.app_person_phone_number), "22345678")
    }

    @Test
    fun registerFromAReferralLink() {
        openLinkAsGuest("coral://registration?referral=${BackendServer.SECOND_MEMBER_ID}")
        app.waitFor(app.text(R.string.registration_step1_consultant_dialog_title))
        app.click(app.text(R.string.registration_step1_consultant_dialog_button_confirm))
        app.waitFor("Иванова Мария Петровна")
        fillStep1()
        app.click(app.text(R.string.registration_button_next))
        app.waitFor(app.text(R.string.registration_step2_header_start))
        // Register waits for both consents and a password with a capital letter, a small one and a digit.
        app.input(app.text(R.string.registration_step3_password_hint), "liga2025")
        clickCheckboxOf(app.text(R.string.registration_step3_agreement_rules))
        clickCheckboxOf(app.text(R.string.registration_step3_agreement_policy))
        val register = SemanticsMatcher("Register enabled") { node ->
            node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ==
                listOf(app.text(R.string.registration_step3_button_register))
        }
        assertTrue(app.compose.onAllNodes(register).fetchSemanticsNodes().isEmpty())
        app.compose.onNode(hasSetTextAction()).performTextReplacement("Liga2025")
        app.compose.waitUntil(5_000) { app.compose.onAllNodes(register).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNode(register).performClick()
        app.waitFor(app.text(R.string.registration_success_subtitle, "liga.berzina@example.com"))
        val member = app.backend.state.members.values.single { it.email == "liga.berzina@example.com" }
        assertEquals(listOf("+37122345678", "LV", "Юрмала"), listOf(member.phone, member.country, member.city))
        assertEquals(BackendServer.SECOND_MEMBER_ID, member.account!!.consultantId)
        app.click(app.text(R.string.registration_success_button))
        app.compose.waitUntil(5_000) { app.compose.onAllNodes(hasText(app.text(R.string.registration_success_title))).fetchSemanticsNodes().isEmpty() }
        app.waitFor(app.text(R.string.bottom_bar_profile_unauthorized))
    }

    /** A birthday before 1970 (negative epoch millis) lets step 1 go on like any other. */
    @Test
    fun aBirthdayBefore1970IsAccepted() {
        openLinkAsGuest("coral://registration?referral=${BackendServer.SECOND_MEMBER_ID}")
        app.click(app.text(R.string.registration_step1_consultant_dialog_button_confirm))
        app.waitFor("Иванова Мария Петровна")
        fillStep1(birthYear = 1965)
        app.click(app.text(R.string.registration_button_next))
        app.waitFor(app.text(R.string.registration_step2_header_start))
    }
}
