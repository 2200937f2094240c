package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Effect mapper that always returns a toast with the common app error string, whatever the state.
 */
internal object ShowErrorToastEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.ShowToastEffect(
            text = UiText(R.string.app_error_common),
        )
    }
}
