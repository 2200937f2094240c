/*
 * Narrows an upstream intent flow to its points text-change intents by wrapping each collector in
 * a type filter.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPointsFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.ChangeTextPointsIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPointsIntent>) {
        // A new filter is created per collect call, so concurrent collectors share no state.
        upstream.collect(ChangeTextPointsFilter(collector))
    }
}
