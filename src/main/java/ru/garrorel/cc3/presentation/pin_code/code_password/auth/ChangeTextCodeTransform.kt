/*
 * Feeds every item of the given flow through a ChangeTextCodeCollector, so text-change handling
 * writes its reducer and effect pairs into the caller's downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextCodeTransform(
    private val transformFlow: Flow<Any?>,
    private val viewModel: CodePasswordAuthViewModel,
    private val handle: SavedStateHandle,
) {

    suspend operator fun invoke(
        downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        transformFlow.collect(ChangeTextCodeCollector(downstream, viewModel, handle))
    }
}
