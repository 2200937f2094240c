/*
 * Maps a stream of name-change intents to their text strings by routing each element through
 * ChangeNameTextCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeNameTextFlow(
    private val upstream: Flow<Intent.ChangeTextNameIntent>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing runs until collect is called, and each call collects upstream afresh.
        upstream.collect(ChangeNameTextCollector(collector))
    }
}
