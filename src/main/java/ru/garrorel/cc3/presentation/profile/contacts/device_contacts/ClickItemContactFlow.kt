package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the contact item clicks of the upstream flow.
internal class ClickItemContactFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Intent.ClickItemContactIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemContactIntent>) {
        // Upstream is collected anew per call; its exceptions and completion reach the caller.
        upstream.collect(ClickItemContactFilter(collector))
    }
}
