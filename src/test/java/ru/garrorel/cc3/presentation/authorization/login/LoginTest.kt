/*
 * Drives the sign-in screen through the Compose test tree: a full sign-in that remembers the
 * credentials and signs out again, then the cases where the button stays disabled or the backend
 * refuses. Each test opens a session on the rule and launches the app. The helpers type into the
 * two text fields by position and judge the button by whether it has a click action.
 */
package ru.garrorel.cc3.presentation.authorization.login

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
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
class LoginTest {
    @get:Rule
    val app = AppRule()

    /** A disabled CoralButton has no click action. */
    private fun isSignInEnabled() =
        app.compose.onAllNodes(hasClickAction() and hasText(app.text(R.string.authorization_sign_in_button)))
            .fetchSemanticsNodes().isNotEmpty()

    /** Types into the login field and the password field (labelled only while empty). */
    private fun type(login: String, password: String) {
        app.waitFor(app.text(R.string.authorization_title))
        // Fields are picked by position, index 0 for the login and 1 for the password, so any new
        // text field above them would shift both.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(login)
        app.compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(password)
    }

    private fun logIn(login: String, password: String) {
        type(login, password)
        app.click(app.text(R.string.authorization_sign_in_button))
    }

    @Test
    fun logInAndRememberTheCredentials() {
        app.openSession()
        app.launch()
        app.waitFor(app.text(R.string.authorization_title))
        // The checkbox is ticked before the credentials are typed, which is what lets the sign-out
        // below show them again.
        app.click(app.text(R.string.authorization_remember_password_checkbox))
        logIn(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD)
        app.waitFor(app.text(R.string.main_quick_actions_categories))
        // Signed out from the profile, the app restarts on the sign-in screen with the remembered credentials.
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_button_logout_text))
        app.waitFor(app.text(R.string.authorization_remember_password_checkbox))
        // The wait ends only when a text field holds the seeded login, which shows that the
        // remembered credentials were filled in; the button is then clicked without typing
        // anything.
        app.compose.waitUntil(30_000) {
            app.compose.onAllNodes(hasSetTextAction() and hasText(BackendServer.SEEDED_LOGIN)).fetchSemanticsNodes().isNotEmpty()
        }
        app.click(app.text(R.string.authorization_sign_in_button))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }

    @Test
    fun shortFieldsAndRefusedLogins() {
        app.openSession()
        app.launch()
        app.waitFor(app.text(R.string.authorization_title))
        // The button stays disabled while the login has fewer than 7 or the password fewer than 6 characters.
        type("100000", "Coral2")
        assertFalse(isSignInEnabled())
        type("1000001", "Coral")
        assertFalse(isSignInEnabled())
        // A wrong password: the sign-in error dialog; OK closes it.
        logIn(BackendServer.SEEDED_LOGIN, "Wrong2024!")
        app.waitFor(app.text(R.string.authorization_error_dialog_auth_details))
        app.click(app.text(R.string.app_ok))
        // The dialog text must disappear within 5 seconds, or the next sign-in would run behind
        // the open dialog.
        app.compose.waitUntil(5_000) {
            app.compose.onAllNodes(hasText(app.text(R.string.authorization_error_dialog_auth_details))).fetchSemanticsNodes().isEmpty()
        }
        // A blocked member (423) is not an authorization failure: the server's error is shown.
        logIn("arturs.l@example.com", "Whatever1")
        app.waitFor(app.text(R.string.error_http_error))
        app.waitFor("423")
    }
}
