/*
 * Narrows a stream of every intent kind to list office clicks by collecting the upstream through a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OfficesViewModelIntent5(
	private val upstream: Flow<Intent>
) : Flow<Intent.ClickItemListOfficeIntent> {
	public override suspend fun collect(collector: FlowCollector<Intent.ClickItemListOfficeIntent>) {
		// Each call to collect runs a new collection of the upstream, so two collectors each get
		// their own filtered pass.
		upstream.collect(OfficesViewModelIntent5Collector<Intent.ClickItemListOfficeIntent>(collector))
	}
}
