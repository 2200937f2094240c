/*
 * Reducer applied after a load: replaces the language list and accept flag, leaving the cover and
 * other fields as they were.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal class StateWithLanguages(
    private val languageViewObjects: List<State.CommunicationLanguageViewObject>,
    private val isAcceptButtonEnable: Boolean,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(languages = languageViewObjects, isAcceptButtonEnable = isAcceptButtonEnable)
}
