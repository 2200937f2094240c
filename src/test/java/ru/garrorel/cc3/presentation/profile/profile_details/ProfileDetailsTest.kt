/*
 * Covers the Profile tab of a signed-in member in Latvia: navigation from its menu, the balance
 * mask and sign-out. The mask is read through the app's own SubscribeBalanceMaskedUseCase from
 * Koin, so the tests check the stored state rather than what is drawn. Whether the eye can unmask
 * depends on the stub having an access code and a session whose access is still granted. Without
 * them, the eye leads to code setup and the balance stays masked.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.usecases.SubscribeBalanceMaskedUseCase
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The Profile tab of a member in Latvia: menu, balance mask, sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+ru-rLV")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDetailsTest {
    @get:Rule
    val app = AppRule()

    /** The eye icon beside the name: the first clickable node without text. */
    private fun tapBalanceEye() = app.compose.onAllNodes(
        hasClickAction() and SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null }
    )[0].performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Invokes the use case from Koin and awaits the value it yields, giving the current mask
     * state.
     */
    private fun isBalanceMasked() = app.await(app.koin<SubscribeBalanceMaskedUseCase>()())

    private fun openProfile() {
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.waitFor(app.text(R.string.profile_current_account))
    }

    @Test
    fun menuBalanceAndSignOut() {
        app.signIn()
        // The member entered the access code earlier today, so the balance follows the stored mask.
        app.backend.setSecureCode(code = "1234")
        // Every stub session keeps access for an hour from now, so the eye toggles the mask
        // without asking for the code.
        app.backend.state.sessions.values.forEach { it.accessGrantedUntil = LocalDateTime.now().plusHours(1) }
        val scenario = app.launch()
        // Presses back through the Activity's dispatcher to return to the Profile tab after each
        // opened screen.
        val back = { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        openProfile()

        // A section item opens its screen, a card opens its web page.
        app.tap(app.text(R.string.profile_menu_header_personal_account), substring = true)
        app.tap(app.text(R.string.profile_menu_item_privacy_security), substring = true)
        app.waitFor(app.text(R.string.privacy_security_hide_email))
        back()
        app.tap(app.text(R.string.profile_menu_items_orders), substring = true)
        app.waitUntil { "GET v1/web_views/shop/orders 200" in app.backend.requests }
        app.waitFor(app.text(R.string.webview_orders_title))
        back()

        // The eye flips the stored mask on each tap, from off to on and back to off.
        assertEquals(false, isBalanceMasked())
        tapBalanceEye()
        app.waitUntil { isBalanceMasked() }
        tapBalanceEye()
        app.waitUntil { !isBalanceMasked() }

        app.tap(app.text(R.string.profile_button_logout_text), substring = true)
        // The app restarts on the sign-in screen, with a new guest session.
        app.waitFor(app.text(R.string.authorization_login_label))
        assertTrue("DELETE v1/auth/session 200" in app.backend.requests)
        // The token the app now holds maps to no member in the stub, which is how the new guest
        // session is recognised.
        assertEquals(null, app.backend.sessionMemberId(app.await(app.koin<DataStoreSource>().getSessionToken())))
    }

    @Test
    fun balanceOfAMemberWithoutAccessCodeStaysMaskedAndAsksForACode() {
        app.signIn()
        app.launch()
        openProfile()
        // No access code is set, so the balance starts masked. The eye then opens code setup and
        // the mask stays on.
        assertTrue(isBalanceMasked())
        tapBalanceEye()
        app.waitFor(app.text(R.string.code_password_setup_enable_title))
        assertTrue(isBalanceMasked())
    }
}
