/*
 * Each collect wraps the given collector in a new SignUpFilterCollector, so only sign-up click
 * intents from upstream reach it.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignUpFilterFlow(private val flow: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(
        SignUpFilterCollector(collector)
    )
}
