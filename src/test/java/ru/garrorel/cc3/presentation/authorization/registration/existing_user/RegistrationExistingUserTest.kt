/*
 * Covers a signed-in member registering a customer, driven through the UI against AppRule's stub
 * backend. openForm signs in and goes Profile → Registration → manual, then waits until a known
 * name is shown on the form. fillForm fills every field, using the picker dialogs and searches for
 * the birthday, country, city and phone code. The tests then confirm and check the stub's members
 * map and its request log to see what reached the backend. One test instead renders the QR dialog
 * to a bitmap and decodes it with ZXing to read the link.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** A signed-in member registers a customer: Profile → Registration → options (QR link) → form → success. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationExistingUserTest {
    @get:Rule
    val app = AppRule()

    /**
     * Copies the ARGB pixels row by row (stride = width) into one array, then wraps them as a
     * luminance source. HybridBinarizer turns it black and white and QRCodeReader reads one code;
     * ZXing throws if it finds none, which fails the test.
     */
    private fun decodeQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** Fills the form: names, [email], a birthday (in [birthYear] if given), Latvia and Riga through their pickers, +371 and [phone]. */
    private fun fillForm(email: String, phone: String, birthYear: Int? = null) {
        app.inputBelow(app.text(R.string.app_person_name), "Peter")
        app.inputBelow(app.text(R.string.app_person_surname), "Berzins")
        app.inputBelow(app.text(R.string.app_email), email)
        app.click(app.text(R.string.app_date_text_field_hint))
        birthYear?.let(app::pickYear)
        app.compose.onNode(hasContentDescription("Change to previous month")).performClick()
        // The leading space keeps 11, 21 and 31 from matching " 1, ", and [0] takes the first of
        // the remaining matches.
        app.compose.onAllNodes(hasClickAction() and hasText(" 1, ", substring = true))[0].performClick()
        app.click(app.text(R.string.app_ok))
        app.scrollAndClick(app.text(R.string.registration_form_country_title))
        app.click("Latvia")
        // The city step starts only once the country block shows Latvia.
        app.waitForBlock(app.text(R.string.registration_form_country_title), "Latvia")
        app.scrollAndClick(app.text(R.string.registration_form_city_title))
        // Typing "Ри" narrows the city list by search before "Рига" is tapped.
        app.input(app.text(R.string.registration_cities_search_hint), "Ри")
        app.click("Рига")
        app.waitForBlock(app.text(R.string.registration_form_city_title), "Рига")
        // "+1" is the phone code shown before a mask is chosen; tapping it opens the mask search,
        // where +371 is picked.
        app.scrollAndClick("+1")
        app.input(app.text(R.string.masks_search_hint), "Latv")
        app.click("+371")
        app.waitFor("+371")
        // The phone is typed without its code; the stored member joins it to +371, as in
        // +37121234567.
        app.inputBelow(app.text(R.string.app_person_phone_number), phone)
    }

    /** The registration form of the signed-in member. */
    private fun openForm() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_item_registration))
        app.click(app.text(R.string.registration_options_button_manual))
        // The form counts as loaded once this name is shown; every caller starts from there.
        app.waitFor("Смирнова Анна")
    }

    @Test
    fun registerACustomerFromTheProfileMenu() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_item_registration))
        app.click(app.text(R.string.registration_options_button_qr))
        app.waitFor(app.text(R.string.registration_options_dialog_title))
        // The dialog's semantics root is cast to its View, and its whole window (rootView) is
        // drawn, so the QR image lands in the bitmap.
        val link = decodeQr((app.compose.onNode(isDialog()).fetchSemanticsNode().root as View).rootView.drawToBitmap())
        // On failure, the assertion message shows the decoded link.
        assertTrue(link, link.contains(BackendServer.SEEDED_MEMBER_ID.toString()))
        // Back closes the dialog and leaves the registration options shown for the manual path.
        Espresso.pressBack()

        app.click(app.text(R.string.registration_options_button_manual))
        app.waitFor("Смирнова Анна")
        fillForm("peter.berzins@example.com", "21234567")
        app.click(app.text(R.string.registration_form_button_confirm))

        app.waitFor(app.text(R.string.registration_success_subtitle, "peter.berzins@example.com"))
        // single fails if no member, or more than one, has this e-mail, so it also proves no
        // duplicate was stored.
        val member = app.backend.state.members.values.single { it.email == "peter.berzins@example.com" }
        assertEquals(listOf("+37121234567", "LV", "Рига"), listOf(member.phone, member.country, member.city))
        // The new account's consultant is the signed-in member who registered it.
        assertEquals(BackendServer.SEEDED_MEMBER_ID, member.account!!.consultantId)
        app.click(app.text(R.string.registration_success_button))
        // Waits until the success title has left the tree before checking that the profile menu is
        // back.
        app.compose.waitUntil(5_000) { app.compose.onAllNodes(hasText(app.text(R.string.registration_success_title))).fetchSemanticsNodes().isEmpty() }
        app.waitFor(app.text(R.string.profile_menu_item_registration))
    }

    /**
     * Field rules on focus loss (one alphabet in a name, its length, the e-mail's form); a registered e-mail stops the
     * registration at the check; a new e-mail with a member's phone is refused by the backend as a duplicate person.
     */
    @Test
    fun formRules() {
        openForm()
        // "Pёtr" mixes Latin letters with Cyrillic ё, "B" is a single letter, and "peter@" has no
        // domain.
        app.inputBelow(app.text(R.string.app_person_name), "Pёtr")
        app.inputBelow(app.text(R.string.app_person_surname), "B")
        app.inputBelow(app.text(R.string.app_email), "peter@")
        // Typing into the patronymic takes focus off the e-mail field, so its check runs too.
        app.inputBelow(app.text(R.string.app_person_patronymic), "")
        app.waitFor(app.text(R.string.registration_step1_error_alphabet))
        app.waitFor(app.text(R.string.registration_step1_error_length))
        app.waitFor(app.text(R.string.registration_step1_error_email))
        // If no confirm node has a click action, the button is disabled.
        assertTrue(app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.registration_form_button_confirm))).fetchSemanticsNodes().isEmpty())

        // SECOND_LOGIN belongs to a registered member. The +371 prefix is stripped because
        // fillForm picks that code through the mask itself.
        fillForm(BackendServer.SECOND_LOGIN, BackendServer.SEEDED_PHONE.removePrefix("+371"))
        app.click(app.text(R.string.registration_form_button_confirm))
        app.waitFor(app.text(R.string.registration_form_error_email_duplicate))
        // The duplicate e-mail stops the flow at the check, before any register request.
        assertTrue(app.backend.requests.none { it.startsWith("POST v1/account/register") })

        app.inputBelow(app.text(R.string.app_email), "peter.berzins@example.com")
        app.click(app.text(R.string.registration_form_button_confirm))
        // With a fresh e-mail the register call is made, and its 409 answer shows as the phone
        // field's error.
        app.waitFor(app.text(R.string.registration_step1_error_phone_field))
        assertTrue(app.backend.requests.contains("POST v1/account/register 409"))
    }

    /** The confirm button follows each edit of the name, the surname, the patronymic and the e-mail, not the edit before it. */
    @Test
    fun confirmFollowsEachEdit() {
        openForm()
        fillForm("peter.berzins@example.com", "21234567")
        val confirm = hasClickAction() and hasText(app.text(R.string.registration_form_button_confirm))
        val enabled = { app.compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }
        // "P1" breaks each field's rule, and setting the valid value back must enable confirm
        // again. An empty patronymic counts as valid.
        listOf(R.string.app_person_name to "Peter", R.string.app_person_surname to "Berzins",
            R.string.app_person_patronymic to "", R.string.app_email to "peter.berzins@example.com").forEach { (label, valid) ->
            app.inputBelow(app.text(label), "P1")
            app.compose.waitUntil(5_000) { !enabled() }
            app.inputBelow(app.text(label), valid)
            app.compose.waitUntil(5_000) { enabled() }
        }
    }

    /** A birthday before 1970 (negative epoch millis) passes the form like any other. */
    @Test
    fun aBirthdayBefore1970IsAccepted() {
        openForm()
        fillForm("peter.berzins@example.com", "21234567", birthYear = 1965)
        app.click(app.text(R.string.registration_form_button_confirm))
        app.waitFor(app.text(R.string.registration_success_subtitle, "peter.berzins@example.com"))
        val member = app.backend.state.members.values.single { it.email == "peter.berzins@example.com" }
        // The stored birthday text begins with the chosen year, and on failure the message shows
        // the stored value.
        assertTrue(member.account!!.birthday!!, member.account!!.birthday!!.startsWith("1965-"))
    }
}
