/*
 * Opens the notifications inbox from the top bar of Home and checks it for two seeded accounts.
 * The helper waits for the services tab before clicking the top-bar action, so the click lands on
 * Home's bar. The read-all test confirms the dialog, waits for the backend's 200 on the read
 * endpoint, and then reads the stub's state directly.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.stubs.backend.bool
import ru.garrorel.cc3.testing.AppRule

/** The notifications inbox (the bell at the top of Home) and "read all". */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val app = AppRule()

    private fun openInbox(login: String, password: String) {
        app.signIn(login, password)
        app.launch()
        app.waitFor(app.text(R.string.main_services_tab))
        app.clickTopBarAction()
        app.waitFor(app.text(R.string.notifications_title))
    }

    @Test
    fun inboxAndReadAll() {
        openInbox(BackendServer.SEEDED_LOGIN, BackendServer.SEEDED_PASSWORD)
        app.waitFor("Заказ №70002 оформлен")
        app.waitFor("Новинки месяца")
        // On the inbox the same top-bar action is read-all, which asks for confirmation first.
        app.clickTopBarAction()
        app.waitFor(app.text(R.string.notifications_confirm_dialog_message))
        app.click(app.text(R.string.app_yes))
        app.compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); app.backend.requests.any { it.startsWith("POST v1/notify/update/read 200") } }
        // The seeded member's stored notifications are read from the stub state, and every one
        // must now have isRead true.
        val notifications = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.notifications
        assertTrue(notifications.all { it.bool("isRead") == true })
    }

    @Test
    fun emptyInbox() {
        openInbox(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        app.waitFor(app.text(R.string.notifications_empty_title))
    }
}
