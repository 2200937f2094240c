/*
 * Narrows a stream of every intent kind to map office clicks by collecting the upstream through a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OfficesViewModelIntent4(
	private val upstream: Flow<Intent>
) : Flow<Intent.ClickItemMapOfficeIntent> {
	public override suspend fun collect(collector: FlowCollector<Intent.ClickItemMapOfficeIntent>) {
		// Each call to collect runs a new collection of the upstream, with its own filter wrapped
		// around the caller's collector.
		upstream.collect(OfficesViewModelIntent4Collector<Intent.ClickItemMapOfficeIntent>(collector))
	}
}
