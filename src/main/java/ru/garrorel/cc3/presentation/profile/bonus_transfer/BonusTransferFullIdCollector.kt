/*
 * Passes a member-id intent downstream only when its text length equals MEMBER_ID_MAX_LENGTH; any
 * shorter or longer text is dropped.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class BonusTransferFullIdCollector<T>(
	private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Any value that is not a ChangeTextMemberIdIntent fails this cast with
		// ClassCastException.
		if ((value as Intent.ChangeTextMemberIdIntent).text.count() == BonusTransferViewModel.MEMBER_ID_MAX_LENGTH) downstream.emit(value)
	}
}
