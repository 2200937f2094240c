/*
 * Stateless singleton that always yields a toast effect with the deliveries location error string,
 * ignoring state.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object LocationErrorToast : (State) -> Effect {
    override fun invoke(state: State): Effect {
        val text = UiText(R.string.deliveries_location_error)
        return Effect.ShowToastEffect(text)
    }
}
