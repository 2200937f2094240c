/*
 * A flow that lets through only member-id intents within the maximum length. Each collect runs
 * upstream through BonusTransferShortIdCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BonusTransferShortIdFlow(
	private val upstream: Flow<Intent.ChangeTextMemberIdIntent>,
) : Flow<Intent.ChangeTextMemberIdIntent> {
	override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
		upstream.collect(BonusTransferShortIdCollector(collector))
	}
}
