/*
 * Cold flow wrapping the update source. Collecting it collects sourceFlow through a
 * MessengersStateEmitter, so each source emission becomes one state-change pair for the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток-отображение результата обновления приватности в изменение состояния
 * для [Intent.ChangeCheckedMessengersIntent].
 */
class MessengersStateFlow(
    private val sourceFlow: Flow<Unit>,
    private val model: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedMessengersIntent,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collect call collects sourceFlow again, and no work starts before it.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        sourceFlow.collect(MessengersStateEmitter(collector, model, privacy, intent))
    }
}
