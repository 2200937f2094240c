/*
 * Filters a wrapped Intent flow down to sign-up click intents through ClickSignUpFilter.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickSignUpFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonSignUpIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonSignUpIntent>
    ) {
        // Nothing is buffered: each upstream emission either reaches the collector or is dropped
        // before the next one arrives.
        flow.collect(
            ClickSignUpFilter(
                collector = collector
            )
        )
    }
}
