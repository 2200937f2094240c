/*
 * Maps each emitted StatementResult to the pair viewModel.effect builds from
 * ToNavigateToSuccessEffect, then passes that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult

class StatementResultMappedCollector<T>(
  private val downstream: FlowCollector<Pair<Function1<State, State>, List<Function1<State, Effect>>>>,
  private val viewModel: StatementToDistributorViewModel,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // The cast throws ClassCastException for any other type, but the wrapping flow only feeds
    // StatementResult values.
    val it = value as StatementResult
    downstream.emit(viewModel.effect(ToNavigateToSuccessEffect(it)))
  }
}
