/*
 * Maps a flow of intents to a flow of strings by collecting upstream through
 * SupportPhoneIntentCollector, one empty string per intent.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SupportPhoneIntentFlow(private val flow: Flow<Intent>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = flow.collect(
        SupportPhoneIntentCollector(collector)
    )
}
