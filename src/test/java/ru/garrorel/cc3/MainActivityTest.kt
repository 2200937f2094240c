/*
 * Robolectric tests of MainActivity against the fake backend of AppRule. They check that a new
 * push token reaches the server session and local storage, and that a link sent to the running
 * activity restarts the app on the linked screen. Each test signs in and waits for home screen
 * text before it acts.
 */
package ru.garrorel.cc3

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.data.messaging.MessagingService
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/**
 * Runs Robolectric with native graphics, so drawing goes through real graphics code.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * Text from the home screen's quick actions; seeing it shows that the app has reached home.
     */
    private val home get() = app.text(R.string.main_quick_actions_categories)

    /** Firebase hands tokens to the app through its messaging service (Firebase itself can't run here). */
    @Test
    fun newPushTokenReachesTheSession() {
        val firebase = Robolectric.buildService(MessagingService::class.java).get()
        // This token arrives before sign-in, so it must be kept and sent with the session that
        // sign-in creates.
        firebase.onNewToken("token-a")
        app.signIn()
        // The session is looked up in the fake backend by the session token stored on the device.
        val session = app.backend.state.sessions.getValue(app.await(app.koin<DataStoreSource>().getSessionToken()))
        assertEquals("token-a", session.notificationToken)
        app.launch()
        app.waitFor(home)
        // This token arrives while the app runs, so it must reach the existing session as an
        // update.
        firebase.onNewToken("token-b")
        // PATCH v1/auth/session, then the token is stored as the one the session has.
        app.compose.waitUntil(30_000) {
            // waitForIdle lets pending work settle before each check, and waitUntil gives up after
            // 30 seconds.
            app.compose.waitForIdle()
            // Both the backend session and the stored token must show the new value.
            session.notificationToken == "token-b" && app.await(app.koin<DataStoreSource>().getNotificationToken()) == "token-b"
        }
    }

    @Test
    fun deepLinksRestartTheAppIntoTheirScreen() {
        app.signIn()
        val scenario = app.launch()
        app.waitFor(home)
        // An app link that wraps an orders link; the order details title shows that the link was
        // opened.
        openLink(scenario, "https://coral.club/mobile?url=coral%3A%2F%2Forders%3Fid%3D70002")
        app.waitFor(app.text(R.string.orders_details_title))
        // Session checks so far, counted to prove that the next link starts the app again.
        val sessionChecks = app.backend.requests.count { it.startsWith("GET v1/auth/session ") }
        // A catalog link is consumed by the dashboard: the restarted app shows the home tab.
        openLink(scenario, "coral://catalog")
        app.waitFor(home)
        // More session checks than before means the app went through its startup again.
        assertTrue(app.backend.requests.count { it.startsWith("GET v1/auth/session ") } > sessionChecks)
        // The test expects the link to be removed from the activity's intent once it is handled,
        // so it cannot open a second time.
        scenario.onActivity { assertNull(it.intent.data) }
    }

    /**
     * The first scenario and its original launch intent, saved for restoreLaunchIntent.
     */
    private var launched: Pair<ActivityScenario<MainActivity>, Intent>? = null

    private fun openLink(scenario: ActivityScenario<MainActivity>, link: String) = scenario.onActivity {
        // Only the first call saves it, before any link has replaced the activity's intent.
        if (launched == null) launched = scenario to it.intent
        // Delivers a copy of the current intent with the link as its data through onNewIntent, as
        // if the app were opened again from outside.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(it.intent).setData(Uri.parse(link)))
    }

    /** ActivityScenario finds its activity by the launch intent: give it back before the scenario closes. */
    @After
    fun restoreLaunchIntent() {
        // Runs only if a link was opened; otherwise the intent was never changed.
        launched?.let { (scenario, intent) -> scenario.onActivity { it.intent = intent } }
    }
}
