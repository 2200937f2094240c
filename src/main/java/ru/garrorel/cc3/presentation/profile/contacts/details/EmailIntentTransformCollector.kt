/*
 * Maps each email click intent to a copy effect followed by a toast effect, both emitted
 * downstream in that order.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class EmailIntentTransformCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model : ContactDetailsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if upstream carries any other type.
        val intent = value as Intent.ClickButtonEmailIntent
        downstream.emit(model.effect(CopyEmailEffect(model)))
        downstream.emit(model.effect(CopyEmailToastEffect))
    }

}
