package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import kotlin.reflect.typeOf
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.screens.navtypes.SectionListNavType
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.base.navigation.SectionArgument
import ru.garrorel.cc3.presentation.catalog.categories.CategoriesScreen
import ru.garrorel.cc3.presentation.catalog.offices_availability.details.OfficesAvailabilityDetailsScreen
import ru.garrorel.cc3.presentation.catalog.offices_availability.list.OfficesAvailabilityListScreen
import ru.garrorel.cc3.presentation.catalog.product_details.ProductDetailsScreen
import ru.garrorel.cc3.presentation.catalog.product_list.ProductListScreen
import ru.garrorel.cc3.presentation.catalog.search.SearchScreen
import ru.garrorel.cc3.presentation.catalog.sections.SectionsScreen

/**
 * parentNavController handles restartApp, Calculator and Login, which are reached through the
 * parent controller; currentNavController moves between the screens of this graph.
 */
fun NavGraphBuilder.catalog(
    parentNavController: NavHostController,
    currentNavController: NavHostController
) {
    navigation<Catalog>(startDestination = Catalog.Sections::class) {
        // Each callback is remembered with its controller as the key, so the lambda keeps the same
        // identity across recompositions and is rebuilt only when that controller changes.
        composable<Catalog.Sections> {
            // Only the name and code of each Section are put into the route, so Categories
            // receives no other Section fields.
            SectionsScreen(
                onSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                onCategory = remember(currentNavController) {{ name: String, elements: List<Section> ->
                    currentNavController.navigate(
                        Catalog.Categories(
                            name = name,
                            sections = elements.map { SectionArgument(it.name, it.code) },
                        ),
                    )
                }},
                onBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                onStoreCodeClick = remember(parentNavController) {{
                    // A store code click restarts the app through the parent controller, not this
                    // graph's controller.
                    parentNavController.restartApp()
                }},
            )
        }
        // Categories carries a List<SectionArgument> in its route. Type-safe navigation has no
        // built-in type for that list, so SectionListNavType must be registered here or navigating
        // to Categories fails at runtime.
        composable<Catalog.Categories>(
            typeMap = mapOf(
                typeOf<List<SectionArgument>>() to SectionListNavType
            )
        ) {
            // Every product list opened from a category gets the fixed routeCode "CATEGORY".
            CategoriesScreen(
                onBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                onSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                onProductList = remember(currentNavController) { { code ->
                    currentNavController.navigate(
                        Catalog.ProductList(
                            routeCode = "CATEGORY",
                            productsCode = code,
                        ),
                    )
                }},
            )
        }
        composable<Catalog.ProductList> {
            ProductListScreen(
                onBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                onSearch = remember(currentNavController) {{
                    currentNavController.navigate(Catalog.Search)
                }},
                onProductDetails = remember(currentNavController) {{ code ->
                    currentNavController.navigate(Catalog.ProductDetails(code))
                }},
                onPhoneDetails = remember(currentNavController) {{
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                onStoreCodeClick = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        composable<Catalog.ProductDetails> {
            // An analog click pushes another ProductDetails on top of this one, so back returns to
            // the product it was opened from.
            ProductDetailsScreen(
                onBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                onMainPhoneClick = remember(currentNavController) {{
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                onReserveQuantityClick = remember(currentNavController) {{ productsCode ->
                    currentNavController.navigate(Catalog.OfficesAvailability.List(productsCode))
                }},
                onCalculatorClick = remember(parentNavController) {{
                    parentNavController.navigate(Calculator)
                }},
                onAnalogClick = remember(currentNavController) {{ productsCode ->
                    currentNavController.navigate(Catalog.ProductDetails(productsCode))
                }},
                onCartClick = remember(currentNavController) {{
                    // Cart is reached by switching the navigation bar to it rather than by pushing
                    // it onto this back stack.
                    currentNavController.switchNavigationBar(Cart())
                }},
                onLoginClick = remember(parentNavController) {{
                    parentNavController.navigate(Login(fromProductDetails = true))
                }},
                onStoreCodeClick = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        composable<Catalog.Search> {
            SearchScreen(
                onBack = remember(currentNavController) {{
                    currentNavController.popBackStack()
                }},
                onMainPhoneClick = remember(currentNavController) {{
                    currentNavController.navigate(Profile.GroupReceivers)
                }},
                onProductDetails = remember(currentNavController) {{ code ->
                    currentNavController.navigate(Catalog.ProductDetails(code))
                }},
                onStoreCodeClick = remember(parentNavController) {{
                    parentNavController.restartApp()
                }}
            )
        }
        // Navigating to OfficesAvailability.List(productsCode) enters this nested graph, whose
        // start destination is List.
        navigation<Catalog.OfficesAvailability>(
            startDestination = Catalog.OfficesAvailability.List::class
        ) {
            composable<Catalog.OfficesAvailability.List> {
                // The Details route receives every shown field of the selected office as an
                // argument, with data.isSales passed as isSupplier.
                OfficesAvailabilityListScreen(
                    onBack = remember(currentNavController) {{
                        currentNavController.popBackStack()
                    }},
                    onDetails = remember(currentNavController) {{ data ->
                        currentNavController.navigate(
                            Catalog.OfficesAvailability.Details(
                                isSupplier = data.isSales,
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
                    onStoreCodeClick = remember(parentNavController) {{
                        parentNavController.restartApp()
                    }},
                )
            }
            composable<Catalog.OfficesAvailability.Details> {
                OfficesAvailabilityDetailsScreen(
                    onBack = remember(currentNavController) {{
                        currentNavController.popBackStack()
                    }},
                )
            }
        }
    }
}
