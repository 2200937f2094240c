/*
 * Filters an Intent flow so collectors receive only ClickBackIntent values.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow for [Intent.ClickBackIntent].
 */
internal class ClickBackFlow(
	private val upstream: Flow<Intent>
) : Flow<Intent.ClickBackIntent> {

	override suspend fun collect(collector: FlowCollector<Intent.ClickBackIntent>) {
		// Matching intents reach the collector in upstream order, emitted from within the
		// upstream's own emit call.
		upstream.collect(ClickBackCollector(collector))
	}
}
