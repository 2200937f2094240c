/*
 * Wraps an upstream flow so that each collection runs through ClickButtonPhoneFilterCollector,
 * which leaves only phone-button intents for the caller.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneFlow<T : Any>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect(ClickButtonPhoneFilterCollector(downstream = collector))
}
