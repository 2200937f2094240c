/*
 * Narrows a source flow to date-dialog dismiss intents: each collect call runs source.collect
 * through a DismissDialogDateCollector that wraps the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogDateFlow(
    private val source: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(DismissDialogDateCollector(collector))
    }
}
