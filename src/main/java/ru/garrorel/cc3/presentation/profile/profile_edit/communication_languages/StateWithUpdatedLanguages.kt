/*
 * Reducer applied after an item click: swaps in the re-checked list and recomputed accept flag,
 * keeping every other state field unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal class StateWithUpdatedLanguages(
    private val updatedLanguages: List<State.CommunicationLanguageViewObject>,
    private val isAcceptButtonEnable: Boolean,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            languages = updatedLanguages,
            isAcceptButtonEnable = isAcceptButtonEnable,
        )
}
