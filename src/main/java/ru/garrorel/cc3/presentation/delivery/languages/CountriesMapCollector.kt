/*
 * Turns each delivery region, paired with a language id, into a state update for the languages
 * screen and sends that update downstream.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import com.github.dorvoria.drawable.Flags

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class CountriesMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LanguagesViewModel
) : FlowCollector<Pair<Delivery, String>> {
    override suspend fun emit(value: Pair<Delivery, String>) {
        val delivery = value.first
        val trueLanguageId = value.second
        val country = State.CountryViewObject(id = delivery.id, name = delivery.name, flag = Flags.get(delivery.countryId))
        // A language is checked only when its id equals the paired id. With languages a and b and
        // id b, only b is checked and the button is enabled. With an id that matches neither,
        // nothing is checked and the button is disabled.
        val languages = delivery.languages.map { State.LanguageViewObject(id = it.id, name = it.name, isChecked = (it.id == trueLanguageId)) }
        // The accept button is only enabled once one of the languages is selected
        val isButtonEnabled = languages.any { it.isChecked }
        // The value returned by viewModel.state is emitted unchanged, so it must be the
        // reducer-and-effects pair that the downstream collector accepts.
        val stateUpdate = viewModel.state(CountriesStateUpdate(country, languages, isButtonEnabled))

        downstream.emit(stateUpdate)
    }
}
