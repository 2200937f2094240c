/*
 * Walks the catalog from the sections to a category's sub-categories, then into one with its
 * product count and products. It returns with the back icon beside the search field, checking each
 * level's requests and texts.
 */
package ru.garrorel.cc3.presentation.catalog.sections

import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.garrorel.cc3.presentation.catalog.iconsBeside
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun sectionsThenCategoriesThenProducts() {
        app.signIn()
        app.launch()
        app.click(app.text(R.string.bottom_bar_catalog))
        app.waitForRequest("GET v1/catalog/sections 200")
        app.click("Уход и красота")
        app.waitFor("Уход за лицом")
        app.waitFor("Уход за телом")
        app.click("Уход за лицом")
        app.waitForRequest("GET v1/catalog/sections/face 200")
        // The count text comes from the app's plural resource for two products.
        app.waitFor(app.context.resources.getQuantityString(R.plurals.app_product_count, 2, 2))
        app.waitFor("Мицеллярная вода, 200 мл")
        app.waitFor("Увлажняющий крем для лица")
        // Back to the sub-categories, then to the sections.
        app.iconsBeside(app.text(R.string.app_search_hint)).first().performClick()
        app.waitFor("Уход за телом")
        // A second back returns from the sub-categories to the section list.
        app.iconsBeside(app.text(R.string.app_search_hint)).first().performClick()
        app.waitFor("Для дома")
    }
}
