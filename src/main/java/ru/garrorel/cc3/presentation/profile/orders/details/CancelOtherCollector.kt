/*
 * Maps each upstream item, expected to be an other-reason cancel click, to one downstream emission
 * of whatever viewModel.state returns for cancelOtherReducer.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "USELESS_CAST",
    "UNUSED_VARIABLE",
    "CAST_NEVER_SUCCEEDS",
    "SENSELESS_COMPARISON",
    "UNINITIALIZED_VARIABLE",
)
class CancelOtherCollector<in T>(
    private val collector: FlowCollector<Pair<(State) ->
        State, List<(State) ->
        Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
  @Suppress("UNUSED_PARAMETER")
  public override suspend fun emit(value: T) {
    // Any other value type makes this cast throw ClassCastException out of emit.
    val intent: Intent.ClickItemCancelOtherIntent = value as Intent.ClickItemCancelOtherIntent
    collector.emit(viewModel.state(::cancelOtherReducer))
  }
}
