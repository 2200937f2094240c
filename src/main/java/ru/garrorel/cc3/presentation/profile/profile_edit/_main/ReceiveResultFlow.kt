/*
 * Turns an intent flow into a flow of InputResult values by collecting it through
 * ReceiveResultCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFlow(private val source: Flow<Intent>) : Flow<ProfileEditViewModel.InputResult> {
	override suspend fun collect(collector: FlowCollector<ProfileEditViewModel.InputResult>) {
		// Each collect call collects source again, and only non-null results arrive.
		source.collect(ReceiveResultCollector(collector))
	}
}
