/*
 * Drives the PIN-code feature end to end under Robolectric: setting a PIN and biometrics from
 * Profile, a failed confirmation, switching both off, and unlocking the app at launch by
 * biometrics or by PIN, including the lockout after two wrong PINs. Each test writes
 * DataStoreSource through Koin and awaits it before app.launch(), so the app starts in the wanted
 * state. It then drives the screens by their string resources and checks the store or the stub
 * backend's request log. Biometrics run through Robolectric's ShadowBiometricManager and
 * ShadowBiometricPrompt. passBiometrics waits for a prompt to exist, so call it only after the
 * step that raises one.
 */
package ru.garrorel.cc3.presentation.pin_code

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class PinCodeTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so DataStoreSource is looked up in Koin on every use and nothing is resolved while
     * JUnit constructs the test instance, which happens before the rule is applied.
     */
    private val store get() = app.koin<DataStoreSource>()

    /** Signed in, optionally with a PIN already set, on Profile → Privacy and security → PIN code. */
    private fun openPinItem(pin: String? = null, biometric: Boolean = false) {
        app.signIn()
        // A PIN is stored only when one is given, and each write is awaited so it is in place
        // before launch reads it.
        pin?.let { app.await(store.setPinCode(it)) }
        // The biometric flag is always written, so a call with the defaults leaves it explicitly
        // false.
        app.await(store.setBiometricEnabled(biometric))
        app.launch()
        // With a PIN stored, the app opens on the PIN-entry screen, so the same PIN is typed to
        // get past it before the Profile menu can be reached.
        if (pin != null) {
            app.typeInto(pin)
        }
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_personal_account), app.text(R.string.profile_menu_item_privacy_security))
        app.click(app.text(R.string.privacy_security_pin_code))
    }

    /** Waits for a condition on stored data, letting the main looper run the app's coroutines meanwhile. */
    private fun until(check: () -> Boolean) = app.compose.waitUntil(5_000) { app.compose.waitForIdle(); check() }

    /** Lets the system prompt come up (androidx.biometric may delay it by 600 ms), then passes it. */
    private fun passBiometrics() {
        // Polls for up to 30 s of real time. Each round lets Compose settle, then advances the
        // main looper's clock by 100 ms, so a prompt shown after a 600 ms delay is reached after
        // about six rounds.
        app.compose.waitUntil(30_000) {
            app.compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowBiometricPrompt.getCurrentPrompt() != null
        }
        // Ends the prompt that is shown with a success, which reaches the app's authentication
        // callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
    }

    /**
     * Gives the shadow behind the context's BiometricManager service, which a test uses to make
     * the device report that biometrics can't be used.
     */
    private fun biometricManager() =
        Shadow.extract<ShadowBiometricManager>(app.context.getSystemService(BiometricManager::class.java))

    @Test
    fun setThePinAndBiometrics() {
        openPinItem()
        // The enable-button text serves both the first setup screen and, later in this test, the
        // biometric offer.
        app.click(app.text(R.string.pin_code_setup_enable_button))
        app.waitFor(app.text(R.string.pin_code_setup_create_code_title))
        // The same PIN is entered on create and on confirm, so the flow moves on to the biometric
        // offer instead of the error screen.
        app.typeInto("1234")
        app.waitFor(app.text(R.string.pin_code_setup_confirm_code_title))
        app.typeInto("1234")
        app.waitFor(app.text(R.string.pin_code_setup_biometric_title))
        app.click(app.text(R.string.pin_code_setup_enable_button))
        passBiometrics()
        // Back on the Privacy and security screen, the PIN and the biometric flag are read back
        // from the store to prove the setup saved both.
        app.waitFor(app.text(R.string.privacy_security_pin_code))
        assertEquals("1234", app.await(store.getPinCode()))
        assertTrue(app.await(store.subscribeBiometricEnabled()))
    }

    @Test
    fun aDifferingConfirmationShowsTheErrorAndWithoutBiometricsSetupEndsInSuccess() {
        // This is set before openPinItem, so the device already reports no biometrics when the
        // setup flow runs, and a matching confirmation leads straight to the success screen.
        biometricManager().setCanAuthenticate(false)
        openPinItem()
        app.click(app.text(R.string.pin_code_setup_enable_button))
        app.typeInto("1234")
        app.waitFor(app.text(R.string.pin_code_setup_confirm_code_title))
        app.typeInto("4321")
        app.waitFor(app.text(R.string.pin_code_setup_error_title))
        // A mismatch stores nothing: getPinCode still yields an empty string.
        assertEquals("", app.await(store.getPinCode()))
        // The error screen's button starts a new attempt.
        app.click(app.text(R.string.pin_code_setup_confirm_button))
        app.waitFor(app.text(R.string.pin_code_setup_create_code_title))
        app.typeInto("5678")
        app.waitFor(app.text(R.string.pin_code_setup_confirm_code_title))
        app.typeInto("5678")
        // The success screen's title appears only after the second, matching pair, and only then
        // is the new PIN read back.
        app.waitFor(app.text(R.string.pin_code_setup_confirm_title))
        assertEquals("5678", app.await(store.getPinCode()))
    }

    @Test
    fun removeThePinAndSwitchBiometrics() {
        // The PIN screen at launch is passed inside openPinItem, and the biometric switch starts
        // off.
        openPinItem(pin = "1234", biometric = false)
        val biometrics = app.text(R.string.pin_code_setup_biometrics_switch)
        app.waitFor(biometrics)
        // The switches (PIN, then biometrics) are the clickable nodes beside the row labels.
        val switches = { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(biometrics))) }
        // Index 1 is the biometric switch. Turning it on raises the system prompt, so the prompt
        // is passed before the flag is polled.
        switches()[1].performClick()
        passBiometrics()
        // until keeps idling Compose and re-reading the store for up to 5 s, since the write
        // follows the click asynchronously.
        until { app.await(store.subscribeBiometricEnabled()) }
        // Turning biometrics off raises no prompt, so the test only waits for the flag to drop.
        switches()[1].performClick()
        until { !app.await(store.subscribeBiometricEnabled()) }
        // Index 0 is the PIN switch. Turning it off empties the stored PIN, and the biometric row
        // then leaves the screen, which is checked by waiting until no node shows its label.
        switches()[0].performClick()
        until { app.await(store.getPinCode()).isEmpty() }
        app.compose.waitUntil(5_000) { app.compose.onAllNodesWithText(biometrics).fetchSemanticsNodes().isEmpty() }
    }

    /** Signed in with PIN 1234 (and biometrics if asked), the app launched on the PIN screen. */
    private fun launchLocked(biometric: Boolean = false) {
        app.signIn()
        app.await(store.setPinCode("1234"))
        app.await(store.setBiometricEnabled(biometric))
        // Unlike openPinItem, no PIN is typed, so the app stays on the PIN-entry screen.
        app.launch()
    }

    @Test
    fun unlockWithBiometrics() {
        // With biometrics enabled, the prompt comes up at launch without any click. The
        // dashboard's quick-action label proves the app was unlocked.
        launchLocked(biometric = true)
        passBiometrics()
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }

    @Test
    fun unlockWithThePinAfterAWrongOne() {
        launchLocked()
        app.waitFor(app.text(R.string.pin_code_input_code_title))
        // A wrong PIN on the first try shows the error text and leaves the user signed in.
        app.typeInto("0000")
        app.waitFor(app.text(R.string.pin_code_input_code_error))
        // The field is blocked while the error shows, then cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The right PIN after the error opens the dashboard.
        app.typeInto("1234")
        app.waitFor(app.text(R.string.main_quick_actions_categories))
        // The PIN screen is gone from the back stack: back from the dashboard does not return to it.
        Espresso.pressBackUnconditionally()
        app.compose.waitForIdle()
        // An empty node list means the PIN title is nowhere in the semantics tree.
        assertTrue(app.compose.onAllNodesWithText(app.text(R.string.pin_code_input_code_title)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theSecondWrongPinLocksTheScreenAndLogsOut() {
        launchLocked()
        app.typeInto("0000")
        app.waitFor(app.text(R.string.pin_code_input_code_error))
        // The same wait as after the first error, so the field accepts the second wrong PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.typeInto("1111")
        app.waitFor(app.text(R.string.pin_code_input_error_subtitle))
        // The reset button on the lockout screen ends the session and leads to the authorization
        // screen.
        app.click(app.text(R.string.pin_code_input_reset_button))
        app.waitFor(app.text(R.string.authorization_title))
        // The backend logs each request as a line. The test looks for a session DELETE in that
        // log, then checks that the stored PIN was wiped too.
        assertTrue(app.backend.requests.any { it.startsWith("DELETE v1/auth/session 2") })
        assertEquals("", app.await(store.getPinCode()))
    }
}
