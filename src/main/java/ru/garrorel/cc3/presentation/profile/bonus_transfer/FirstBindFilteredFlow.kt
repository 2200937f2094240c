/*
 * Re-emits only FirstBindIntent events from the wrapped flow, dropping all other events.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilteredFlow(private val flow: Flow<Any>) : Flow<Any> {

    /**
     * Each collect call collects the source flow anew.
     */
    override suspend fun collect(collector: FlowCollector<Any>) =
        flow.collect { event -> if (event is Intent.FirstBindIntent) collector.emit(event) }

}
