/*
 * Records the given receiver in the view model's _receiver field; each call replaces the value
 * stored by the previous call.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class SetReceiverAction(private val model: GroupReceiversEditViewModel) :
    suspend (GroupReceiver) -> Unit {
    override suspend fun invoke(receiver: GroupReceiver) {
        model._receiver = receiver
    }
}
