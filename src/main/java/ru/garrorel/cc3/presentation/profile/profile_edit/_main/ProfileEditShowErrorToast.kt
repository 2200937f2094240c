/*
 * Ignores the state and returns a toast effect carrying the app's common error string resource.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object ProfileEditShowErrorToast : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.ShowToastEffect(UiText(R.string.app_error_common))
    }
}
