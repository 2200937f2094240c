/*
 * Stores the switch values the update sent in State's first property.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal class ToggledSubscriptionsReducer(
    private val toggledSubscriptions: State.SubscriptionEmailViewObject
) : (State) -> State by {
    it.copy(toggledSubscriptions)
}
