/*
 * Turns name-change intents into their texts; every collect call re-collects the source through a
 * new NameTextCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameTextFlow(
    private val source: Flow<Intent.ChangeTextNameIntent>
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NameTextCollector(collector))
    }
}
