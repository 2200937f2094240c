package ru.garrorel.cc3.presentation.catalog.offices_availability.details

/**
 * The only effect: going back is signalled here, not kept in State.
 */
sealed class Effect {
    data object NavigateBackEffect : Effect()
}
