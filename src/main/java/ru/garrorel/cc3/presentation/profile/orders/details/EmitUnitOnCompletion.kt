package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

// Emits a single Unit when the upstream flow completes, whatever the cause.
internal class EmitUnitOnCompletion {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        cause: Throwable?,
    ) {
        // The emit happens even when cause is non-null; the throwable is not rethrown here.
        collector.emit(Unit)
    }
}
