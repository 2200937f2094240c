/*
 * Forwards the InputResult carried by each receive result intent, and emits nothing when that
 * result is null.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultCollector(
    private val collector: FlowCollector<RegistrationNewStep2ViewModel.InputResult>
) : FlowCollector<Intent> {

    /**
     * Any other intent type throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Intent) {
        (value as Intent.ReceiveResultIntent).result?.let { collector.emit(it) }
    }
}
