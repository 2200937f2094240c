/*
 * Turns each marketing-checkbox intent into a toggle reducer built from the view model, and passes
 * the resulting pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class MarketingCheckedCollector<T>(
    private val collector: FlowCollector<Pair<StateReducer, EffectReducerList>>,
    private val model: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value throws here, which ends the collection.
        value as Intent.ChangeCheckedMarketingIntent
        collector.emit(
            model.state(ToggleMarketingCheckedReducer(model))
        )
    }
}
