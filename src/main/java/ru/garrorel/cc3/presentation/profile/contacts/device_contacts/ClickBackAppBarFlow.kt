package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the app bar back clicks of the upstream flow.
internal class ClickBackAppBarFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        // Every collect starts upstream over, with its own filter wrapping this collector.
        upstream.collect(ClickBackAppBarFilter(collector))
    }
}
