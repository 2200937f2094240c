/*
 * Turns each country-click intent into the pair returned by viewModel.effect for a
 * SelectCountryAction and emits it downstream. A value of any other type makes the cast throw.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCountryMapCollector(private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, private val viewModel: CountriesViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as Intent.ClickItemCountryIntent).let {
            val effect = viewModel.effect(SelectCountryAction(it))
            collector.emit(effect)
        }
    }
}
