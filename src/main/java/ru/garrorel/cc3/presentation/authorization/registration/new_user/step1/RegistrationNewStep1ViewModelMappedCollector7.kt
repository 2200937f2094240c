/*
 * Unwraps each patronymic change intent to its text and emits that string downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep1ViewModelMappedCollector7<T>(private val downstream: FlowCollector<String>) :

        FlowCollector<T> {



    override suspend fun emit(value: T) {

        // A non-matching intent fails the cast and throws.
        downstream.emit((value as Intent.ChangeTextPatronymicIntent).text)

    }


}
