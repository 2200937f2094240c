/*
 * Filter stage between an Intent source and a downstream collector; matching values keep their
 * order and all others are dropped.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ChangeCheckedMessengersIntent values.
class ChangeCheckedMessengersCollector(
    private val collector: FlowCollector<Intent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other values return without suspending.
        if (value is Intent.ChangeCheckedMessengersIntent)
            collector.emit(value = value)
    }
}
