/*
 * Drives the profile edit screen of the seeded member in Latvia and checks the stub backend's
 * member record after each change. openEdit clears FileProvider's root cache, signs in, keeps the
 * scenario and opens the edit screen from the Profile tab. Avatar tests stand in for the gallery
 * or camera by answering the activity the screen starts for a result, with bytes written into the
 * app's cache directory. Validation tests cover the picture size limit, the address reason, e-mail
 * format and a conflicting e-mail refused by the server. The last test checks that an address
 * prefilled from the profile cannot be accepted on its own.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** Profile editing of the seeded member in Latvia (languages are named in Russian, the member's language). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+ru-rLV")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest {
    @get:Rule
    val app = AppRule()

    /**
     * Set by openEdit and used by answerStartedActivity and the back press, so openEdit must run
     * first.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * A getter, so each read sees the stub's current record for the seeded member.
     */
    private val member get() = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID)

    /** Signs in, opens the Profile tab and its edit icon (the second icon without text, after the balance eye). */
    private fun openEdit() {
        // Each test gets new data directories, while FileProvider keeps the roots it resolved first.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        app.signIn()
        scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.waitFor(app.text(R.string.profile_current_account))
        // Index 1 skips the balance eye, which is the first clickable node without text.
        app.compose.onAllNodes(hasClickAction() and SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null })[1]
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitFor(app.text(R.string.profile_edit_title))
    }

    /** Answers the picker or camera activity the screen started; the camera gets [photo] written to its output. */
    private fun answerStartedActivity(data: Intent?, photo: ByteArray? = null) = scenario.onActivity {
        // Takes the Activity's latest start-for-result request. That request must have been made,
        // because its intent is read below.
        val started = shadowOf(it).nextStartedActivityForResult
        photo?.let { bytes ->
            val output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            File(app.context.cacheDir, output.lastPathSegment!!).writeBytes(bytes)
        }
        // Delivers RESULT_OK with the given data to the screen. The camera path passes null data
        // because the photo is already in the output file.
        shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    private fun galleryImage(bytes: ByteArray): Uri {
        // The file is shared through the app's .provider authority, so the screen reads it as a
        // content Uri, as it would a gallery pick.
        val file = File(app.context.cacheDir, "picked.png").apply { writeBytes(bytes) }
        return FileProvider.getUriForFile(app.context, app.context.packageName + ".provider", file)
    }

    @Test
    fun editLanguagesAddressEmailAndPhoneThenSave() {
        openEdit()
        app.tap(app.text(R.string.profile_edit_communication_language_title), substring = true)
        app.tap("Латышский", substring = true)
        app.tap(app.text(R.string.communication_languages_button_accept), substring = true)
        app.waitFor("Латышский")

        app.tap(app.text(R.string.profile_edit_consultation_language_title), substring = true)
        app.tap("Английский", substring = true)
        app.tap(app.text(R.string.consultation_languages_button_accept), substring = true)
        // The shown list keeps the earlier languages in order and appends English; the saved list
        // must be ru, lv, en.
        app.waitFor("Русский, Латышский, Английский")

        app.tap(app.text(R.string.app_person_address), substring = true)
        // Field 0 is the address and field 1 is the reason for the change, which accept requires.
        app.typeInto("Рига, ул. Элизабетес, 5-7", field = 0)
        app.typeInto("Переезд", field = 1)
        app.tap(app.text(R.string.address_button_accept), substring = true)
        app.waitFor("Элизабетес")

        app.tap(app.text(R.string.app_person_email), substring = true)
        app.typeInto("anna.new@example.com")
        app.tap(app.text(R.string.email_button_accept), substring = true)
        app.waitFor("anna.new@example.com")

        app.tap(app.text(R.string.app_person_phone_number), substring = true)
        app.waitFor(app.text(R.string.phone_edit_new_number_label))
        // Only the local digits are typed, and the number is shown and saved with the +371 prefix.
        app.typeInto("20000099")
        app.tap(app.text(R.string.phone_edit_confirm_button_text), substring = true)
        app.waitFor("+37120000099")

        // Save returns to the Profile tab, after which the stub's record must hold every change
        // made above.
        app.tap(app.text(R.string.profile_edit_button_save), substring = true)
        app.waitFor(app.text(R.string.profile_current_account))
        val account = member.account!!
        assertEquals("lv", account.communicationLanguage)
        assertEquals(listOf("ru", "lv", "en"), account.consultationLanguages)
        assertEquals("Рига, ул. Элизабетес, 5-7", account.address)
        assertEquals("anna.new@example.com", member.email)
        assertEquals("+37120000099", member.phone)
    }

    @Test
    fun avatarFromGalleryRemovedThenFromCamera() {
        openEdit()
        // The upload must carry exactly these bytes, which are compared after the stub stores
        // them.
        val picture = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2)
        app.tap(app.text(R.string.profile_edit_button_photo), substring = true)
        app.tap(app.text(R.string.profile_edit_dialog_select_photo), substring = true)
        answerStartedActivity(Intent().setData(galleryImage(picture)))
        app.waitUntil { member.account!!.avatarBytes != null }
        assertArrayEquals(picture, member.account!!.avatarBytes)

        app.tap(app.text(R.string.profile_edit_button_photo), substring = true)
        app.tap(app.text(R.string.profile_edit_dialog_remove_photo), substring = true)
        // Removing the photo clears the member's avatar in the stub.
        app.waitUntil { member.avatar == null }

        val photo = byteArrayOf(-1, -40, -1, -32, 7, 7)
        app.tap(app.text(R.string.profile_edit_button_photo), substring = true)
        app.tap(app.text(R.string.profile_edit_dialog_open_camera), substring = true)
        // The camera answer carries no data, so the stored avatar must equal the bytes written to
        // the output file.
        answerStartedActivity(null, photo)
        app.waitUntil { member.account!!.avatarBytes != null }
        assertArrayEquals(photo, member.account!!.avatarBytes)
    }

    @Test
    fun invalidInputIsRefused() {
        openEdit()
        // A picture of 15 MB or more is refused before any upload.
        app.tap(app.text(R.string.profile_edit_button_photo), substring = true)
        app.tap(app.text(R.string.profile_edit_dialog_select_photo), substring = true)
        // 30,000,000 bytes is above the 15 MB limit, so the size dialog appears and no avatar is
        // stored.
        answerStartedActivity(Intent().setData(galleryImage(ByteArray(30_000_000))))
        app.waitFor(app.text(R.string.profile_edit_size_dialog_message))
        assertNull(member.account!!.avatarBytes)
        app.click(app.text(R.string.cc_ok))

        // The address needs a reason for the change.
        app.tap(app.text(R.string.app_person_address), substring = true)
        app.typeInto("Рига, ул. Элизабетес, 5-7", field = 0)
        // With only the address typed there is no clickable accept button, so the screen is left
        // with back instead.
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.address_button_accept))).assertCountEquals(0)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        // A malformed e-mail stays on its screen with an error.
        app.tap(app.text(R.string.app_person_email), substring = true)
        app.typeInto("anna@")
        app.tap(app.text(R.string.email_button_accept), substring = true)
        app.waitFor(app.text(R.string.email_text_error))
        // An e-mail of another member passes the form, and the server refuses it with a conflict.
        app.typeInto(BackendServer.SECOND_LOGIN)
        app.tap(app.text(R.string.email_button_accept), substring = true)
        app.tap(app.text(R.string.profile_edit_button_save), substring = true)
        app.waitUntil { ShadowToast.getTextOfLatestToast() == app.text(R.string.app_error_common) }
        // The refused save leaves the stored e-mail unchanged and keeps the edit screen open.
        assertEquals(BackendServer.SEEDED_LOGIN, member.email)
        app.waitFor(app.text(R.string.profile_edit_title))
    }

    @Test
    fun theProfileAddressAloneDoesNotEnableAccept() {
        openEdit()
        app.tap(app.text(R.string.app_person_address), substring = true)
        // Waits until the address field is prefilled from the member's seeded address before
        // checking the accept button.
        app.waitUntil { app.compose.onAllNodes(hasSetTextAction() and hasText("Бривибас", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.address_button_accept))).assertCountEquals(0)
    }
}
