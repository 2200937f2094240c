/*
 * Maps a flow of loaded domain language lists into state updates by giving FlowOverlapper a mapper
 * that wraps each downstream collector in a LanguageObjectsCollector bound to the view model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.region.Language

class LoadedLanguagesFlow(
    flow: Flow<List<Language>>,
    private val viewModel: ConsultationLanguagesViewModel
): FlowOverlapper<List<Language>, Pair<(State) -> State, List<(State) -> Effect>>>(
    upstream = flow,
    flowCollectorMapper = { collector ->
        LanguageObjectsCollector(
            viewModel = viewModel,
            collector = collector
        )
    }
)
