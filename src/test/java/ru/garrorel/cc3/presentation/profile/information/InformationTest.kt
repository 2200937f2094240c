/*
 * Drives the signed-in app through the Support section of the profile menu to the Information
 * screen and checks its three items. Tapping the company rules item is judged by the stub backend
 * receiving the request for the matching web-view page, not by anything drawn.
 */
package ru.garrorel.cc3.presentation.profile.information

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** Information (Profile > Support > Information): its items open the company's web pages. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun itemsOpenWebPages() {
        app.signIn()
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_support), app.text(R.string.profile_menu_item_information))
        app.waitFor(app.text(R.string.information_title))
        app.waitFor(app.text(R.string.information_about_company))
        app.waitFor(app.text(R.string.information_terms_of_sale))
        app.click(app.text(R.string.information_company_rules))
        // The main looper is idled on every poll so the queued work that sends the request can
        // run. The trailing space in the prefix keeps a longer path from matching.
        app.compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); app.backend.requests.any { it.startsWith("GET v1/web_views/success-rules ") } }
    }
}
