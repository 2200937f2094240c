/*
 * Covers choosing a delivery country and an app language, both on first run and later from the
 * home screen's flag. Every choice is checked in two places: the application locale that
 * AppCompatDelegate reports, and the one open session in the stub backend, which must carry the
 * matching delivery id and language. applyLanguage holds these shared confirmation steps.
 */
package ru.garrorel.cc3.presentation.delivery

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class DeliveryTest {
    @get:Rule
    val app = AppRule()

    /** Picks [language] and applies it; the restart then stores the delivery and applies the locale. */
    private fun applyLanguage(language: String, locale: String, session: String) {
        app.click(language)
        // The locale is stored after the splash has chosen the next screen, while the screen
        // transition runs: step the frame clock as a device's frames would.
        app.compose.mainClock.autoAdvance = false
        app.click(app.text(R.string.languages_accept_button))
        // Each pass idles Compose, moves the paused clock one frame and sleeps briefly so
        // background work can store the locale. The loop ends once the application locale list is
        // no longer empty, within 30 s.
        app.compose.waitUntil(30_000) {
            app.compose.waitForIdle()
            app.compose.mainClock.advanceTimeByFrame()
            Thread.sleep(20)
            !AppCompatDelegate.getApplicationLocales().isEmpty
        }
        // Restored so that later waits run with a self-advancing clock again.
        app.compose.mainClock.autoAdvance = true
        assertEquals(locale, AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // single fails if no session or more than one session is still open.
        val open = app.backend.state.sessions.values.single { !it.closed }
        assertEquals(session, open.deliveryId + "/" + open.language)
    }

    @Test
    fun firstRunChoosesTheCountryThenTheLanguage() {
        app.launch()
        app.waitFor(app.text(R.string.deliveries_title))
        app.click("Германия")
        app.waitFor(app.text(R.string.languages_title))
        applyLanguage("German", "de-DE", "GERMANY/de")
        app.waitFor(app.text(R.string.onboarding_first_title))
    }

    @Test
    fun changeTheCountryAndLanguageLater() {
        app.signIn()
        app.launch()
        app.waitFor(app.text(R.string.main_quick_actions_categories))
        // The flag at the top left of the home screen opens the language and region choice.
        val flag = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.left < 40f && it.boundsInRoot.top < 80f }
        app.compose.onNode(SemanticsMatcher("the flag") { it.id == flag.id }).performClick()
        // Without a stored choice the current delivery is Germany.
        app.waitFor(app.text(R.string.languages_title))
        app.click("Германия")
        app.waitFor(app.text(R.string.deliveries_title))
        app.click("Латвия")
        app.waitFor("Latvian")
        applyLanguage("Latvian", "lv-LV", "LATVIA/lv")
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }
}
