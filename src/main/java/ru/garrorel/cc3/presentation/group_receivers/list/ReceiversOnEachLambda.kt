/*
 * Stores each loaded pair on the model: the receiver list and the selected receiver's id.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

/**
 * Caches the loaded receivers and the stored selection before they are mapped to state.
 */
internal class ReceiversOnEachLambda(
    private val model: GroupReceiversViewModel,
) : suspend (Pair<List<GroupReceiver>, GroupReceiver?>) -> Unit {
    override suspend fun invoke(value: Pair<List<GroupReceiver>, GroupReceiver?>) {
        model._receivers = value.first
        // A null selection stores a null id.
        model._selectedReceiverId = value.second?.id
    }
}
