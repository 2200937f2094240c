package ru.garrorel.cc3.presentation.profile.bonus_transfer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.domain.pin_code.usecases.AddCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class BonusTransferTest {
    @get:Rule
    val app = AppRule()

    /** Native graphics first used from an image-loading thread abort the JVM ("JniConstants: Class not found: java/nio/FloatBuffer"). */
    @Before
    fun warmUpNativeGraphics() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(bitmap.byteCount))
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    /** Waits with the Robolectric clock moving: Retrofit resumes on the main looper with plain messages, held back while a frame is due. */
    private fun waitUntil(condition: () -> Boolean) =
        app.compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }

    private fun waitFor(text: String) = waitUntil { app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks by the click action, scrolled to first where there is a scroll (profile rows may lie under the sign-out button). */
    private fun tap(text: String, substring: Boolean = false) {
        val matcher = hasClickAction() and hasText(text, substring)
        waitUntil { app.compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        runCatching { app.compose.onAllNodes(matcher)[0].performScrollTo() }
        app.compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private val sendButton get() = app.text(R.string.bonus_transfer_send_button)

    /** Signed in with the wallet code already set (as the code-password screens do), on the transfer screen. */
    private fun openTransfer() {
        app.signIn()
        app.await(app.koin<AddCodeAndUpdateProfileUseCase>()("2580"))
        app.launch()
        tap(app.text(R.string.bottom_bar_profile_authorized))
        tap(app.text(R.string.profile_menu_header_wallet))
        tap(app.text(R.string.profile_menu_item_bonus_transfer))
        waitFor("124.5 €")
    }

    private fun memberId(id: Long) = app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(id.toString())

    private fun points(value: String) = app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(value)

    /** A disabled button has no click action. */
    private fun sendDisabled() = app.compose.onAllNodes(hasClickAction() and hasText(sendButton)).assertCountEquals(0)

    @Test
    fun transferBonusesToAMember() {
        val recipientBalance = app.backend.bonusBalance(BackendServer.SECOND_MEMBER_ID)
        openTransfer()
        memberId(BackendServer.SECOND_MEMBER_ID)
        waitFor("Иванова М.")
        points("50")
        tap(sendButton)
        waitFor(app.context.resources.getQuantityString(R.plurals.bonus_transfer_completed_body, 50, 50))
        tap(app.text(R.string.app_ok))
        waitFor(app.text(R.string.profile_menu_header_wallet))
        assertEquals(74.5, app.backend.bonusBalance(), 0.0)
        assertEquals(recipientBalance + 50, app.backend.bonusBalance(BackendServer.SECOND_MEMBER_ID), 0.0)
    }

    @Test
    fun refusedRecipientsAndSums() {
        openTransfer()
        memberId(1234567L)
        waitFor(app.text(R.string.bonus_transfer_error_recipient_not_found))
        memberId(BackendServer.BLOCKED_MEMBER_ID)
        waitFor(app.text(R.string.bonus_transfer_error_recipient_is_blocked))

        // A member of another currency zone is found, but the backend refuses the transfer.
        memberId(BackendServer.OTHER_ZONE_MEMBER_ID)
        waitFor("Ахметов Е.")
        points("200")
        waitFor(app.context.resources.getQuantityString(R.plurals.bonus_transfer_error_maximum_points, 75, 75))
        sendDisabled()
        points("5")
        waitFor(app.text(R.string.bonus_transfer_error_minimum_points))
        sendDisabled()
        points("20")
        tap(sendButton)
        waitFor(app.text(R.string.bonus_transfer_error_currency_zone))
        tap(app.text(R.string.bonus_transfer_error_button))
        waitFor(app.text(R.string.bonus_transfer_card_substring))
        assertEquals(124.5, app.backend.bonusBalance(), 0.0)
    }
}
