/*
 * Passes on only close-action click intents from the upstream intent flow, filtering anew each
 * time it is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтр для пропускания намерения [Intent.ClickActionCloseIntent].
 *
 * @property upstream входящий поток намерений
 */
class ClickActionCloseIntentFilter(
    private val upstream: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect {
            // Every other intent type is dropped silently, so an upstream without close clicks
            // yields an empty flow.
            if (it is Intent.ClickActionCloseIntent) {
                // Emit suspends upstream until the downstream has handled this intent.
                collector.emit(it)
            }
        }
    }
}
