/*
 * Maps a phone button intent to the view model's effect pair, built from a
 * NavigateToPhoneEditProvider that holds the model, and forwards it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for other types.
        value as Intent.ClickButtonPhoneIntent
        val action = NavigateToPhoneEditProvider(model)
        val effect = model.effect(action)
        collector.emit(effect)
    }
}
