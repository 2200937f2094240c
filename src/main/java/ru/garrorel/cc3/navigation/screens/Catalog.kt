/*
 * Declares the typed routes of the catalog flow and registers each route in a nested navigation
 * graph. Each route is a @Serializable object or data class, so Navigation Compose turns its
 * fields into route arguments and reads them back on the destination. @SerialName sets the
 * argument key. catalog() nests the graph under Catalog and starts it at Sections, and it nests a
 * second graph under OfficesAvailability that starts at List. Screens get callbacks instead of
 * controllers: moves inside the flow go through currentNavController, while restart, login and the
 * calculator go through parentNavController.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.screens.navtypes.SectionListNavType
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.base.navigation.SectionArgument
import ru.garrorel.cc3.presentation.catalog.categories.CategoriesScreen
import ru.garrorel.cc3.presentation.catalog.offices_availability.details.OfficesAvailabilityDetailsScreen
import ru.garrorel.cc3.presentation.catalog.offices_availability.list.OfficesAvailabilityListScreen
import ru.garrorel.cc3.presentation.catalog.product_details.ProductDetailsScreen
import ru.garrorel.cc3.presentation.catalog.product_list.ProductListScreen
import ru.garrorel.cc3.presentation.catalog.search.SearchScreen
import ru.garrorel.cc3.presentation.catalog.sections.SectionsScreen

/**
 * Catalog itself is the route of the whole graph, and its nested types are the destinations inside
 * it.
 */
@Serializable
data object Catalog : Screen {

    /**
     * Because canBack has a default, Sections can be the start destination given only by its
     * class, and in that case it reads false.
     */
    @Serializable
    data class Sections(
        @SerialName("can_back")
        val canBack: Boolean = false
    ) : Screen

    /**
     * sections is a list of a custom type, so the Categories destination must register
     * SectionListNavType for it in typeMap, or the route cannot be encoded.
     */
    @Serializable
    data class Categories(
        @SerialName("parent_name")
        val parentName: String,
        val sections: List<SectionArgument>
    ) : Screen

    @Serializable
    data object Search : Screen

    @Serializable
    data class ProductDetails(
        @SerialName("product_id")
        val productId: Long,
    ) : Screen

    /**
     * Both fields are plain strings, and the only caller in this graph sends type "CATEGORY" with
     * the chosen category code.
     */
    @Serializable
    data class ProductList(
        val type: String,
        val code: String,
    ) : Screen

    /**
     * This object is the route of a nested graph, not a screen of its own, and it groups the
     * office list and office details.
     */
    @Serializable
    data object OfficesAvailability : Screen {

        @Serializable
        data class List(
            @SerialName("product_id")
            val productId: Long,
        ) : Screen

        /**
         * Details carries every shown field of the office as a route argument rather than an id,
         * and availability travels under the key "quantity".
         */
        @Serializable
        data class Details(
            @SerialName("is_sales") val isSales: Boolean,
            @SerialName("name_id") val nameId: Int,
            @SerialName("opening_hours") val openingHours: String,
            val address: String,
            @SerialName("quantity") val availability: Int,
            // Qualified because the nested List screen shadows the collection type here
            val emails: kotlin.collections.List<String>,
            val phones: kotlin.collections.List<String>,
            val latitude: String,
            val longitude: String,
        ) : Screen
    }
}

/**
 * Adds the catalog graph to the caller's builder. Each callback is wrapped in remember keyed on
 * the controller it uses, so a screen keeps the same lambda across recompositions until that
 * controller changes.
 */
