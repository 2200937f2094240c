/*
 * Drives password recovery end to end through the app's UI under Robolectric, against the stub
 * backend that AppRule exposes as app.backend. Each test starts in openRecovery, which opens a
 * session without signing in, launches the app and taps the recover link on the sign-in screen.
 * pickBirthday walks the date picker dialog, and isRecoverEnabled reads the button state from the
 * semantics tree. The tests check both what the screen shows and passwordRecoveries, the stub's
 * record of the recovery requests that reached it.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import androidx.compose.material3.R as M3
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordRecoveryTest {
    @get:Rule
    val app = AppRule()

    /**
     * Returns only once the recovery title is shown, so callers can act on the form right away.
     */
    private fun openRecovery() {
        app.openSession()
        app.launch()
        app.click(app.text(R.string.authorization_recover_password_button))
        app.waitFor(app.text(R.string.password_recovery_title))
    }

    /** Picks the 10th of the previous month in the birthday dialog, in [year] if given. */
    private fun pickBirthday(year: Int? = null) {
        app.click(app.text(R.string.app_date_text_field_hint))
        // With a null year the picker stays on its current year; otherwise the year is chosen
        // before the month step.
        year?.let(app::pickYear)
        // Stepping back one month keeps the chosen 10th in the past even in the current year.
        app.compose.onNode(hasContentDescription(app.text(M3.string.m3c_date_picker_switch_to_previous_month))).performClick()
        // Picks the day cell whose text has 10 set off by a space before and a comma after.
        app.click(" 10, ")
        app.click(app.text(R.string.app_ok))
    }

    /** A disabled CoralButton has no click action. */
    private fun isRecoverEnabled() =
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.password_recovery_button_text_password)))
            .fetchSemanticsNodes().isNotEmpty()

    @Test
    fun recoverAPassword() {
        openRecovery()
        app.input(app.text(R.string.app_email), BackendServer.SEEDED_LOGIN)
        pickBirthday()
        app.click(app.text(R.string.password_recovery_button_text_password))
        app.waitFor(app.text(R.string.password_recovery_success_title))
        app.waitFor(BackendServer.SEEDED_LOGIN)
        // Exactly one recovery was recorded, for the seeded member.
        assertEquals(listOf(BackendServer.SEEDED_MEMBER_ID), app.backend.passwordRecoveries)
        app.click(app.text(R.string.password_recovery_success_confirm_button))
        // The remember-password checkbox marks the sign-in screen again.
        app.waitFor(app.text(R.string.authorization_remember_password_checkbox))
    }

    @Test
    fun unknownUserAndInvalidEmail() {
        openRecovery()
        // An invalid e-mail shows the field error once the field loses focus, and keeps the button disabled.
        app.input(app.text(R.string.app_email), "nobody@example")
        // Picking the birthday takes focus off the e-mail field, which makes its check run.
        pickBirthday()
        app.waitFor(app.text(R.string.registration_step1_error_email))
        assertFalse(isRecoverEnabled())
        // An e-mail the backend does not know: the error dialog, then the form again.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("nobody@example.com")
        app.click(app.text(R.string.password_recovery_button_text_password))
        app.waitFor(app.text(R.string.error_http_error))
        // The dialog shows the HTTP status the stub answers for an e-mail it does not know.
        app.waitFor("404")
        app.click(app.text(R.string.app_ok))
        app.waitFor(app.text(R.string.password_recovery_header_password))
        // Neither attempt recorded a recovery.
        assertEquals(emptyList<Long>(), app.backend.passwordRecoveries)
    }

    /** A birthday before 1970 (negative epoch millis) enables the recovery like any other. */
    @Test
    fun aBirthdayBefore1970IsAccepted() {
        openRecovery()
        app.input(app.text(R.string.app_email), BackendServer.SEEDED_LOGIN)
        pickBirthday(1965)
        // Polls for up to 5,000 ms rather than checking once, and passes as soon as the button
        // gains its click action.
        app.compose.waitUntil(5_000) { isRecoverEnabled() }
    }
}
