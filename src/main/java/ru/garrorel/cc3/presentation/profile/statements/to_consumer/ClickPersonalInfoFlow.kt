/*
 * Builds a cold flow that joins the personal-info button intent source to
 * ClickPersonalInfoCollector. Each collect call starts a new collection of source, and each intent
 * becomes one effect pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickPersonalInfoFlow(
        private val source: Flow<Intent.ClickButtonPersonalInfoIntent>,
        private val viewModel: StatementToConsumerViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ClickPersonalInfoCollector(collector, viewModel))
    }
}
