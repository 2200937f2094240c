/*
 * Turns a stream of language-click intents into state updates by giving FlowOverlapper a mapper
 * that wraps each downstream collector in a LanguageCheckCollector sharing this view model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow

class CheckLanguageStateFlow(
    flow: Flow<Intent.ClickItemLanguageIntent>,
    private val viewModel: ConsultationLanguagesViewModel
): FlowOverlapper<Intent.ClickItemLanguageIntent, Pair<(State) -> State, List<(State) -> Effect>>>(
    upstream = flow,
    flowCollectorMapper = { collector ->
        LanguageCheckCollector(
            collector = collector,
            viewModel = viewModel
        )
    }
)
