/*
 * Writes each emitted cart and recommendation into the view model's fields. The delete-recommended
 * handler runs it in onEach before the state mapping.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class StoreCartAfterRecommendedDelete(
    private val model: CartViewModel
) : suspend (Pair<Cart, Recommendation>) -> Unit {

    override suspend fun invoke(pair: Pair<Cart, Recommendation>) {
        model._cart = pair.first
        model._recommendation = pair.second
    }

}
