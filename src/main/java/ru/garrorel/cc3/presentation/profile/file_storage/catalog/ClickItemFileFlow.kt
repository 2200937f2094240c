/*
 * Presents an Intent flow as a flow carrying only ClickItemFileIntent values.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow for [Intent.ClickItemFileIntent].
 */
internal class ClickItemFileFlow(
	private val upstream: Flow<Intent>
) : Flow<Intent.ClickItemFileIntent> {

	override suspend fun collect(collector: FlowCollector<Intent.ClickItemFileIntent>) {
		// No buffering occurs: each matching intent is handed to the collector as upstream emits
		// it.
		upstream.collect(ClickItemFileCollector(collector))
	}
}
