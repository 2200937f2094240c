/*
 * Narrows an Intent flow to its ClickBackAppBarIntent values by filtering during collection.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow for [Intent.ClickBackAppBarIntent].
 */
internal class ClickBackAppBarFlow(
	private val upstream: Flow<Intent>
) : Flow<Intent.ClickBackAppBarIntent> {

	override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
		// Suspends until upstream completes; exceptions from upstream or the collector propagate
		// out of this call.
		upstream.collect(ClickBackAppBarCollector(collector))
	}
}
