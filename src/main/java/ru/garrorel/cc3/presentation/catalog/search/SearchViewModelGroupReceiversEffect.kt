/*
 * Maps any state to the effect that navigates to group receivers.
 */
package ru.garrorel.cc3.presentation.catalog.search

@Suppress("NestedLambdaShadowedImplicitParameter")
internal object SearchViewModelGroupReceiversEffect : (State) -> Effect {

    override operator fun invoke(state: State) = Effect.NavigateToGroupReceiversEffect
}
