/*
 * Filters an Intent flow down to ReceiveResultIntent, keeping upstream order; exceptions from
 * upstream or downstream pass straight out of collect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ReceiveResultIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ReceiveResultIntent>) {
        upstream.collect(ReceiveResultIntentCollector(collector))
    }
}
