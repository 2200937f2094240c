/*
 * Maps each sign-up click intent to the view model's pair, built from
 * NavigateToRegistration::invoke, and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpIntentCollector<in T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: FavoriteViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value throws ClassCastException here.
        value as Intent.ClickButtonSignUpIntent
        model.effect(NavigateToRegistration::invoke).also {
            collector.emit(it)
        }
    }
}
