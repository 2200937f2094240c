/*
 * Emits the current patronymic text each time the upstream intent flow emits, by routing the
 * upstream through PatronymicFocusTextCollector. The upstream must carry only
 * LoseFocusPatronymicIntent values, or collection fails with ClassCastException.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow для получения значения текущего Patronymic
 * */
class PatronymicFocusTextFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationFormViewModel
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Cold flow: nothing reads the upstream until collected, and every collect wraps its own
        // collector.
        upstream.collect(PatronymicFocusTextCollector(collector, viewModel))
    }
}
