/*
 * Drives the country picker end to end: a signed-in member goes from the profile tab through
 * purchases to the delivery calculator, opens the country field and gets a list from the backend.
 * The test filters that list by search text, clears the filter, picks an entry and waits until the
 * calculator shows the choice. Each step waits on text in the Compose tree rather than on fixed
 * delays.
 */
package ru.garrorel.cc3.presentation.countries

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The country picker (Countries), opened from the delivery calculator, and its result back there. */
@RunWith(RobolectricTestRunner::class)
class CountriesTest {
    @get:Rule
    val app = AppRule()

    /** Types into the search field (its hint, the only label it has, goes once text is in). */
    private fun search(text: String) = app.compose.onNode(hasSetTextAction()).performTextReplacement(text)

    /**
     * True when at least one node carries the text; fetching the matching nodes yields an empty
     * list on no match instead of failing.
     */
    private fun shown(text: String) = app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun pickACountryForTheCalculator() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_header_purchases))
        app.click(app.text(R.string.profile_menu_item_delivery_calculation))
        app.click(app.text(R.string.delivery_calculator_country_title))
        app.waitFor("Kazakhstan")
        // By the time the list shows, the backend log must already hold a country-languages
        // request.
        assertTrue(app.backend.requests.any { it.startsWith("GET v1/country/languages") })

        // The search matches any part of the name, in any case; clearing it brings the whole list back.
        search("LIT")
        app.compose.waitUntil(5_000) { !shown("Latvia") }
        assertEquals(listOf(true, false), listOf(shown("Lithuania"), shown("Kazakhstan")))
        search("")
        app.waitFor("Kazakhstan")
        search("Lith")
        app.click("Lithuania")

        // The calculator row must carry both its title and the picked name in one node, which
        // proves the choice came back to that field.
        app.compose.waitUntil(30_000) {
            app.compose.onAllNodes(hasText(app.text(R.string.delivery_calculator_country_title)) and hasText("Lithuania"))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
