/*
 * Receives each upstream value, casts it to a pair whose second element is a Recommendation, and
 * emits the model's state update built from UpdateSelectedTab with that recommendation.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class RecommendationCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: CartViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        with(value as Pair<*, Recommendation>) {
            collector.emit(
                model.state(
                    UpdateSelectedTab(model, second)
                )
            )
        }
    }

}
