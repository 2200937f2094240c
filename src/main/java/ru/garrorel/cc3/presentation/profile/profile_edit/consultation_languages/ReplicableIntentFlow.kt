/*
 * Each collect call collects the source anew through ReplicableIntentCollector, so the collector
 * receives one Unit per source value, typed as Any?.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReplicableIntentFlow(private val source: Flow<Any?>) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		source.collect(ReplicableIntentCollector(collector))
	}
}
