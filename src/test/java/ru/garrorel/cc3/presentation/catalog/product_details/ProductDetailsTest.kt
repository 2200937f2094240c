/*
 * Opens product 102 from the mineral list and checks its code, prices and discount. It then
 * switches to the analog 103, toggles it as a favourite, and adds it to the cart. A second test
 * opens product 122, which has no variants. A third opens 102 as a guest, who sees the retail
 * price, is refused favourites with no request sent, and is sent to the login.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.iconsAtTop
import ru.garrorel.cc3.presentation.catalog.tapText
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.catalog.waitForToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    @get:Rule
    val app = AppRule()

    /**
     * With asGuest, the authorization screen is skipped. Otherwise the caller must have signed in
     * before.
     */
    private fun openMineralizer(asGuest: Boolean = false) {
        app.launch()
        if (asGuest) app.click(app.text(R.string.authorization_skip_button))
        app.click(app.text(R.string.bottom_bar_catalog))
        app.click("Вода и минералы")
        app.click("Минералы")
        app.tapText("90 саше")
        app.waitForRequest("GET v1/catalog/product/102 200")
    }

    @Test
    fun detailsPricesAnalogsAndFavourite() {
        app.signIn()
        openMineralizer()
        app.waitFor("Code 102")
        app.waitFor("59.9 €")
        app.waitFor("-9%")
        // Tapping the analog's name opens its own details, product 103.
        app.tapText("с лимоном, 30 саше")
        app.waitForRequest("GET v1/catalog/product/103 200")
        app.waitFor("Code 103")
        app.waitFor("22.9 €")

        // The last app bar icon is the favourite toggle; the backend is polled after each tap
        // until it agrees.
        app.iconsAtTop().last().performClick()
        app.eventually { 103L in app.backend.favorites() }
        app.iconsAtTop().last().performClick()
        app.eventually { 103L !in app.backend.favorites() }

        app.click(app.text(R.string.product_details_button_add_to_cart))
        app.click(app.text(R.string.product_details_button_go_to_cart))
        // Adding the analog sets a quantity of one in the seeded member's backend cart.
        assertEquals(1, app.backend.cart()[BackendServer.SEEDED_MEMBER_ID]?.get(103L))
        // Going to the cart loads the basket web view.
        app.waitForRequest("GET v1/web_views/basket 200")
    }

    @Test
    fun aProductWithoutVariantsOpensItsDetails() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_catalog))
        app.click("Вода и минералы")
        app.click("Фильтры и аксессуары")
        app.tapText("Сменный картридж")
        app.waitForRequest("GET v1/catalog/product/122 200")
        app.waitFor("Code 122")
        app.waitFor("18 €")
    }

    @Test
    fun aGuestIsSentToSignInAndCannotMarkFavourites() {
        // A session without sign-in, as a guest has.
        app.openSession()
        openMineralizer(asGuest = true)
        // A guest sees the retail price too.
        app.waitFor(app.text(R.string.product_details_regular_price))
        app.waitFor("74.9 €")
        app.iconsAtTop().last().performClick()
        app.waitForToast(app.text(R.string.app_error_forbidden))
        // The refusal happens in the app, so no favourite request ever reaches the backend.
        assertFalse(app.backend.requests.any { it.startsWith("POST v1/user/favorites") })
        app.click(app.text(R.string.product_details_button_register))
        // The register button leads to the login screen.
        app.waitFor(app.text(R.string.authorization_login_label))
    }
}
