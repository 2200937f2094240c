/*
 * Turns each phone-button click into an update by wrapping the intent in PhoneEffect and passing
 * it through viewModel.effect, with no lookup or filtering.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class PhoneClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(viewModel.effect(PhoneEffect(value as Intent.ClickButtonPhoneIntent)))
    }
}
