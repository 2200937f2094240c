/*
 * Maps each upstream cancel-reason text intent to one downstream emission of viewModel.state
 * applied to a ChangeCancelReasonState.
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
)
class ChangeCancelReasonCollector<in T>(
    private val collector: FlowCollector<Pair<(State) ->
        State, List<(State) ->
        Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    // A value of any other type makes this cast throw ClassCastException.
    val intent: Intent.ChangeTextCancelReasonIntent = value as
        Intent.ChangeTextCancelReasonIntent
    // A new ChangeCancelReasonState is built per item, carrying this particular intent along with
    // the view model.
    collector.emit(viewModel.state(ChangeCancelReasonState(viewModel, intent)))
  }
}
