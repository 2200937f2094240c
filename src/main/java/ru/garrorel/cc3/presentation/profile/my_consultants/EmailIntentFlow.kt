/*
 * Narrows an intent flow to email clicks, like filterIsInstance, wrapping each collection in a new
 * EmailIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonEmailIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonEmailIntent>) {
        upstream.collect(EmailIntentCollector(collector))
    }
}
