/*
 * Collects upstream through a collector that turns each email intent into two effect pairs sent on
 * to the given downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailIntentTransform(
    private val upstream: Flow<*>,
    private val model : ContactDetailsViewModel
) {
    suspend operator fun invoke(downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect(EmailIntentTransformCollector(downstream, model))
}
