/*
 * Wraps a source flow so that its collectors receive only its add-recipient intents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonAddRecipientIntentFlow(private val source: Flow<Any>): Flow<Any> {
	override suspend fun collect(collector: FlowCollector<Any>) {
		// Each collect call collects the source again, through a new filtering collector around
		// the given one.
		source.collect(ClickButtonAddRecipientIntentCollector(collector))
	}
}
