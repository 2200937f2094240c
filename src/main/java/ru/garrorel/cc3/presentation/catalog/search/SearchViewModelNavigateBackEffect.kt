/*
 * Maps any state to the back-navigation effect and ignores the state's contents.
 */
package ru.garrorel.cc3.presentation.catalog.search

@Suppress("NestedLambdaShadowedImplicitParameter")
internal object SearchViewModelNavigateBackEffect : (State) -> Effect {

    override operator fun invoke(state: State) = Effect.NavigateBackEffect
}
