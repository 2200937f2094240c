/*
 * Walks a signed-in member through the wallet-code setup that guards the bonus account, then
 * checks the balance and history served by the stub backend. enterCode waits for each setup step's
 * title before typing, so the code lands on the right step. The final assertion reads the
 * backend's request log to prove the code reached the server.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class BonusAccountTest {
    @get:Rule
    val app = AppRule()

    private fun enterCode(title: String, code: String) {
        app.waitShown(title)
        // The last editable node takes the code, and performTextReplacement writes the whole code
        // at once instead of key by key.
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(code)
    }

    /** The seeded member has no wallet code: the app asks to set one, then opens the bonus account. */
    @Test
    fun bonusAccountHistoryAfterSettingTheWalletCode() {
        app.signIn()
        app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_header_wallet))
        app.tap(app.text(R.string.profile_menu_item_bonus_account))
        app.tap(app.text(R.string.code_password_setup_enable_button))
        // The same code is entered on the create step and on the confirm step, so setup ends on
        // the confirm button.
        enterCode(app.text(R.string.code_password_setup_create_code_title), "2580")
        enterCode(app.text(R.string.code_password_setup_confirm_code_title), "2580")
        app.tap(app.text(R.string.code_password_setup_confirm_button))
        app.waitShown(app.text(R.string.bonus_account_card_substring))
        // The seeded member's balance as the stub backend serves it.
        app.waitShown("124.5 €")
        app.waitShown(app.text(R.string.bonus_account_category_accrual))
        app.waitShown(app.text(R.string.bonus_account_category_transfer_from_another_person))
        // Log lines carry the method, path and status, so this proves the code was posted and
        // answered with 200.
        assertTrue(app.backend.requests.contains("POST v1/account/secure-code 200"))
    }
}
