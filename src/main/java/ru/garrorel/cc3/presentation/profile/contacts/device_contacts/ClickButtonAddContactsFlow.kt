package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the add-contacts button clicks of the upstream flow.
internal class ClickButtonAddContactsFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Intent.ClickButtonAddContactsIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonAddContactsIntent>) {
        // A new filter per collect keeps collectors independent; upstream failures propagate
        // through this call.
        upstream.collect(ClickButtonAddContactsFilter(collector))
    }
}
