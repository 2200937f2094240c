/*
 * Builds the cold flow that turns this screen's intents into state and effect pairs through
 * ChangeTextCodeCollector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection of the returned flow starts a new collection of source.
 */
fun changeTextCodeMapFlow(
    source: Flow<Intent>,
    model: PinCodeAuthViewModel,
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flow {
    // Pairs go through the builder's own collector, so every intent is handled in the collecting
    // coroutine.
    source.collect(ChangeTextCodeCollector(this, model))
}
