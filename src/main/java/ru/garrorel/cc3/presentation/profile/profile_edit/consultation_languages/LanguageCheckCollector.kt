/*
 * Handles one language click: the transformer copies the view model's current language list with
 * the clicked item toggled, and the map transformer wraps that list in a state reducer that stores
 * it and recomputes the accept-button flag.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

class LanguageCheckCollector<T>(
    collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ConsultationLanguagesViewModel
): Collector<T, Intent.ClickItemLanguageIntent, Pair<(State) -> State, List<(State) -> Effect>>>(
    collector = collector,
    mapTransformer = { newLanguages ->
        viewModel.state {
            // Checking any one language enables accept; unchecking the only checked one, or an
            // empty list, disables it.
            val isAcceptButtonEnable = newLanguages.any { language ->
                language.isChecked
            }
            copy(
                languages = newLanguages,
                isAcceptButtonEnable = isAcceptButtonEnable
            )
        }
    },
    transformer = { clickItemLanguageIntent ->
        // Toggles the checked flag of the clicked language only
        viewModel.currentState.languages.map { languageView ->
            if (languageView.id == clickItemLanguageIntent.id) {
                languageView.copy(
                    isChecked = languageView.isChecked.not()
                )
            } else {
                languageView
            }
        }
    }
)
