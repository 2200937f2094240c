/*
 * Each collect call collects the source through ReplicableIntentCollector, so three source values,
 * of any kind, yield three Unit emissions.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplicableUnitFlow(private val source: Flow<Any?>) : Flow<Unit> {

	override suspend fun collect(collector: FlowCollector<Unit>) {
		source.collect(ReplicableIntentCollector(collector))
	}
}
