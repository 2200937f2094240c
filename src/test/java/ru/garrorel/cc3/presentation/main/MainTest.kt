/*
 * Tests the home feed of a signed-in member through the UI, against AppRule's stub backend.
 * openFeed signs in, launches the app and waits for the quick actions title, which the tests take
 * to mean the feed is ready. Helpers from the catalog tests scroll, tap, and wait for requests,
 * cart counters and toasts. Checks read both the screen and the stub's request log and state. Some
 * tests also read stored settings through Koin-resolved use cases and the DataStore source.
 */
package ru.garrorel.cc3.presentation.main

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.main.FetchQuickActionsSettingsUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.CheckCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.presentation.catalog.cardButtons
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.iconsBeside
import ru.garrorel.cc3.presentation.catalog.scrollTo
import ru.garrorel.cc3.presentation.catalog.tapText
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.catalog.waitForItem
import ru.garrorel.cc3.presentation.catalog.waitForToast
import ru.garrorel.cc3.presentation.catalog.waitGone
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so app.text runs on each use rather than when the test class is built.
     */
    private val quickActions get() = app.text(R.string.main_quick_actions_categories)

    private fun openFeed() {
        app.signIn()
        app.launch()
        app.waitFor(quickActions)
    }

    /**
     * Reads the stored masked-balance flag once by awaiting its subscription.
     */
    private fun balanceMasked() = app.await(app.koin<DataStoreSource>().subscribeBalanceMasked())

    @Test
    fun homeFeedShowsItsBlocks() {
        openFeed()
        // Two unread notifications of the seeded member.
        app.compose.waitUntil(30_000) { app.compose.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(app.backend.requests.contains("GET v1/notify/unread 200"))
        app.waitFor(app.text(R.string.main_volume_indicator_lo))
        app.waitFor("124.5 €")
        // The member's own transfer points in the backend (1,200 + 300 available).
        app.waitFor("1 500")
        // Scrolls to each block in feed order and then waits for it, from the water banner down to
        // support.
        for (text in listOf(
            "Вода", "Омега-3 по специальной цене", app.text(R.string.main_popular_categories), "Витаминные комплексы", "Хиты продаж",
            "Приглашайте друзей", "Новости", "Новый офис в Таллине", "Мы в соцсетях", app.text(R.string.main_support_title)
        )) {
            app.scrollTo(text)
            app.waitFor(text)
        }
    }

    @Test
    fun feedLinksOpenTheirScreens() {
        openFeed()
        app.scrollTo("Витаминные комплексы")
        app.tapText("Витаминные комплексы")
        // The section screen is reached once the stub has answered its request with 200.
        app.waitForRequest("GET v1/catalog/sections/vitamin-complexes 200")
        app.waitFor(app.context.resources.getQuantityString(R.plurals.app_product_count, 4, 4))
        // Clicking the first icon beside the search hint leaves the list, so the next scroll acts
        // on the feed.
        app.iconsBeside(app.text(R.string.app_search_hint))[0].performClick()

        app.scrollTo("Хиты продаж")
        // The last icon beside the block title opens its full list.
        app.iconsBeside("Хиты продаж").last().performClick()
        app.waitForRequest("GET v1/personal-new/shop")
        app.waitFor(app.context.resources.getQuantityString(R.plurals.app_product_count, 5, 5))
        app.iconsBeside(app.text(R.string.app_search_hint))[0].performClick()

        app.scrollTo("Новый офис в Таллине")
        app.tapText("Новый офис в Таллине")
        // Robolectric records the activity the app started, here an ACTION_VIEW intent to the
        // backend's news page.
        val started = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(app.backend.baseUrl + "pages/news/81", started.dataString)
    }

    @Test
    fun addingFromTheFeedFillsTheCart() {
        openFeed()
        val jug = "Фильтр-кувшин «Чистый поток», 2,5 л"
        app.scrollTo(jug)
        // A card not yet in the cart has exactly one button, and clicking it adds one item.
        app.cardButtons(jug, 1).single().performClick()
        app.waitForItem(jug, "1")
        // The seeded member's cart in the stub now holds quantity 1 under key 121.
        assertEquals(1, app.backend.cart()[BackendServer.SEEDED_MEMBER_ID]?.get(121L))
    }

    @Test
    fun showingTheBalanceFirstAsksToSetACode() {
        openFeed()
        // With no code set, the first icon beside quick actions leads to code setup instead of
        // toggling the balance.
        app.iconsBeside(quickActions).first().performClick()
        app.waitFor(app.text(R.string.code_password_setup_title))
    }

    @Test
    fun balanceIsHiddenAndShownOnceTheCodeIsEntered() {
        // The code is set on the backend and checked through the use case before launch, so the
        // eye icon toggles the mask directly.
        app.backend.setSecureCode(code = "4321")
        app.signIn()
        assertTrue(app.await(app.koin<CheckCodeAndUpdateProfileUseCase>()("4321")))
        app.launch()
        app.waitFor("124.5 €")
        assertFalse(balanceMasked())
        app.iconsBeside(quickActions).first().performClick()
        // Polls until the stored flag turns true, then until it turns back.
        app.eventually { balanceMasked() }
        app.iconsBeside(quickActions).first().performClick()
        app.eventually { !balanceMasked() }
    }

    @Test
    fun editedQuickActionsShowOnTheFeed() {
        openFeed()
        app.waitFor(app.text(R.string.main_coral_wallet))
        app.iconsBeside(quickActions).last().performClick()
        app.waitFor(app.text(R.string.quick_actions_subtitle))
        // The wallet entry has a single icon beside it, and clicking it takes the entry out of the
        // set.
        app.iconsBeside(app.text(R.string.quick_actions_coral_wallet)).single().performClick()
        app.click(app.text(R.string.quick_actions_accept_button))
        app.waitGone(app.text(R.string.main_coral_wallet))
        app.waitFor(app.text(R.string.main_transfer_account))
        val saved = app.await(app.koin<FetchQuickActionsSettingsUseCase>()(false))
        // The saved settings read back hold every type except CORAL_WALLET, in enum order.
        assertEquals(QuickActionType.entries - QuickActionType.CORAL_WALLET, saved)
    }

    @Test
    fun aRefusedCartChangeOnTheFeedGivesTheCounterBack() {
        openFeed()
        val jug = "Фильтр-кувшин «Чистый поток», 2,5 л"
        app.scrollTo(jug)
        app.cardButtons(jug, 1).single().performClick()
        app.waitForItem(jug, "1")
        // The cart is emptied elsewhere meanwhile, so the decrease is refused.
        app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.cart.clear()
        // A card already in the cart has two buttons, and the first one decreases the count.
        app.cardButtons(jug, 2)[0].performClick()
        app.waitForToast(app.text(R.string.app_error_common))
        // After the refusal, the counter goes back to 1.
        app.waitForItem(jug, "1")
    }

    @Test
    fun theRegistrationQuickActionOpensTheRegistration() {
        openFeed()
        app.click(app.text(R.string.main_services_tab))
        // The wallet item disappearing shows that the services tab is now shown.
        app.waitGone(app.text(R.string.main_coral_wallet))
        val registration = app.text(R.string.main_registration)
        // The row is held by its id: once scrolled, its first service is gone from it.
        val row = app.compose.onNode(hasScrollToNodeAction() and hasAnyChild(hasText(app.text(R.string.main_markup)))).fetchSemanticsNode().id
        app.compose.onNode(SemanticsMatcher("services") { it.id == row }).performScrollToNode(hasText(registration))
        app.click(registration)
        // The manual registration option shows that the registration screen opened.
        app.waitFor(app.text(R.string.registration_options_button_manual))
    }
}
