/*
 * Wraps a flow of cart-and-recommendation pairs as a flow of state-reducer and effect pairs. Each
 * collect call collects the source through a new RecommendationCollector tied to the view model.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class RecommendationUpdateFlow(
    private val flow: Flow<Pair<Cart, Recommendation>>,
    private val model: CartViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = flow.collect(RecommendationCollector(collector, model))

}
