/*
 * Sealed set of orders list screen intents covering the first bind, back and catalog clicks, order
 * item clicks by id, and tab changes by index.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

sealed class Intent {
    data object FirstBindIntent: Intent()
    data object ClickBackAppBarIntent: Intent()
    data object ClickButtonNavigateToCatalogIntent: Intent()
    data class ClickItemOrderIntent(val id: Long): Intent()
    data class ChangeTabOrderIntent(val tabIndex: Int): Intent()
}
