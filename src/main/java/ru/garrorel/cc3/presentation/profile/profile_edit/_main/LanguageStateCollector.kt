/*
 * Turns each emitted Language into the state-change pair that model.state builds around a
 * LanguageNameStateUpdate. Pairs are forwarded downstream in emission order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguageStateCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: ProfileEditViewModel
) : FlowCollector<Language> {

    override suspend fun emit(value: Language) {
        collector.emit(
            model.state(
                LanguageNameStateUpdate(language = value)
            )
        )
    }
}
