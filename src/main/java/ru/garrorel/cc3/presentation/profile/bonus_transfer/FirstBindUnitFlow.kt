/*
 * Maps each event of the wrapped flow to Unit, keeping only the count and timing of emissions.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindUnitFlow(private val flow: Flow<Any>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect { collector.emit(Unit) }

}
