/*
 * Checks which screen a launch opens for the stored state, at two levels. First, full launches
 * wait for each screen's title. Second, the session-initialising use case is called directly and
 * its single OpeningScreen is compared. Between steps, the stored state is changed through the
 * app's own use cases and the data store. The backend session is read or closed to show how the
 * client follows it.
 */
package ru.garrorel.cc3.presentation.splash

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.authorization.login.LoginUseCase
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.splash.InitializeSessionUseCase
import ru.garrorel.cc3.domain.splash.InitializeSessionUseCase.OpeningScreen
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each use resolves the data store from the Koin context of the running app.
     */
    private val dataStore get() = app.koin<DataStoreSource>()

    /**
     * Each launch is closed right after its screen shows, so the next launch starts a fresh
     * activity with the state set since.
     */
    private fun launchAndWaitFor(text: Int) = app.launch().also { app.waitFor(app.text(text)) }.close()

    /** Each launch opens the screen the stored state calls for. */
    @Test
    fun launchRestoresTheSession() {
        // With nothing stored, the region list opens. A session then gives authorization, a login
        // gives the main screen, and a PIN gives PIN entry.
        launchAndWaitFor(R.string.deliveries_title)
        app.openSession()
        launchAndWaitFor(R.string.authorization_title)
        app.await(app.koin<LoginUseCase>()(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD, false))
        launchAndWaitFor(R.string.main_quick_actions_categories)
        app.await(dataStore.setPinCode("1234"))
        launchAndWaitFor(R.string.pin_code_input_title)
    }

    @Test
    fun openingScreenRules() {
        // The flow is collected fully and must emit exactly once; `single()` fails the test on no
        // emission or on several.
        fun open(deliveryId: DeliveryId? = null, language: String = "") =
            runBlocking { app.koin<InitializeSessionUseCase>()(language, deliveryId).toList() }.single()

        // A language chosen on first run opens a session: login, after the onboarding.
        assertEquals(OpeningScreen.Onboarding, open(DeliveryId.LATVIA, "lv"))
        // The token stored by the first call keys the backend session used by the later language
        // and closing checks.
        val token = app.await(dataStore.getSessionToken())
        assertEquals("lv", app.backend.state.sessions.getValue(token).language)
        assertEquals(DeliveryId.LATVIA, app.await(dataStore.getDeliveryId()))
        app.await(dataStore.setOnboardingVersion(1))
        // With the onboarding marked seen and no login, the auth screen follows.
        assertEquals(OpeningScreen.Auth, open())
        // A PIN comes before the onboarding.
        app.await(app.koin<LoginUseCase>()(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD, false))
        app.await(dataStore.setPinCode("1234"))
        // Resetting the onboarding version with a PIN stored shows that the PIN screen takes
        // precedence.
        app.await(dataStore.setOnboardingVersion(0))
        assertEquals(OpeningScreen.PinCode, open())
        // Restored, so the following steps are not affected by the onboarding.
        app.await(dataStore.setOnboardingVersion(1))
        // A region changed later updates the session.
        assertEquals(OpeningScreen.PinCode, open(DeliveryId.valueOf(BackendServer.SEEDED_DELIVERY_ID), "ru"))
        // The same session, keyed by the saved token, now carries the new language.
        assertEquals("ru", app.backend.state.sessions.getValue(token).language)
        // A session the backend ended: the token, the profile and the PIN are dropped, the region is chosen again.
        app.backend.state.sessions.getValue(token).closed = true
        // The backend's closed flag makes the next open fall back to region choice.
        assertEquals(OpeningScreen.Region, open())
        assertEquals("", app.await(dataStore.getSessionToken()))
        assertEquals("", app.await(dataStore.getPinCode()))
        // -1 is what the profile id subscription gives once the profile is dropped.
        assertEquals(-1L, app.await(app.koin<DataBaseSource>().subscribeProfileId()))
    }
}
