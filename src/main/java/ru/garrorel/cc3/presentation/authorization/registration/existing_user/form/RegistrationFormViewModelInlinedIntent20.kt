/*
 * Narrows any event flow to its KeyboardActionNextIntent values by collecting the upstream through
 * a filtering collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelInlinedIntent20<Event>(private val upstream: Flow<Event>) : Flow<Intent.KeyboardActionNextIntent> {
    /**
     * Each collect call restarts the upstream, and its errors and completion pass straight
     * through.
     */
    override suspend fun collect(collector: FlowCollector<Intent.KeyboardActionNextIntent>) = upstream.collect(RegistrationFormViewModelInlinedIntent20Collector(collector))
}
