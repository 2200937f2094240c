/*
 * Passes on only receive-result intents from the upstream intent flow, filtering anew each time it
 * is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтр для пропускания намерения [Intent.ReceiveResultIntent].
 *
 * @property upstream входящий поток намерений
 */
class ReceiveResultIntentFilter(
    private val upstream: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect {
            // Every other intent type is dropped silently, so an upstream without results yields
            // an empty flow.
            if (it is Intent.ReceiveResultIntent) {
                // Emit suspends upstream until the downstream has handled this intent.
                collector.emit(it)
            }
        }
    }
}
