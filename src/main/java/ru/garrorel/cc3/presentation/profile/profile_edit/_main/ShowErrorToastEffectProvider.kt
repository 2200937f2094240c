/*
 * Ignores the state and returns a toast effect whose text is the common app error string resource,
 * wrapped in UiText.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ShowErrorToastEffectProvider : (State) -> Effect {
    override fun invoke(state: State) = Effect.ShowToastEffect(
        text = UiText(R.string.app_error_common)
    )
}
