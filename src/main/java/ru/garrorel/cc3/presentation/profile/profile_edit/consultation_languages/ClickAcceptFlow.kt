/*
 * Each collect call collects the source anew through ClickAcceptFilter, so the collector sees only
 * Intent.ClickButtonAcceptIntent values, in source order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickAcceptFlow(private val source: Flow<Any?>) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		source.collect(ClickAcceptFilter(collector))
	}
}
