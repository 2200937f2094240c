package ru.garrorel.cc3.presentation.catalog.offices_availability

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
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

    private fun openAvailability(): ActivityScenario<MainActivity> {
        app.signIn()
        val scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_catalog))
        app.click("Вода и минералы")
        app.click("Минералы")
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
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        app.waitForRequest("GET v1/catalog/product/availability/102 200")
        app.waitForItem("Company office No. 1", app.text(R.string.offices_availability_medium))
        app.waitForItem("Distributor office No. 3", app.text(R.string.offices_availability_none))
        // The search keeps the offices whose address holds the text.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("Таллин")
        app.waitGone("Рига")
        // Opening an office crashes in this build: Google Maps wants the Play services version meta-data that a Gradle
        // build merges into the manifest (com.google.android.gms.version), and src/main/AndroidManifest.xml lacks it.
    }

    @Test
    fun withLocationGrantedButNoFixTheOfficesStillShow() {
        // Robolectric has no Play services: the fused location fails and the 2 s wait for a fix runs out.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        openAvailability()
        app.waitForRequest("GET v1/catalog/product/availability/102 200")
        app.waitForItem("Partner point No. 4", app.text(R.string.offices_availability_much))
    }
}
