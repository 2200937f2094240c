/*
 * Passes on only next-button click intents from the upstream intent flow, filtering anew each time
 * it is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтр для пропускания намерения [Intent.ClickButtonNextIntent].
 *
 * @property upstream входящий поток намерений
 */
class ClickButtonNextIntentFilter(
    private val upstream: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each call to collect re-collects upstream, so separate collectors each receive their own
        // filtered pass.
        upstream.collect {
            if (it is Intent.ClickButtonNextIntent) {
                // Emit suspends upstream until the downstream has handled this intent.
                collector.emit(it)
            }
        }
    }
}
