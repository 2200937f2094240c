/*
 * Maps a product click to a navigation effect and ignores the state.
 */
package ru.garrorel.cc3.presentation.catalog.search

class NavigateToProductFunction(private val intent: Intent.ClickItemProductIntent) : (State) -> Effect {
    override fun invoke(it: State): Effect = Effect.NavigateToProductEffect(intent.productId)
}
