/*
 * Replaces the state's language list and button flag with precomputed values, leaving other fields
 * as copy keeps them.
 */
package ru.garrorel.cc3.presentation.delivery.languages

internal data class UpdateLanguagesState(
    private val newLanguages: List<State.LanguageViewObject>,
    private val isButtonEnable: Boolean,
) : (State) -> State {
    override fun invoke(p1: State): State = p1.copy(
        languages = newLanguages,
        isButtonEnabled = isButtonEnable
    )
}
