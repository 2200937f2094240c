package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the select-all changes of the upstream flow.
internal class ChangeCheckedSelectAllFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Intent.ChangeCheckedSelectAllIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedSelectAllIntent>) {
        // Each collect re-runs upstream through a fresh filter; upstream errors and completion
        // pass through.
        upstream.collect(ChangeCheckedSelectAllFilter(collector))
    }
}
