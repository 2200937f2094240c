/*
 * Exercises the sales offices screen for a member under the Latvian Russian configuration: the map
 * tab, the office list, office details and search. openOffices signs in, keeps the
 * ActivityScenario for later view inspection and permission callbacks, and reaches the screen
 * through the Profile tab. One test grants coarse location and registers a dialer so a tel link
 * can start an activity. The other denies the permission request and filters the list by text.
 * Both wait for the offices request to succeed before using the list.
 */
package ru.garrorel.cc3.presentation.profile.offices

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

/**
 * The sales offices (stubs/backend/data/offices.json), opened by a member in Latvia. Robolectric has no Google Play services: the map
 * view is created but draws nothing, and the device location is unknown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "+ru-rLV")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfficesTest {
    @get:Rule
    val app = AppRule()

    /**
     * Set by openOffices. Tests use it to reach the Activity's view tree and its permission
     * callback, so it must not be read before openOffices runs.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Clicks the icon button in the row of the node showing [text] (the phone and e-mail buttons of the office sheet). */
    private fun tapButtonBeside(text: String) {
        // The row is the bounds of the node showing the text. A button counts as beside it when
        // its centre's y lies within the row's top and bottom; for example, a phone text spanning
        // y 400..440 matches a button centred at y 420.
        val row = app.waitFor(text).fetchSemanticsNode().boundsInRoot
        // Icon buttons are told apart from labelled items by being clickable without a Text
        // property. first throws if no such node lies in the row.
        app.compose.onAllNodes(hasClickAction() and SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text) == null })
            .fetchSemanticsNodes().first { it.boundsInRoot.center.y in row.top..row.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the offices from the Profile tab. */
    private fun openOffices() {
        app.signIn()
        scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.click(app.text(R.string.profile_menu_item_offices))
        app.waitFor(app.text(R.string.sales_offices_maps_button))
    }

    @Test
    fun mapListAndOfficeDetails() {
        // Granted before the screen opens, so the screen finds the permission already held.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric's package manager has no dialer of its own. Registering an activity with an
        // ACTION_DIAL filter for the tel scheme lets the phone button's intent resolve and be
        // recorded as started.
        val dialer = ComponentName("org.example.dialer", "org.example.dialer.DialActivity")
        shadowOf(app.context.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.context.packageManager).addIntentFilterForActivity(
            dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") }
        )
        openOffices()
        // The list comes from this request, and waiting here keeps the later list clicks from
        // racing the load.
        app.waitUntil { "GET v1/offices 200" in app.backend.requests }
        // The map tab holds a Google map view.
        var hasMap = false
        // Walks the decor view tree depth-first for a MapView. The result leaves the callback
        // through the captured var.
        scenario.onActivity { activity ->
            fun View.find(): Boolean = this is MapView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).find() })
            hasMap = activity.window.decorView.find()
        }
        assertTrue(hasMap)

        app.click(app.text(R.string.sales_offices_list_button))
        app.waitFor("Рига, ул. Бривибас, 40")
        // Opens that office's details, which are expected to show its e-mail and the distributor
        // title.
        app.click("Вильнюс, пр. Гедимина, 12")
        app.waitFor("vilnius.partner@example.com")
        app.waitFor(app.text(R.string.sales_offices_office_distributor_title))
        tapButtonBeside("+370 600 00030")
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        app.waitUntil { shadowOf(app.context as Application).peekNextStartedActivity() != null }
        val dial = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel URI may encode spaces as %20, so they are turned back into spaces before
        // comparing.
        assertEquals("tel:+370 600 00030", dial.data.toString().replace("%20", " "))
    }

    @Test
    fun withoutLocationPermissionAndWithNothingFound() {
        openOffices()
        // No permission was granted, so the screen has requested one. Answering with
        // PERMISSION_DENIED through the Activity's own callback drives the denied path.
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        app.waitUntil { "GET v1/offices 200" in app.backend.requests }
        app.click(app.text(R.string.sales_offices_list_button))
        app.waitFor("Берлин, Фридрихштрассе, 90")
        // The first text field is the search box. The lowercase query must still find Tallinn, so
        // the match ignores case, and the Riga office must drop out.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("таллин")
        app.waitFor("Таллин, Нарвское ш., 7")
        assertEquals(0, app.compose.onAllNodes(hasText("Рига", substring = true)).fetchSemanticsNodes().size)
        // A city with no office empties the list and shows the empty-list message.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Нью-Йорк")
        app.waitFor(app.text(R.string.sales_offices_list_empty))
    }
}
