/*
 * Suspending callback that writes the cart and recommendation from each emitted pair into the view
 * model's fields, for use as an onEach action.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class StoreCartAfterAllRecommendedDelete(
    private val model: CartViewModel
) : suspend (Pair<Cart, Recommendation>) -> Unit {

    override suspend fun invoke(pair: Pair<Cart, Recommendation>) {
        model._cart = pair.first
        model._recommendation = pair.second
    }

}
