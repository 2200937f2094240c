/*
 * A sealed set of outcomes the screen can act on, so a when over Effect can cover every case
 * without an else branch.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object RestartAppEffect : Effect()
    data class NavigateToDetailsEffect(val data: DetailsData): Effect()
    /**
     * The permission is named by a plain string.
     */
    data class RequestPermissionEffect(val permission: String) : Effect()
}
