/*
 * Converts a text stream into StateUpdate values for the view model; nothing runs until collected,
 * and each collect call collects the source afresh through TextStateCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// A state reducer paired with the effects it produces.
internal typealias StateUpdate = Pair<(State) -> State, List<(State) -> Effect>>

internal class TextStateFlow(
    private val source: Flow<String>,
    private val model: RegistrationNewStep1ViewModel
): Flow<StateUpdate> {
    override suspend fun collect(collector: FlowCollector<StateUpdate>) {
        source.collect(TextStateCollector(collector, model))
    }
}
