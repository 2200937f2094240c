/*
 * Covers the product availability screen reached from product 102's details. One test refuses the
 * location permission and checks the offices' stock levels and the address search. Another grants
 * the permission without a location fix. The last registers fake handlers for dial and mail links,
 * then checks the intents started from an office's details. Permission requests and started
 * activities are read and answered through Robolectric shadows.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.tapText
import ru.garrorel.cc3.presentation.catalog.waitForItem
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.catalog.waitGone
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class OfficesAvailabilityTest {
    @get:Rule
    val app = AppRule()

    /**
     * Returns the scenario so a test can answer the permission request on the activity.
     */
    private fun openAvailability(): ActivityScenario<MainActivity> {
        app.signIn()
        val scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_catalog))
        app.click("Вода и минералы")
        app.click("Минералы")
        // "90 саше" is the product card's name in the mineral list.
        app.tapText("90 саше")
        app.waitFor("Code 102")
        app.tapText(app.text(R.string.product_details_availability_title))
        return scenario
    }

    @Test
    fun officesHoldingTheProductWithoutLocationAndSearched() {
        val scenario = openAvailability()
        // The location permission is asked; the user refuses it, so the offices keep the server's order.
        app.eventually {
            var asked = false
            scenario.onActivity { asked = shadowOf(it).lastRequestedPermission != null }
            asked
        }
        scenario.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            // Delivers a refusal for every requested permission, reusing the request's code.
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        app.waitForRequest("GET v1/catalog/product/availability/102 200")
        app.waitForItem("Company office No. 1", app.text(R.string.offices_availability_medium))
        app.waitForItem("Distributor office No. 3", app.text(R.string.offices_availability_none))
        // The search keeps the offices whose address holds the text.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("Таллин")
        // Offices whose address lacks the text drop out, so no text with "Рига" remains.
        app.waitGone("Рига")
    }

    @Test
    fun withLocationGrantedButNoFixTheOfficesStillShow() {
        // Robolectric has no Play services: the fused location fails and the 2 s wait for a fix runs out.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        openAvailability()
        app.waitForRequest("GET v1/catalog/product/availability/102 200")
        app.waitForItem("Partner point No. 4", app.text(R.string.offices_availability_much))
    }

    @Test
    fun officeDetailsCallAndWrite() {
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The handlers must be registered before the taps, or the dial and mail intents would have
        // nothing to resolve to.
        handles(Intent.ACTION_DIAL, "tel")
        handles(Intent.ACTION_SENDTO, "mailto")
        openAvailability()
        app.click("Company office No. 1")
        app.tap("+371 2000 0010")
        // Takes the oldest started intent not yet read, so the order of taps matters.
        val dial = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Spaces in the tel data come back encoded as %20 and are turned back into spaces for the
        // comparison.
        assertEquals("tel:+371 2000 0010", dial.data.toString().replace("%20", " "))
        app.tap("riga@example.com")
        val mail = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:riga@example.com", mail.dataString)
    }

    /** An installed app that takes [action] on [scheme] links, so the screen's intents resolve. */
    private fun handles(action: String, scheme: String) {
        // A made-up component per scheme, added only if the package manager does not have it yet.
        val activity = ComponentName("org.example.$scheme", "org.example.$scheme.Handler")
        shadowOf(app.context.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.context.packageManager).addIntentFilterForActivity(
            activity, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) }
        )
    }
}