fun NavGraphBuilder.catalog(
    parentNavController: NavHostController,
    currentNavController: NavHostController
) {
    navigation<Catalog>(startDestination = Catalog.Sections::class) {
        composable<Catalog.Sections> {
            // navigateToCategories keeps only the name and code of each Section. For example, two
            // sections become two SectionArgument values in a Categories route, with the parent
            // name beside them.
            SectionsScreen(
                navigateToSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                navigateToCategories = remember(currentNavController) {{ name: String, elements: List<Section> ->
                    currentNavController.navigate(
                        Catalog.Categories(
                            parentName = name,
                            sections = elements.map { SectionArgument(it.name, it.code) },
                        ),
                    )
                }},
                navigateBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                restartApp = remember(parentNavController) {{
                    parentNavController.restartApp()
                }},
            )
        }
        // The typeOf key must match the declared type of Categories.sections exactly,
        // List<SectionArgument>, for the custom NavType to be used for that argument.
        composable<Catalog.Categories>(
            typeMap = mapOf(
                typeOf<List<SectionArgument>>() to SectionListNavType
            )
        ) {
            // Categories never picks a product list type itself: navigateToProductList always
            // pairs the selected code with the fixed type "CATEGORY".
            CategoriesScreen(
                navigateBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                navigateToSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                navigateToProductList = remember(currentNavController) { { code ->
                    currentNavController.navigate(
                        Catalog.ProductList(
                            type = "CATEGORY",
                            code = code,
                        ),
                    )
                }},
            )
        }
        // ProductList reads its type and code from its own route arguments, and it leads on to
        // product details by id.
        composable<Catalog.ProductList> {
            ProductListScreen(
                navigateBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                navigateToSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                navigateToProductDetails = remember(currentNavController) {{ code ->
                    currentNavController.navigate(Catalog.ProductDetails(code))
                }},
                navigateToGroupReceivers = remember(currentNavController) {{
                    // GroupReceivers is pushed on this flow's controller, so it lands on the same
                    // back stack as the catalog screens, not the parent's.
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                restartApp = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        // ProductDetails can open another ProductDetails, and each such move pushes a new entry,
        // so popping back returns to the product seen before.
        composable<Catalog.ProductDetails> {
            ProductDetailsScreen(
                navigateBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                navigateToGroupReceivers = remember(currentNavController) {{
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                navigateToOfficesAvailability = remember(currentNavController) {{ productsCode ->
                    currentNavController.navigate(Catalog.OfficesAvailability.List(productsCode))
                }},
                navigateToDeliveryCalculator = remember(parentNavController) {{
                    // The calculator is reached through the parent controller, so it replaces the
                    // whole host of this flow instead of stacking inside it.
                    parentNavController.navigate(Calculator)
                }},
                navigateToProduct = remember(currentNavController) {{ productsCode ->
                    currentNavController.navigate(Catalog.ProductDetails(productsCode))
                }},
                navigateToCart = remember(currentNavController) {{
                    // The cart is reached through switchNavigationBar on the current controller,
                    // not through a plain navigate call.
                    currentNavController.switchNavigationBar(Cart())
                }},
                navigateToLogin = remember(parentNavController) {{
                    // canBack = true is passed here so that Login is opened with back navigation
                    // enabled when the product screen asks for it.
                    parentNavController.navigate(Login(canBack = true))
                }},
                restartApp = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        // Search is reachable from Sections, Categories and ProductList, and it leads only to
        // product details or group receivers.
        composable<Catalog.Search> {
            SearchScreen(
                navigateBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                navigateToGroupReceivers = remember(currentNavController) {{
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                navigateToProduct = remember(currentNavController) {{ code ->
                    currentNavController.navigate(Catalog.ProductDetails(code))
                }},
                restartApp = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        // List is the start destination of this nested graph, so navigating to
        // OfficesAvailability.List(productId) enters the graph at that screen.
        navigation<Catalog.OfficesAvailability>(
            startDestination = Catalog.OfficesAvailability.List::class
        ) {
            composable<Catalog.OfficesAvailability.List> {
                // The Details route receives every shown field of the selected office as an
                // argument, with data.isSales passed as isSales.
                OfficesAvailabilityListScreen(
                    navigateBack = remember(currentNavController) {{
                        currentNavController.popBackStack()
                    }},
                    navigateToDetails = remember(currentNavController) {{ data ->
                        currentNavController.navigate(
                            Catalog.OfficesAvailability.Details(
                                isSales = data.isSales,
                                nameId = data.nameId,
                                openingHours = data.openingHours,
                                address = data.address,
                                availability = data.availability,
                                emails = data.emails,
                                phones = data.phones,
                                latitude = data.latitude,
                                longitude = data.longitude,
                            )
                        )
                    }},
                    restartApp = remember(parentNavController) {{
                        parentNavController.restartApp()
                    }},
                )
            }
            // Details gets only a back callback, because everything it shows comes from its own
            // route arguments.
            composable<Catalog.OfficesAvailability.Details> {
                OfficesAvailabilityDetailsScreen(
                    navigateBack = remember(currentNavController) {{
                        currentNavController.popBackStack()
                    }},
                )
            }
        }
    }
}
