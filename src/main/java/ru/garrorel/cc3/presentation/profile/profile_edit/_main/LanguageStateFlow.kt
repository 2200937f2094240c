/*
 * Flow that lifts a Language flow into the view model's state-change pairs. Collecting it collects
 * the source through a LanguageStateCollector, so each language yields exactly one pair for the
 * given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguageStateFlow(
    private val flow: Flow<Language>,
    private val model: ProfileEditViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        flow.collect(
            LanguageStateCollector(
                collector = collector,
                model = model
            )
        )
    }
}
