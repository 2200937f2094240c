/*
 * Exposes the text of name-change intents as a string flow, and each collect call wraps the given
 * collector in a new NameTextCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameTextFlow constructor(
    private val upstream: Flow<Intent.ChangeTextNameIntent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NameTextCollector(collector))
    }
}
