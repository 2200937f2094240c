/*
 * Exposes an Intent flow as a flow of ReceiveResultIntent values by collecting the source through
 * a ReceiveResultFilterCollector on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultFilterFlow(private val unsafeTransform:Flow<Intent>):Flow<Intent.ReceiveResultIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ReceiveResultIntent>) {
        unsafeTransform.collect(
            ReceiveResultFilterCollector(collector)
        )
    }
}
