/*
 * Forwards only DismissBottomSheetIntent values downstream and ignores all other intents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class RegistrationStep3DismissBottomSheetCollector<T : Intent>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emission suspends until downstream has handled the value, which keeps the upstream
        // order.
        if (value is Intent.DismissBottomSheetIntent) {
            downstream.emit(value)
        }
    }
}
