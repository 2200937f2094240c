/*
 * Pulls the text out of each name-change intent, so later stages receive plain strings instead of
 * intents.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameTextFlow(
    private val source: Flow<Intent.ChangeTextNameIntent>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        // Source is collected only when this flow is collected.
        source.collect(
            NameTextFlowCollector(collector)
        )
    }
}
