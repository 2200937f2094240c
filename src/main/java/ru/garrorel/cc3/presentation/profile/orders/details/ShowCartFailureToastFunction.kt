/*
 * Effect builder that returns a toast effect showing the cart_adding_failed string resource,
 * whatever the state is.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ShowCartFailureToastFunction : (State) -> Effect {
    override fun invoke(state: State) =
        Effect.ShowToastEffect(UiText(R.string.cart_adding_failed))
}
