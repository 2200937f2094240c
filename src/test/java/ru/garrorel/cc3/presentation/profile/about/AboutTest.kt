/*
 * Signs in, reaches the About screen through the Profile menu, and checks the version texts and
 * the developer menu hidden behind a long press.
 */
package ru.garrorel.cc3.presentation.profile.about

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.BuildConfig
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** About the app (Profile > Support > About the app): the version, and the dev menu behind a long press on the logo. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun versionAndDevMenu() {
        app.signIn()
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_support), app.text(R.string.profile_menu_item_about_application))
        app.waitFor(app.text(R.string.application_version_app_version))
        // The version is read from the build's BuildConfig, so the check follows whatever
        // VERSION_NAME the build sets.
        app.waitFor(BuildConfig.VERSION_NAME)
        app.waitFor(app.text(R.string.application_version_support))
        // The first node with a long-click action is pressed. performTouchInput sends a real press
        // held past the long-press timeout, which goes through the app's gesture handling rather
        // than calling the action directly.
        app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))[0].performTouchInput { longClick() }
        app.waitFor(app.text(R.string.dev_menu_title))
    }
}
