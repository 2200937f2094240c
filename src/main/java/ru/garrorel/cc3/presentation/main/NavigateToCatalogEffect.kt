/*
 * Maps any state to the same catalog-navigation effect, reading nothing from it.
 */
package ru.garrorel.cc3.presentation.main

private object NavigateToCatalogEffect : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToCatalog
}
