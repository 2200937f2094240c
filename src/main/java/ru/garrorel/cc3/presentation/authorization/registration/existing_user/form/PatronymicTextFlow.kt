/*
 * Turns a flow of patronymic change intents into a flow of their text strings, one string per
 * intent, keeping their order and filtering nothing out.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatronymicTextFlow constructor(
    private val upstream: Flow<Intent.ChangeTextPatronymicIntent>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            PatronymicTextCollector(
                collector
            )
        )
    }
}
