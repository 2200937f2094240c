package ru.garrorel.cc3.presentation.profile.bonus_account

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class BonusAccountTest {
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

    private fun enterCode(title: String, code: String) {
        waitFor(title)
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(code)
    }

    /** The seeded member has no wallet code: the app asks to set one, then opens the bonus account. */
    @Test
    fun bonusAccountHistoryAfterSettingTheWalletCode() {
        app.signIn()
        app.launch()
        tap(app.text(R.string.bottom_bar_profile_authorized))
        tap(app.text(R.string.profile_menu_header_wallet))
        tap(app.text(R.string.profile_menu_item_bonus_account))
        tap(app.text(R.string.code_password_setup_enable_button))
        enterCode(app.text(R.string.code_password_setup_create_code_title), "2580")
        enterCode(app.text(R.string.code_password_setup_confirm_code_title), "2580")
        tap(app.text(R.string.code_password_setup_confirm_button))
        waitFor(app.text(R.string.bonus_account_card_substring))
        waitFor("124.5 €")
        waitFor(app.text(R.string.bonus_account_category_accrual))
        waitFor(app.text(R.string.bonus_account_category_transfer_from_another_person))
        assertTrue(app.backend.requests.contains("POST v1/account/secure-code 200"))
    }
}
