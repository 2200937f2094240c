/*
 * Narrows a wrapped Intent flow to sign-in click intents and keeps their original order.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickSignInFlow(
    private val flow: Flow<Intent>
) : Flow<Intent.ClickButtonSignInIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonSignInIntent>
    ) {
        // Each collect call collects the upstream flow again, with a new filter bound to this
        // collector.
        flow.collect(
            ClickSignInFilter(
                collector = collector
            )
        )
    }
}
