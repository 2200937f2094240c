/*
 * Narrows a stream of Any? values to labels click intents by collecting the source through an
 * IntentFilterCollector on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Intent.ClickButtonContactLabelsIntent> {

    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonContactLabelsIntent>
    ) = flow.collect(IntentFilterCollector(collector))
}
