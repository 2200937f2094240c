/*
 * Reducer that returns a copy of the state with the country, language list and button flag
 * replaced, leaving other fields as they were.
 */
package ru.garrorel.cc3.presentation.delivery.languages

internal class CountriesStateUpdate(
    private val country: State.CountryViewObject,
    private val languages: List<State.LanguageViewObject>,
    private val isButtonEnabled: Boolean
) : (State) -> State {
    override fun invoke(current: State): State = current.copy(delivery = country, languages = languages, isButtonEnabled = isButtonEnabled)
}
