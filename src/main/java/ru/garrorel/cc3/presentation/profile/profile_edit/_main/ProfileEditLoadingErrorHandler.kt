/*
 * Maps any Throwable from a loading flow to the common error toast effect via model.effect,
 * without inspecting the error itself.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditLoadingErrorHandler(
    private val model: ProfileEditViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(error: Throwable): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect(ProfileEditShowErrorToast)
    }
}
