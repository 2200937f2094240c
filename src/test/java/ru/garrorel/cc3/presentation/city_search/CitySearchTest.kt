/*
 * Tests the city search opened from the delivery calculator after Latvia is chosen. Picking a
 * found city fills the calculator's city block, sends the address dictionary request and loads a
 * provider option. The rules test checks the empty state, that one letter sends no request, the
 * no-result message for a city outside the country, and that clearing the query resets the screen.
 */
package ru.garrorel.cc3.presentation.city_search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The city search (CitySearch), opened from the delivery calculator for the chosen country. */
@RunWith(RobolectricTestRunner::class)
class CitySearchTest {
    @get:Rule
    val app = AppRule()

    /** Types into the search field (its hint, the only label it has, goes once text is in). */
    private fun search(text: String) = app.compose.onNode(hasSetTextAction()).performTextReplacement(text)

    /** The calculator, with Latvia chosen, then its city search. */
    private fun openCitySearch() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_header_purchases))
        app.click(app.text(R.string.profile_menu_item_delivery_calculation))
        app.click(app.text(R.string.delivery_calculator_country_title))
        app.click("Latvia")
        // The country must be set before the city is opened, since the search is limited to the
        // chosen country.
        app.waitForBlock(app.text(R.string.delivery_calculator_country_title), "Latvia")
        app.click(app.text(R.string.delivery_calculator_city_title))
        app.waitFor(app.text(R.string.registration_cities_search_hint))
    }

    @Test
    fun searchACityForTheCalculator() {
        openCitySearch()
        search("Лие")
        app.click("Лиепая")
        app.waitForBlock(app.text(R.string.delivery_calculator_city_title), "Лиепая")
        // Needs an exact, successful address dictionary call in the request log.
        assertTrue(app.backend.requests.contains("GET v1/dictionary/address 200"))
        // Once a city is chosen, the calculator shows this provider's option.
        app.waitFor("Omniva")
    }

    /** One letter starts no search; a name found nowhere in the country shows the no-result message; clearing resets. */
    @Test
    fun searchRules() {
        openCitySearch()
        // Before anything is typed, the search shows its empty title.
        app.waitFor(app.text(R.string.registration_cities_empty_title))
        search("Р")
        // Waits 1.5 s and idles, so a request would have gone out if one were due.
        Thread.sleep(1_500)
        app.compose.waitForIdle()
        assertTrue(app.backend.requests.none { it.startsWith("GET v1/dictionary/address") })
        search("Вильнюс")
        // Вильнюс is not in Latvia, so the search shows the no-result message.
        app.waitFor(app.text(R.string.registration_cities_fail_title))
        search("")
        app.waitFor(app.text(R.string.registration_cities_empty_title))
    }
}
