/*
 * Puts the screen into search mode: drops the selected consultant, takes the button flag and
 * languages from the constructor, and switches the cover to Search.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

class SearchStateReducer(
    private val isNextButtonEnable: Boolean,
    private val updatedLanguages: List<State.CommunicationLanguageViewObject>
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            consultant = null,
            isNextButtonEnable = isNextButtonEnable,
            languages = updatedLanguages,
            coverState = State.CoverState.Search
        )
    }
}
