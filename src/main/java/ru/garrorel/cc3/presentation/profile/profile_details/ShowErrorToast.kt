/*
 * Ignores the state and always yields a toast with the common app-error string.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object ShowErrorToast : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.ShowToastEffect(UiText(R.string.app_error_common))
}
