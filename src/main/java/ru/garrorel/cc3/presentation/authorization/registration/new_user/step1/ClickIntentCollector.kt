/*
 * Accepts values of any type T and matches them against four click intents at runtime, so T does
 * not limit what reaches the when. Each match wraps its effect factory through model.effect and
 * emits one pair; only the city navigation needs the model itself.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

// Turns the navigation clicks into their effects; other intents are dropped.
class ClickIntentCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> (State), List<State.() -> (Effect)>>>,
    private val model: RegistrationNewStep1ViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is Intent.ClickBlockGetCityIntent -> downstream.emit(model.effect(NavigateToCities(model)))
            is Intent.ClickBlockGetCountryIntent -> downstream.emit(model.effect(NavigateToCountries))
            is Intent.ClickPhoneNumberCodeIntent -> downstream.emit(model.effect(PhoneMasksNavigation))
            is Intent.ClickActionCloseIntent -> downstream.emit(model.effect(NavigateOutOfRegistrationEffectFactory))
            else -> Unit
        }
    }
}
