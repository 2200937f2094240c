/*
 * Opens the My consultants screen for two seeded accounts of the stub backend and checks what it
 * lists. The helper signs in with the given credentials, launches, walks the Structure section of
 * the profile menu and waits for the title, so each test starts on the opened screen.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** My consultants (Profile > Structure > My consultants). */
@RunWith(RobolectricTestRunner::class)
class MyConsultantsTest {
    @get:Rule
    val app = AppRule()

    private fun openConsultants(login: String, password: String) {
        app.signIn(login, password)
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_structure), app.text(R.string.profile_menu_item_my_consultants))
        app.waitFor(app.text(R.string.my_consultants_title))
    }

    @Test
    fun consultantAndRecommender() {
        openConsultants(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD)
        // The name, e-mail and recommender come from the stub's seed data for this account, so
        // changing the seed breaks these expectations.
        app.waitFor("Мария Иванова")
        app.waitFor("maria.ivanova@example.com")
        app.waitFor("Дмитрий Козлов")
        app.waitFor(app.text(R.string.my_consultants_recommender))
    }

    @Test
    fun noConsultants() {
        // The second seeded account has no consultants, so the empty-state text is expected
        // instead of a list.
        openConsultants(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        app.waitFor(app.text(R.string.my_consultants_empty))
    }
}
