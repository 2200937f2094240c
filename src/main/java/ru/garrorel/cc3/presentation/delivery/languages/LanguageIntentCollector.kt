/*
 * Turns a language-item click into a state-update pair that checks only the clicked language and
 * enables the button.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class LanguageIntentCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LanguagesViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        value as Intent.ClickItemLanguageIntent
        val languages: List<State.LanguageViewObject> = model.currentState.languages.map {
            // With ids 1, 2, 3 and a click on 2, only 2 is checked; an unknown id clears every
            // check.
            it.copy(isChecked = it.id == value.id)
        }
        // The button stays disabled when no id matched, or when the list is empty.
        val isButtonEnable = languages.any { it.isChecked }

        collector.emit(model.state(UpdateLanguagesState(languages, isButtonEnable)))
    }
}
