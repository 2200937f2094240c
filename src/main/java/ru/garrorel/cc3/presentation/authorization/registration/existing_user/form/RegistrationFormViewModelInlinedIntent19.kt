/*
 * Narrows any event flow to its ConfirmDialogDateIntent values by collecting the upstream through
 * a filtering collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelInlinedIntent19<Event>(private val upstream: Flow<Event>) : Flow<Intent.ConfirmDialogDateIntent> {
    /**
     * Each collect call restarts the upstream, and its errors and completion pass straight
     * through.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ConfirmDialogDateIntent>) = upstream.collect(RegistrationFormViewModelInlinedIntent19Collector(collector))
}
