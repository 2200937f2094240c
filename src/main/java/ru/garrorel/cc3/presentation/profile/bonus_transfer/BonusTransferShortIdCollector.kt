/*
 * Passes a member-id intent downstream only when its text is no longer than MEMBER_ID_MAX_LENGTH;
 * longer text is dropped.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class BonusTransferShortIdCollector<T>(
	private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		if ((value as Intent.ChangeTextMemberIdIntent).text.count() <= BonusTransferViewModel.MEMBER_ID_MAX_LENGTH) downstream.emit(value)
	}
}
