/*
 * Effect factory that navigates to languages for the given delivery's id, ignoring state.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class DeliveryNavigation(private val delivery: Delivery) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToLanguagesEffect(delivery.id)
}
