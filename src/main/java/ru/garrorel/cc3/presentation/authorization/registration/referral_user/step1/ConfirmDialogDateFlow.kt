/*
 * Narrows a source flow to date-dialog confirm intents: each collect call runs source.collect
 * through a ConfirmDialogDateCollector that wraps the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmDialogDateFlow(
    private val source: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(ConfirmDialogDateCollector(collector))
    }
}
