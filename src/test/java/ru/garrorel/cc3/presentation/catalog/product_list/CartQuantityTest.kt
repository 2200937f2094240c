/*
 * Exercises the cart counter on product list cards. A card's buttons go from favourite and add to
 * favourite, decrease and increase, and back again when the quantity drops to zero. Each change is
 * checked in both the stub backend and the local database. A second test checks that an
 * out-of-stock card has no cart button, and that a decrease the backend refuses shows an error
 * toast.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.presentation.catalog.cardButtons
import ru.garrorel.cc3.presentation.catalog.iconsBeside
import ru.garrorel.cc3.presentation.catalog.waitForItem
import ru.garrorel.cc3.presentation.catalog.waitForToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class CartQuantityTest {
    @get:Rule
    val app = AppRule()

    private val lemon = "с лимоном, 30 саше"
    private val member = BackendServer.SEEDED_MEMBER_ID

    private fun openList(section: String, category: String) {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_catalog))
        app.click(section)
        app.click(category)
    }

    /**
     * Reads the seeded member's quantity for a product from the local database; null means the
     * product is not in the cart.
     */
    private fun roomQuantity(productId: Long) = app.await(app.koin<DataBaseSource>().subscribeCartQuantities())[member]?.get(productId)

    @Test
    fun addIncreaseAndDecreaseToRemoval() {
        openList("Вода и минералы", "Минералы")
        // Favourite and add buttons.
        app.cardButtons(lemon, 2)[1].performClick()
        app.waitForItem(lemon, "1")
        // With the product in the cart the card has three buttons, and the last one increases.
        app.cardButtons(lemon, 3)[2].performClick()
        app.waitForItem(lemon, "2")
        // The backend and the local database agree after each change.
        assertEquals(2, app.backend.cart()[member]?.get(103L))
        assertEquals(2, roomQuantity(103L))
        // The middle button decreases.
        app.cardButtons(lemon, 3)[1].performClick()
        app.waitForItem(lemon, "1")
        // At one item, decrease removes the product: the add button is back.
        app.cardButtons(lemon, 3)[1].performClick()
        // Waits for the card to fall back to two buttons.
        app.cardButtons(lemon, 2)
        assertNull(app.backend.cart()[member]?.get(103L))
        assertNull(roomQuantity(103L))
    }

    @Test
    fun outOfStockHasNoCartButtonAndARefusedChangeShowsAnError() {
        openList("Для дома", "Бытовая химия")
        // Only the favourite button: nothing to add.
        assertEquals(1, app.cardButtons("Универсальный очиститель", 1).size)
        // The first icon beside the search field is back; two taps go from the category up to the
        // sections.
        app.iconsBeside(app.text(R.string.app_search_hint)).first().performClick()
        app.iconsBeside(app.text(R.string.app_search_hint)).first().performClick()
        app.click("Вода и минералы")
        app.click("Минералы")
        // The seeded cart holds two of product 101; the cart is emptied elsewhere meanwhile, so the decrease is refused.
        val buttons = app.cardButtons("Корал-Минерал», 30 саше", 3)
        app.backend.state.members.getValue(member).account!!.cart.clear()
        buttons[1].performClick()
        // The refused decrease surfaces as the common error toast.
        app.waitForToast(app.text(R.string.app_error_common))
    }
}
