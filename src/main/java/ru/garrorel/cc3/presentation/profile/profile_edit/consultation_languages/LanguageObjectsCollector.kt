/*
 * Converts each loaded list of domain Language objects into screen items through the view model's
 * toObject extension, then builds a reducer that replaces the shown languages and enables accept
 * only when some converted item is checked.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

class LanguageObjectsCollector<T>(
    collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ConsultationLanguagesViewModel
): Collector<T, List<Language>, Pair<(State) -> State, List<(State) -> Effect>>>(
    collector = collector,
    mapTransformer = { languageViews ->
        viewModel.state {
            // An empty load leaves the accept button disabled.
            val isAcceptButtonEnable = languageViews.any { languageView ->
                languageView.isChecked
            }
            copy(
                languages = languageViews,
                isAcceptButtonEnable = isAcceptButtonEnable
            )
        }
    },
    transformer = { emission ->
        emission.map { language ->
            with(viewModel) { language.toObject() }
        }
    }
)
