/*
 * Exposes an Intent flow as a flow of only ChangeTextSearchIntent values.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An Flow for [Intent.ChangeTextSearchIntent].
 */
internal class ChangeTextSearchFlow(
	private val upstream: Flow<Intent>
) : Flow<Intent.ChangeTextSearchIntent> {

	override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
		// Each collect call collects upstream anew, wrapping the caller's collector in a new
		// filter.
		upstream.collect(ChangeTextSearchCollector(collector))
	}
}
