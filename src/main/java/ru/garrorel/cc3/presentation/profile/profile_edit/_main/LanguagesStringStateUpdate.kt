/*
 * Reducer that puts a ready-made consultation languages string into the profile in State and
 * leaves every other field unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class LanguagesStringStateUpdate(
    private val languagesString: String
) : (State) -> State {

    override fun invoke(
        state: State
    ): State {
        return state.copy(
            profile = state.profile.copy(
                consultationLanguages = languagesString
            )
        )
    }
}
