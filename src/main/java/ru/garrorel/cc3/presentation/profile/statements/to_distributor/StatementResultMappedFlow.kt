/*
 * Flow adapter that turns the use case's StatementResult stream into the reducer and effect-list
 * pairs the confirm handler returns. It is lazy: the source starts only when this flow is
 * collected, and each collect creates a fresh collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult

class StatementResultMappedFlow(
  private val source: Flow<StatementResult>,
  private val viewModel: StatementToDistributorViewModel,
) : Flow<Pair<Function1<State, State>, List<Function1<State, Effect>>>> {
  override suspend fun collect(collector: FlowCollector<Pair<Function1<State, State>, List<Function1<State, Effect>>>>) {
    source.collect(StatementResultMappedCollector<Any>(collector, viewModel))
  }
}
