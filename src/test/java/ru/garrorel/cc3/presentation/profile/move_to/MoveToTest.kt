/*
 * Checks the two relocation screens reached from the Personal account section of the profile menu,
 * each under a device configuration with a different region qualifier. The shared helper signs in,
 * launches and opens the given menu item. Each test then waits for the texts that identify its
 * screen.
 */
package ru.garrorel.cc3.presentation.profile.move_to

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.garrorel.cc3.presentation.profile.openFromProfileMenu
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/** The relocation pages, listed under Profile > Personal account for a device in the USA or Canada. */
@RunWith(RobolectricTestRunner::class)
class MoveToTest {
    @get:Rule
    val app = AppRule()

    /**
     * The item label arrives already resolved from resources under the test's qualifiers, so each
     * test chooses which relocation entry to open.
     */
    private fun openFromMenu(item: String) {
        app.signIn()
        app.launch()
        app.openFromProfileMenu(app.text(R.string.profile_menu_header_personal_account), item)
    }

    @Test
    @Config(qualifiers = "+en-rUS")
    fun moveToUsa() {
        openFromMenu(app.text(R.string.profile_menu_item_relocation_to_usa))
        app.waitFor(app.text(R.string.move_to_usa_title))
        app.waitFor(app.text(R.string.move_to_usa_description_not_distributor))
        app.waitFor(app.text(R.string.move_to_usa_button_text))
    }

    @Test
    @Config(qualifiers = "+en-rCA")
    fun moveToCanada() {
        // Under +en-rCA the Canada entry is expected instead, and its screen is recognised by the
        // SIN field label.
        openFromMenu(app.text(R.string.profile_menu_item_relocation_to_canada))
        app.waitFor(app.text(R.string.move_to_canada_title))
        app.waitFor(app.text(R.string.move_to_canada_sin_label))
    }
}
