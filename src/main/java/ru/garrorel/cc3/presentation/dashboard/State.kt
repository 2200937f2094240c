/*
 * Holds the dashboard's UI state: its bottom navigation items and an optional error cover whose
 * retryIntent is the Intent to send again.
 */
package ru.garrorel.cc3.presentation.dashboard

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

/**
 * State — единый источник правды для DashboardScreen.
 *
 * `coverState` — nullable, null = контент показываем без
 * перекрытия.
 */
data class State(
    val bottomItems: List<BottomItemViewObject> = listOf(),
    val coverState: CoverState? = null,
) {
    sealed interface CoverState {
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }

    data class BottomItemViewObject(
        val title: Int,
        val icon: Int,
        val badge: String = "",
        val screen: BottomScreen,
    ) {
        /**
         * ClickBottomNavigationIntent carries one of these values, so the set of screens it can
         * name is this enum.
         */
        enum class BottomScreen {
            HOME, CATALOG, CART, FAVORITE, PROFILE
        }
    }
}
