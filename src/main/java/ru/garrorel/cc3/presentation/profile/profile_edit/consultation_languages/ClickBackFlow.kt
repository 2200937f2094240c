/*
 * Each collect call collects the source anew through ClickBackFilter, so the collector sees only
 * Intent.ClickBackAppBarIntent values, in source order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackFlow(private val source: Flow<Any?>) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		source.collect(ClickBackFilter(collector))
	}
}
