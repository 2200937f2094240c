/*
 * Covers catalog search from the home search field. An opened result's query is saved in the local
 * history, the history shows on an empty query, and clearing it brings back the examples. Queries
 * that are too short send no request, and an unknown query shows the empty state. A cart decrease
 * the backend refuses leaves the card's counter as it was.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.presentation.catalog.cardButtons
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.iconsAtTop
import ru.garrorel.cc3.presentation.catalog.tapText
import ru.garrorel.cc3.presentation.catalog.waitForItem
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.catalog.waitForToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val app = AppRule()

    private fun openSearch() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.app_search_hint))
        app.waitFor(app.text(R.string.catalog_search_examples_title))
    }

    /**
     * Replaces the text of the screen's only editable field.
     */
    private fun type(text: String) = app.compose.onNode(hasSetTextAction()).performTextReplacement(text)

    /**
     * The saved search history from the local database.
     */
    private fun history() = app.await(app.koin<DataBaseSource>().subscribeSearchHistory())

    @Test
    fun searchKeepsTheQueryInHistoryUntilCleared() {
        openSearch()
        type("Омега")
        app.waitForRequest("GET v1/catalog/search 200")
        app.tapText("Омега-3 из морской рыбы")
        app.waitForRequest("GET v1/catalog/product/221 200")
        // "Омега" was typed, so the history stores the query lower-cased.
        app.eventually { history() == listOf("омега") }
        // The first app bar icon is back, which returns from the product to the search.
        app.iconsAtTop().first().performClick()
        // An empty query shows the history instead of results.
        type("")
        app.waitFor(app.text(R.string.catalog_search_history_title))
        app.waitFor("омега")
        app.click(app.text(R.string.catalog_search_history_clear_button))
        app.waitFor(app.text(R.string.catalog_search_examples_title))
        app.eventually { history().isEmpty() }
    }

    @Test
    fun shortQueriesAreNotSentAndAnUnknownOneFindsNothing() {
        openSearch()
        type("Ом")
        // Waits a second and idles, giving a request the chance to go out before asserting none
        // did.
        Thread.sleep(1_000)
        app.compose.waitForIdle()
        assertFalse(app.backend.requests.any { it.startsWith("GET v1/catalog/search") })
        type("Кокос")
        app.waitFor(app.text(R.string.catalog_search_empty_title))
        app.waitForRequest("GET v1/catalog/search 200")
    }

    @Test
    fun aRefusedCartChangeGivesTheCounterBack() {
        openSearch()
        val daily = "Мультивитаминный комплекс"
        type("Дейли")
        // The seeded cart already holds one of this product.
        app.waitForItem(daily, "1")
        // The cart is emptied elsewhere meanwhile, so the decrease is refused.
        app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.cart.clear()
        app.cardButtons(daily, 3)[1].performClick()
        app.waitForToast(app.text(R.string.app_error_common))
        // After the refusal, the counter shows one again.
        app.waitForItem(daily, "1")
    }
}
