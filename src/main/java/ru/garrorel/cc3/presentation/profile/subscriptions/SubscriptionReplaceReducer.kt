/*
 * Stores the loaded subscription as a view object in State's first property; with(viewModel)
 * supplies the receiver toObject needs.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import ru.garrorel.cc3.domain.base.entities.profile.Subscription

internal class SubscriptionReplaceReducer(
    private val viewModel: SubscriptionEmailViewModel,
    private val subscription: Subscription
) : (State) -> State by {
    it.copy(with(viewModel) { subscription.toObject() })
}
