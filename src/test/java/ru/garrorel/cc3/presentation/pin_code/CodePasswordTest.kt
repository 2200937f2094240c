package ru.garrorel.cc3.presentation.pin_code

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** The wallet code-password, reached from Profile → Wallet → Bonus account. */
@RunWith(RobolectricTestRunner::class)
class CodePasswordTest {
    @get:Rule
    val app = AppRule()

    /** Waits for [text], letting the app's timers (error animations, delays) run meanwhile. */
    private fun see(text: String) = app.compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openBonusAccount(login: String = BackendServer.SEEDED_LOGIN, password: String = BackendServer.SEEDED_PASSWORD) {
        app.signIn(login, password)
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_wallet), app.text(R.string.profile_menu_item_bonus_account))
    }

    private fun codeRequests(path: String) = app.backend.requests.filter { it.startsWith("POST v1/account/secure-code$path ") }

    @Test
    fun setTheCodeAfterAMismatchThenTheWalletOpens() {
        openBonusAccount()
        app.click(app.text(R.string.code_password_setup_enable_button))
        see(app.text(R.string.code_password_setup_create_code_title))
        // A confirmation that differs leads to the error screen and sends nothing; its button starts again.
        app.typeInto("2468")
        see(app.text(R.string.code_password_setup_confirm_code_title))
        app.typeInto("1111")
        see(app.text(R.string.code_password_setup_error_title))
        assertTrue(codeRequests("").isEmpty())
        app.click(app.text(R.string.code_password_setup_confirm_button))
        see(app.text(R.string.code_password_setup_create_code_title))
        app.typeInto("2468")
        see(app.text(R.string.code_password_setup_confirm_code_title))
        app.typeInto("2468")
        see(app.text(R.string.code_password_setup_confirm_title))
        app.click(app.text(R.string.code_password_setup_confirm_button))
        see(app.text(R.string.bonus_account_card_substring))
        assertTrue(codeRequests("") == listOf("POST v1/account/secure-code 200"))
    }

    @Test
    fun enterTheCode() {
        openBonusAccount(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        see(app.text(R.string.code_password_input_code_title))
        app.typeInto("4321")
        see(app.text(R.string.bonus_account_card_substring))
    }

    /** The second member types three wrong codes, which lock the wallet. */
    private fun lockTheWallet() {
        openBonusAccount(BackendServer.SECOND_LOGIN, BackendServer.SECOND_PASSWORD)
        for (wrong in listOf("0000", "1111", "2222")) {
            see(app.text(R.string.code_password_input_code_title))
            app.typeInto(wrong)
            see(app.text(R.string.code_password_input_code_error))
        }
        see(app.text(R.string.code_password_input_error_subtitle))
    }

    @Test
    fun threeWrongCodesLockTheWalletAndTheCodeIsRecoveredWithASentCode() {
        lockTheWallet()
        app.click(app.text(R.string.code_password_input_reset_button))
        see(app.text(R.string.code_password_setup_reset_title))
        app.click(app.text(R.string.code_password_setup_confirm_button))
        // The recovery step names the member's e-mail the code went to.
        see(app.text(R.string.code_password_setup_recovery_title, BackendServer.SECOND_LOGIN))
        val sent = app.backend.recoveryCode(BackendServer.SECOND_MEMBER_ID)!!
        // A wrong code is refused, the sent one leads on to a new code.
        app.typeInto("00000")
        see(app.text(R.string.code_password_setup_recovery_error))
        app.typeInto(sent)
        see(app.text(R.string.code_password_setup_create_code_title))
        app.typeInto("1357")
        see(app.text(R.string.code_password_setup_confirm_code_title))
        app.typeInto("1357")
        see(app.text(R.string.code_password_setup_confirm_title))
        assertTrue(codeRequests("/verify-code").last().endsWith(" 200"))
        assertTrue(codeRequests("").last().endsWith(" 200"))
    }

    /** A reset that fails on the network shows the error cover with its retry, on the code screen. */
    @Test
    fun aFailedResetShowsTheRetryCover() {
        lockTheWallet()
        app.backend.shutdown()
        app.click(app.text(R.string.code_password_input_reset_button))
        see(app.text(R.string.error_button_retry))
        see(app.text(R.string.code_password_input_title))
    }
}
