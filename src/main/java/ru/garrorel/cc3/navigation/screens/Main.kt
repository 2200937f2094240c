/*
 * Builds the main tab's navigation: a nested graph routed by Main that starts at Details and also
 * holds QuickActions, plus a separate Stories destination. Each destination turns screen events
 * into navigate calls on one of two controllers: parentNavController for destinations outside the
 * tab, such as language change, web views, support, stories, registration and restart, and
 * currentNavController for catalog and profile screens inside it. Stories is opened through the
 * parent controller, so its destination has to be in that controller's graph, which stories()
 * supplies when called on that graph's builder.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import kotlinx.serialization.Serializable

import com.coralclub.distribution.app3.R

import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.main.MainScreen
import ru.garrorel.cc3.presentation.main.quick_actions.QuickActionsScreen
import ru.garrorel.cc3.presentation.main.stories.StoriesScreen

@Serializable
object Main : Screen {
    @Serializable
    data object Details : Screen

    @Serializable
    data object QuickActions : Screen

    @Serializable
    data object Stories : Screen
}

fun NavGraphBuilder.main(parentNavController: NavHostController, currentNavController: NavHostController) {
    // Navigating to Main lands on Details because it is the start destination; Stories is
    // deliberately not registered inside this nested graph.
    navigation<Main>(startDestination = Main.Details::class) {
        composable<Main.Details> {
            val onLanguageClick = { parentNavController.navigate(Languages.Change) }
            val onSearchClick = { currentNavController.navigate(Catalog.Search) }
            val onNotificationsClick = { currentNavController.navigate(Profile.Notifications) }
            // canBack = true is sent as a route argument to the sections screen.
            val onSectionsClick = { currentNavController.navigate(Catalog.Sections(canBack = true)) }
            // The route carries the enum's name as a String, not the enum itself, so the receiving
            // side has to map it back by name.
            val onProductListClick = { type: ProductListType, code: String ->
                currentNavController.navigate(Catalog.ProductList(type.name, code))
            }
            val onProductDetailsClick = { productId: Long ->
                currentNavController.navigate(Catalog.ProductDetails(productId))
            }
            val onQuickActionsClick = { currentNavController.navigate(Main.QuickActions) }
            // Web-view actions and registration go through the parent controller, while profile
            // actions stay in this tab; any type not listed hits else and does nothing.
            val onQuickActionClick = { quickActionType: QuickActionType ->
                when (quickActionType) {
                    QuickActionType.MARKUP -> parentNavController.navigate(
                        Webview(title = R.string.webview_markup_title, path = "structure/markup")
                    )

                    QuickActionType.CONTACTS -> currentNavController.navigate(Profile.Contacts)
                    QuickActionType.ORDER_HISTORY -> parentNavController.navigate(
                        Webview(title = R.string.webview_orders_title, path = "shop/orders")
                    )

                    QuickActionType.GROUP_RECEIVERS -> currentNavController.navigate(Profile.GroupReceivers)
                    QuickActionType.BONUS_MOVEMENT -> currentNavController.navigate(Profile.BonusAccount)
                    QuickActionType.TRANSFER_BONUSES -> currentNavController.navigate(Profile.BonusTransfer)
                    QuickActionType.TRANSFER_ACCOUNT_MANAGER -> currentNavController.navigate(Profile.TransferManage)
                    QuickActionType.TRANSFER_ACCOUNT_DETAILS -> currentNavController.navigate(Profile.TransferDetails)
                    QuickActionType.FILE_STORAGE -> currentNavController.navigate(Profile.FileStorage)
                    QuickActionType.SALES_OFFICES -> currentNavController.navigate(Profile.Offices)
                    // Registration opens the same registration as the profile menu's item.
                    QuickActionType.REGISTRATION -> parentNavController.navigate(RegistrationExistingUser)
                    else -> {}
                }
            }
            val onSupportClick = { parentNavController.navigate(Support) }
            // The story id is discarded because the Stories route takes no argument.
            val onStoriesClick = { _: Long -> parentNavController.navigate(Main.Stories) }
            val onGroupReceiversClick = { currentNavController.navigate(Profile.GroupReceivers) }
            // The wallet is passed as its enum name String, and the same applies to
            // onCodePasswordAccessClick.
            val onCodePasswordSettingClick = { it: WalletId ->
                currentNavController.navigate(Profile.CodePasswordSetting(it.name))
            }
            val onCodePasswordAccessClick = { it: WalletId ->
                currentNavController.navigate(Profile.CodePasswordAccess(it.name))
            }
            val onRestartClick = { parentNavController.restartApp() }

            MainScreen(
                navigateToLocale = onLanguageClick,
                navigateToSearch = onSearchClick,
                navigateToNotifications = onNotificationsClick,
                navigateToCatalog = onSectionsClick,
                navigateToProductList = onProductListClick,
                navigateToProduct = onProductDetailsClick,
                navigateToQuickActions = onQuickActionsClick,
                navigateFromService = onQuickActionClick,
                navigateToSupport = onSupportClick,
                navigateToStories = onStoriesClick,
                navigateToGroupReceivers = onGroupReceiversClick,
                navigateToSetupCode = onCodePasswordSettingClick,
                navigateToAuthCode = onCodePasswordAccessClick,
                restartApp = onRestartClick
            )
        }
        composable<Main.QuickActions> {
            // popBackStack on the tab's controller returns to whatever opened QuickActions,
            // normally Details.
            val onBackPressed: () -> Unit = { currentNavController.popBackStack() }
            QuickActionsScreen(navigateBack = onBackPressed)
        }
    }
}

/**
 * Registers Stories as a plain destination on whichever builder receives this call, with back
 * handled by popping the given controller.
 */
fun NavGraphBuilder.stories(navController: NavHostController) {
    composable<Main.Stories> {
        val onBackPressed: () -> Unit = { navController.popBackStack() }
        StoriesScreen(navigateBack = onBackPressed)
    }
}
