/*
 * For each Unit received, emits one update from model.snapshot, built with a fresh
 * NavigateNextSnapshotBuilder, to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class SnapshotMapCollector<T : Any>(
    private val collector: FlowCollector<StateUpdateWithEffectsType<State, Effect>>,
    private val model: RegistrationNewStep1ViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-Unit values throw ClassCastException.
        value as Unit
        collector.emit(model.snapshot(NavigateNextSnapshotBuilder(model)))
    }
}
