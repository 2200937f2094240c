/*
 * Lets only points text-change intents reach the typed downstream collector and ignores all the
 * others.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextPointsFilter(
    private val downstream: FlowCollector<Intent.ChangeTextPointsIntent>,
) : FlowCollector<Intent> {

    /**
     * Emission suspends for as long as downstream emit does, which applies backpressure to the
     * upstream emitter.
     */
    override suspend fun emit(value: Intent) = when (value) {
        is Intent.ChangeTextPointsIntent -> downstream.emit(value)
        else -> Unit
    }
}
