/*
 * Checks the support contacts and the sending of a ticket. The contacts test opens Support from
 * the profile and first shows that a contact with no app to take it gives a toast. It then
 * registers a handler activity for each intent the app builds and reads back each started intent
 * as action, data and package. The ticket test skips the screens and collects the use case's flow
 * on the main thread, driving the looper until it completes. It then reads the ticket stored on
 * the backend.
 */
package ru.garrorel.cc3.presentation.support

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.domain.support.AddSupportTicketUseCase
import ru.garrorel.cc3.presentation.base.extensions.Messenger
import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent
import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @get:Rule
    val app = AppRule()

    /** Makes the device have an app that answers [intent]. */
    private fun installHandler(intent: Intent) {
        // The handler's package is the intent's own, or for intents without one a name built from
        // the data scheme. Both dialer intents have a tel scheme and no package, so they share
        // "app.tel", and addActivityIfNotPresent keeps the second registration from adding a new
        // activity.
        val handler = ComponentName(intent.`package` ?: "app.${intent.data?.scheme}", "Handler")
        shadowOf(app.context.packageManager).addActivityIfNotPresent(handler)
        shadowOf(app.context.packageManager).addIntentFilterForActivity(
            handler,
            IntentFilter(intent.action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(intent.data!!.scheme) },
        )
    }

    /** Clicks the row titled [title] and returns the activity it started ("action data package"). */
    private fun started(title: String): String {
        app.click(title)
        app.compose.waitForIdle()
        // Robolectric's nextStartedActivity takes the oldest recorded start off its list, so each
        // call reads the activity started by its own click. Assigning it to a non-null Intent
        // fails the test if nothing was started.
        val intent: Intent = shadowOf(app.context as Application).nextStartedActivity
        // Null parts are dropped, so a dial intent with no package gives just its action and data.
        return listOfNotNull(intent.action, intent.dataString, intent.`package`).joinToString(" ")
    }

    /** Profile → Support: the Latvian contacts of stubs/backend regions.json. */
    @Test
    fun contactSupportByPhoneMessengerAndMail() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_item_support))
        app.waitFor("+371 6000 0000")
        // With no app to take it, a contact shows an error.
        app.click(app.text(R.string.support_contacts_secondary_hotline))
        app.compose.waitForIdle()
        assertEquals(app.text(R.string.error_activity_not_found), ShadowToast.getTextOfLatestToast())
        // The intents are built with the same extension functions the app uses, so each filter
        // matches what the rows start.
        listOf(
            "+371 6000 0000".toDialerIntent(), "+371 2000 0000".toDialerIntent(),
            "+37120000000".toMessengerIntent(Messenger.Whatsapp), "support_lv".toMessengerIntent(Messenger.Telegram),
            "support.lv@example.com".toEmailIntent(),
        ).forEach(::installHandler)
        assertEquals("android.intent.action.DIAL tel:+371 6000 0000", started(app.text(R.string.support_contacts_primary_hotline)))
        assertEquals("android.intent.action.DIAL tel:+371 2000 0000", started(app.text(R.string.support_contacts_mobile_phone)))
        assertEquals("android.intent.action.VIEW https://wa.me/+37120000000 com.whatsapp", started(app.text(R.string.support_contacts_whatsapp)))
        assertEquals("android.intent.action.VIEW https://t.me/support_lv org.telegram.messenger", started(app.text(R.string.support_contacts_telegram)))
        assertEquals("android.intent.action.SENDTO mailto:support.lv@example.com", started(app.text(R.string.support_contacts_add_button)))
        // The e-mail row copies the address.
        app.click(app.text(R.string.support_contacts_email))
        app.compose.waitForIdle()
        val clipboard = app.context.getSystemService(ClipboardManager::class.java)
        // The clip's first item must hold the address, and a copy toast confirms the action.
        assertEquals("support.lv@example.com", clipboard!!.primaryClip?.getItemAt(0)?.text.toString())
        assertEquals(app.text(R.string.contact_details_copy_email), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Nothing in the app opens Support.AddTicket (the contacts' "write to us" button starts a mail),
     * so its sending is checked one level down: the ticket use case's multipart request with a file.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aTicketWithAFileReachesTheBackend() {
        app.signIn()
        // The text "steps to reproduce" is 18 characters, which the stored ticket must report as
        // the file size.
        val file = File(app.context.cacheDir, "screen.txt").apply { writeText("steps to reproduce") }
        // The request runs on the main thread (flowOn Main), so it is collected there while the looper runs.
        val sent = MainScope().async { app.koin<AddSupportTicketUseCase>()("Order", "The order is late", listOf(Uri.fromFile(file).toString())).collect() }
        // Each poll idles the main looper so the main-thread request can advance, for at most 30
        // seconds.
        app.compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); sent.isCompleted }
        // Rethrows the flow's exception if it failed, so a failed request fails the test here.
        sent.getCompleted()
        // The backend records exactly one ticket, under the subject passed first to the use case.
        assertEquals(listOf("Order"), app.backend.supportTickets())
        val ticket = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.tickets.single()
        // The multipart file arrives as its name and its 18-byte size.
        assertEquals("""[{"name":"screen.txt","size":18}]""", ticket["files"].toString())
    }
}
