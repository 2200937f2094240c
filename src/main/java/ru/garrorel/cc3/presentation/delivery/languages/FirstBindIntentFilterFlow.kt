/*
 * Exposes a Flow<Any?> as a typed flow of Effect.FirstBindIntent values; each collect runs the
 * source through FirstBindIntentFilterCollector.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFilterFlow(private val flow: Flow<Any?>): Flow<Effect.FirstBindIntent> {
    override suspend fun collect(collector: FlowCollector<Effect.FirstBindIntent>) {
        flow.collect(FirstBindIntentFilterCollector<Effect.FirstBindIntent>(collector))
    }
}
