/*
 * Cold flow that, when collected, collects the privacy-update source through a
 * ChangeEmailStateCollector, which turns each Unit it receives into state-change pairs for the
 * email intent in the given collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток-отображение результата обновления приватности в изменение состояния
 * для [Intent.ChangeCheckedEmailIntent].
 */
class EmailStateFlow(
    private val sourceFlow: Flow<Unit>,
    private val model: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedEmailIntent,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until this is called, and each call collects sourceFlow again.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        sourceFlow.collect(ChangeEmailStateCollector(collector, model, privacy, intent))
    }
}
