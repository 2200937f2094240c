/*
 * NavController helpers pass results between back stack entries through SavedStateHandle, switch
 * bottom-bar tabs and restart from Splash. sendResult writes into the previous entry, and
 * receiveResult reads from the current one, so a screen must send before popping and the caller
 * reads after becoming current again.
 */
package ru.garrorel.cc3.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.navigation.screens.Cart
import ru.garrorel.cc3.navigation.screens.Catalog
import ru.garrorel.cc3.navigation.screens.Favorite
import ru.garrorel.cc3.navigation.screens.Main
import ru.garrorel.cc3.navigation.screens.Profile
import ru.garrorel.cc3.navigation.screens.Splash
import ru.garrorel.cc3.presentation.base.navigation.Screen

val UPDATE_RESULT_KEY = ResultKey.resultKeyOf("update")

/**
 * Получение результата из back stack
 */
fun <T> NavController.receiveResult(key: ResultKey): T? {
    // remove makes each result readable once; null comes back when nothing is stored or there is
    // no current entry.
    return currentBackStackEntry?.savedStateHandle?.remove<T?>(key.value)
}

/**
 * Отправка результата в back stack
 */
fun <T> NavController.sendResult(key: ResultKey, result: T): Unit? {
    // Returns null instead of Unit when there is no previous entry, so a failed send is
    // detectable.
    return previousBackStackEntry?.savedStateHandle?.set(key.value, result)
}

/**
 * Переключение экранов в [BottomNavigation]
 */
fun NavController.switchNavigationBar(screen: Screen, restoreState: Boolean = true) {
    navigate(screen) {
        // Pops inclusively up to the first tab root in the stack, saving its state, so tabs do not
        // pile up and can be restored.
        currentBackStack.value.getFirstRoute()?.let { rootScreen ->
            popUpTo(rootScreen) {
                inclusive = true
                saveState = true
            }
        }
        launchSingleTop = true
        this@navigate.restoreState = restoreState
    }
}

/**
 * Получение первого [Screen] из [NavBackStackEntry]
 */
fun List<NavBackStackEntry>.getFirstRoute(): Screen? {
    return asSequence().filter {
        it.destination.route != null
    }.mapNotNull {
        when{
            it.destination.hasRoute(Main::class) -> Main
            it.destination.hasRoute(Catalog::class) -> Catalog
            // Cart is built through its constructor, unlike the other tab roots.
            it.destination.hasRoute(Cart::class) -> Cart()
            it.destination.hasRoute(Favorite::class) -> Favorite
            it.destination.hasRoute(Profile::class) -> Profile
            else -> null
        }
    }.firstOrNull()
}

/**
 * Перезапуск приложения
 */
fun NavController.restartApp(
    deliveryId: DeliveryId? = null,
    languageId: String? = null
) {
    navigate(Splash(deliveryId?.name, languageId)) {
        // Popping the whole graph inclusively leaves Splash as the only entry.
        popUpTo(graph.id) {
            inclusive = true
        }
    }
}
