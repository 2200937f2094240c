/*
 * Forwards member-id text intents whose length does not exceed MEMBER_ID_MAX_LENGTH.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class ShortTextFilterCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be ChangeTextMemberIdIntent; empty text passes, since length 0 is within the
        // limit.
        if ((value as Intent.ChangeTextMemberIdIntent).text.length <= TransferAddRecipientViewModel.MEMBER_ID_MAX_LENGTH) collector.emit(value)
    }
}
