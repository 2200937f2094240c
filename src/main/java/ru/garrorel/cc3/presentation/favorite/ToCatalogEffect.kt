/*
 * Effect builder that ignores the state and always requests catalog navigation.
 */
package ru.garrorel.cc3.presentation.favorite

internal object ToCatalogEffect : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateToCatalogEffect
    }
}
