/*
 * Signs in and opens the delivery calculator from the profile menu. It picks Germany, then Berlin
 * through the city search, and checks that the German providers' options show. It also checks that
 * the stub backend logged a successful calculation request.
 */
package ru.garrorel.cc3.presentation.calculator

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun calculateTheDeliveryToAPickedCity() {
        app.signIn()
        app.launch()
        // The calculator item is listed under the purchases header of the profile menu.
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_purchases), app.text(R.string.profile_menu_item_delivery_calculation))
        app.waitFor(app.text(R.string.delivery_calculator_title))
        app.click(app.text(R.string.delivery_calculator_country_title))
        app.click("Germany")
        app.waitFor("Germany")
        // The calculator title showing again means the country picker has closed.
        app.waitFor(app.text(R.string.delivery_calculator_title))
        app.click(app.text(R.string.delivery_calculator_city_title))
        // The city search is found by its literal hint text.
        app.input("Search city", "Бер")
        app.click("Берлин")
        // Back on the calculator: the city and the options of the German providers (stubs/backend regions.json).
        app.waitFor("Берлин")
        app.waitFor("DHL Paket")
        app.waitFor("DHL Packstation")
        // Request log entries read as method, path and status, so this needs an exact successful
        // calc call.
        assertTrue(app.backend.requests.contains("GET v1/delivery/calc 200"))
    }
}
