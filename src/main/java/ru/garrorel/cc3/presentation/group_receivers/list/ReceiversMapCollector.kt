/*
 * Maps each upstream pair of receivers and selected receiver to the result of model.state applied
 * to a ReceiversStateUpdate.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class ReceiversMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: GroupReceiversViewModel,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // A value that is not a Pair fails this cast with ClassCastException, which ends collection.
    val (receivers, selectedReceiver) = (value as Pair<List<*>, GroupReceiver>)

    collector.emit(
      model.state(
        ReceiversStateUpdate(
          receivers = receivers,
          selectedReceiver = selectedReceiver,
          model = model
        )
      )
    )
  }
}
