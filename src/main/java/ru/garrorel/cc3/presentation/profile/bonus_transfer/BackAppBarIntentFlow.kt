/*
 * On each collect, wraps the caller's collector in BackAppBarIntentCollector, so the caller
 * receives only back-button intents from upstream.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackAppBarIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(BackAppBarIntentCollector(collector))
    }
}
