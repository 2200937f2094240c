/*
 * A flow that emits only the member-id intents whose text is exactly the maximum length. Each
 * collect runs upstream again through BonusTransferFullIdCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BonusTransferFullIdFlow(
	private val upstream: Flow<Intent.ChangeTextMemberIdIntent>,
) : Flow<Intent.ChangeTextMemberIdIntent> {
	override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
		upstream.collect(BonusTransferFullIdCollector(collector))
	}
}
