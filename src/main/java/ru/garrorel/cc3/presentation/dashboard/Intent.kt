package ru.garrorel.cc3.presentation.dashboard

/**
 * Intents — намерения пользователя. Использование sealed вместо
 * интерфейса даёт exhaustive when в reduce → компилятор
 * заставляет обработать каждый вариант.
 */
sealed class Intent {

    data object FirstBindIntent : Intent()
    /**
     * Carries the tapped tab as a BottomScreen, so adding an enum value widens this intent.
     */
    data class ClickBottomNavigationIntent(val screen: State.BottomItemViewObject.BottomScreen) : Intent()
}
