/*
 * Maps a country-code button intent to the view model's effect pair from
 * NavigateToMaskEffectMapper and forwards it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast only checks the type, and other values throw.
        value as Intent.ClickButtonCountryCodeIntent
        val effect = model.effect(NavigateToMaskEffectMapper)
        collector.emit(effect)
    }
}
