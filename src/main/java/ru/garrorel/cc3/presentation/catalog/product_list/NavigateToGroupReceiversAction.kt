/*
 * Maps any state to the navigate-to-group-receivers effect, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

internal object NavigateToGroupReceiversAction : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateToGroupReceiversEffect
}
