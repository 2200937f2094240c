/*
 * Passes on only the ChangeCheckedAgreementIntent values from an upstream of any type to the
 * wrapped intent collector, and drops all other values.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class ChangeCheckedAgreementCollector<T>(
    private val collector: FlowCollector<BaseIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ChangeCheckedAgreementIntent)
            collector.emit(value)
    }
}
