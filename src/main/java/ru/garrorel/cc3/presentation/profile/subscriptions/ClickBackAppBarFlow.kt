package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ClickBackAppBarIntent values of the upstream flow.
internal class ClickBackAppBarFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> by flow {
    /**
     * Only collect is overridden, and Flow declares no other member, so the delegation adds
     * nothing.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A null or any other value is dropped without emitting anything.
        flow.collect { (it as? Intent.ClickBackAppBarIntent)?.let { collector.emit(it) } }
    }
}
