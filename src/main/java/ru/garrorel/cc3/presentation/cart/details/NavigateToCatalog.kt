/*
 * Effect producer that ignores the state and requests catalog navigation.
 */
package ru.garrorel.cc3.presentation.cart.details

object NavigateToCatalog : ((State) -> Effect) {
        override fun invoke(s: State) = Effect.NavigateToCatalogEffect
    }
