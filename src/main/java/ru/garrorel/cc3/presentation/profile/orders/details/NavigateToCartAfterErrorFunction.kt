/*
 * Effect builder that returns NavigateToCartEffect whatever the state is; FailureSnapshotFunction
 * uses it.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object NavigateToCartAfterErrorFunction : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.NavigateToCartEffect
}
