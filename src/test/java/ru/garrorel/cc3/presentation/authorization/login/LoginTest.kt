package ru.garrorel.cc3.presentation.authorization.login

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun logInWithARegisteredUser() {
        app.openSession()
        app.launch()
        app.waitFor(app.text(R.string.authorization_title))
        app.input(app.text(R.string.authorization_login_label), BackendServer.SEEDED_LOGIN)
        app.input(app.text(R.string.authorization_password_label), BackendServer.SEEDED_PASSWORD)
        app.click(app.text(R.string.authorization_sign_in_button))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }
}
