package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentMapCollector(
    private val downstream: FlowCollector<Unit>,
) : FlowCollector<Intent> {
    // Every upstream value is passed on as Unit.
    override suspend fun emit(value: Intent) {
        // Emitting inline keeps upstream's coroutine, order and suspension on downstream.
        downstream.emit(Unit)
    }
}
