/*
 * Handles a language-item click by toggling that language's checked flag in the current state. It
 * then works out whether the next button may be enabled and emits the view model's state pair
 * built from a SearchStateReducer.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class LanguageItemMapCollector
<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep2ViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) = doAction(value)

    private suspend fun doAction(intent: Intent) {
        // The cast throws ClassCastException for any other intent type, so only language clicks
        // may be routed here.
        val clickLanguageItem = intent as Intent.ClickItemLanguageIntent
        val languages = viewModel.currentState.languages.map {
            // Every language with a matching id is flipped and the others are kept as they are;
            // for example, clicking an unchecked item with id 3 checks it.
            if (it.id == clickLanguageItem.id) it.copy(isChecked = !it.isChecked) else it }
        val anyChecked = languages.any { it.isChecked }
        // Example: one checked language and no city error give true, while unchecking that
        // language or having a city error gives false.
        val isNextButtonEnable = anyChecked && !viewModel.currentState.cityState.isError
        downstream.emit(viewModel.state(SearchStateReducer(isNextButtonEnable, languages)))
    }
}
