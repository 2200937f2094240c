/*
 * Cold filtering flow: each collect routes the source through SurnameFilterCollector, so
 * collectors see only surname-change intents.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SurnameFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val filterCollector = SurnameFilterCollector<Any?>(collector)
        source.collect(filterCollector)
    }

}
