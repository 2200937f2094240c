/*
 * Answers each country-code button click with the pair that viewModel.effect builds for
 * NavigateToMasksEffect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Сборничек [collector] функильников, выполняемых при клике на кнопку кода страны
 */
class CountryCodeButtonCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PhoneEditViewModel
) : FlowCollector<Intent.ClickButtonCountryCodeIntent> {
    override suspend fun emit(value: Intent.ClickButtonCountryCodeIntent) {
        // Nothing from the click is used here, so every click yields the same navigation effect.
        collector.emit(
            value = viewModel.effect { Effect.NavigateToMasksEffect }
        )
    }

}
