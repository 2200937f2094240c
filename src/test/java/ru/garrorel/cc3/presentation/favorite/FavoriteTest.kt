/*
 * Exercises the favourites tab against the stub backend. A member adds a favourite to the cart,
 * unmarks favourites until the empty state shows and follows its button. A guest is sent to sign
 * in, and a refused cart change rolls the counter back. Card buttons come from cardButtons and are
 * indexed by their order on the card. Backend state is read or changed directly, both to check
 * results and to provoke a refusal.
 */
package ru.garrorel.cc3.presentation.favorite

import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.catalog.cardButtons
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.waitForItem
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.catalog.waitForToast
import ru.garrorel.cc3.presentation.catalog.waitGone
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @get:Rule
    val app = AppRule()

    private val omega = "Омега-3 из морской рыбы"
    private val daily = "Мультивитаминный комплекс"

    @Test
    fun favouritesAddToCartUnmarkUntilEmpty() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_favorite))
        app.waitForRequest("GET v1/user/favorites 200")
        app.waitFor(daily)
        // Omega-3 is not in the cart yet: its card has the add button.
        app.cardButtons(omega, 2)[1].performClick()
        app.waitForItem(omega, "1")
        assertEquals(1, app.backend.cart()[BackendServer.SEEDED_MEMBER_ID]?.get(221L))

        app.cardButtons(daily)[0].performClick()
        app.waitGone(daily)
        app.cardButtons(omega)[0].performClick()
        app.waitFor(app.text(R.string.favorite_empty_title))
        app.eventually { app.backend.favorites().isEmpty() }
        app.click(app.text(R.string.favorite_empty_button))
        app.waitFor("Вода и минералы")
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        app.openSession()
        app.launch()
        app.click(app.text(R.string.authorization_skip_button))
        app.click(app.text(R.string.bottom_bar_favorite))
        app.waitFor(app.text(R.string.favorite_empty_subtitle_no_auth))
        app.click(app.text(R.string.authorization_sign_in_button))
        app.waitFor(app.text(R.string.authorization_login_label))
    }

    @Test
    fun aRefusedCartChangeGivesTheCounterBack() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_favorite))
        app.waitForItem(daily, "1")
        // The cart is emptied elsewhere meanwhile, so the decrease is refused.
        app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.cart.clear()
        app.cardButtons(daily, 3)[1].performClick()
        app.waitForToast(app.text(R.string.app_error_common))
        // After the error toast the counter must read 1 again, the value it showed before the tap.
        app.waitForItem(daily, "1")
    }
}
