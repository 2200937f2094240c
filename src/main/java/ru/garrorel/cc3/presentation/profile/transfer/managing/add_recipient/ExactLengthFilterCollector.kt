/*
 * Forwards a member-id text intent downstream only when its length equals MEMBER_ID_MAX_LENGTH.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class ExactLengthFilterCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a ChangeTextMemberIdIntent for this cast; shorter and longer texts
        // are dropped.
        if ((value as Intent.ChangeTextMemberIdIntent).text.length == TransferAddRecipientViewModel.MEMBER_ID_MAX_LENGTH) collector.emit(value)
    }
}
