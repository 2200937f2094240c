/*
 * Exposes only bottom-sheet dismissal intents from the upstream flow by filtering each value
 * through the matching collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationStep3DismissBottomSheetFlow(private val upstream: Flow<Intent>) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // An exception thrown by downstream propagates through upstream's collect to the caller.
        upstream.collect(RegistrationStep3DismissBottomSheetCollector(collector))
    }
}
