/*
 * Flow wrapper: when collected, it passes each upstream intent through ChangeTextIntentCollector,
 * so the downstream collector receives only change-text intents.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextIntentFlow(
    private val flow: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(
        ChangeTextIntentCollector<Intent>(
            collector = collector
        )
    )
}
