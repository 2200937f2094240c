/*
 * Covers the four-page onboarding carousel for a guest and for a signed-in member whose stored
 * onboarding version is old. Both tests reach the last page through toTheLastPage, then check
 * which buttons that page offers and where they lead. The class runs under native graphics.
 */
package ru.garrorel.cc3.presentation.onboarding

import androidx.compose.ui.test.hasText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.usecases.OpenSessionUseCase
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    @get:Rule
    val app = AppRule()

    /**
     * Taps Next until the last page. The pager reports each page it shows back to the view model, which
     * sets it after storing the onboarding version: a tap before that report is handled is undone, so
     * the user taps again.
     */
    private fun toTheLastPage() {
        val titles = listOf(
            R.string.onboarding_first_title, R.string.onboarding_second_title,
            R.string.onboarding_third_title, R.string.onboarding_fourth_title,
        ).map { app.text(it) }
        app.waitFor(titles.first())
        // Pairs each title with the one after it, so three steps move from page one to page four.
        titles.zipWithNext().forEach { (page, next) ->
            app.compose.waitUntil(30_000) {
                app.compose.waitForIdle()
                val shown = { title: String -> app.compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
                // Next is tapped only while the current page shows and the next does not, so a
                // repeated tap never skips a page; the wait ends once only the next title remains.
                if (!shown(next) && shown(page)) app.click(app.text(R.string.onboarding_next_button))
                shown(next) && !shown(page)
            }
        }
    }

    /** A guest (a session opened, the onboarding not seen) ends the carousel on sign-in or guest. */
    @Test
    fun carouselToItsEnd() {
        // Opening a session directly, with no sign-in and before launch, makes the app start as a
        // guest with Latvia as the delivery.
        app.await(app.koin<OpenSessionUseCase>()(BackendServer.SEEDED_LANGUAGE, DeliveryId.LATVIA))
        app.launch()
        toTheLastPage()
        app.waitFor(app.text(R.string.onboarding_guest_button))
        app.click(app.text(R.string.onboarding_auth_button))
        app.waitFor(app.text(R.string.authorization_login_label))
    }

    /** A signed-in member whose onboarding version is older continues to the dashboard, with no guest button. */
    @Test
    fun signedInMemberContinuesToTheDashboard() {
        app.signIn()
        // Storing version 0 before launch makes the carousel show for this signed-in member.
        app.await(app.koin<DataStoreSource>().setOnboardingVersion(0))
        app.launch()
        toTheLastPage()
        app.waitFor(app.text(R.string.onboarding_continue_button))
        assertTrue(app.compose.onAllNodes(hasText(app.text(R.string.onboarding_guest_button))).fetchSemanticsNodes().isEmpty())
        app.click(app.text(R.string.onboarding_continue_button))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }
}
