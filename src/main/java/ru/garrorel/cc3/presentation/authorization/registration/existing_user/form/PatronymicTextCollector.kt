/*
 * Takes the text out of each patronymic change intent and forwards it unchanged, so downstream
 * stages only see plain strings.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class PatronymicTextCollector constructor(
    private val downstream: FlowCollector<String>
) : FlowCollector<Intent.ChangeTextPatronymicIntent> {
    override suspend fun emit(value: Intent.ChangeTextPatronymicIntent) {
        downstream.emit(value.text)
    }

}
