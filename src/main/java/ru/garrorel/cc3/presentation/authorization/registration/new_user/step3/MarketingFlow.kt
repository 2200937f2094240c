/*
 * Wraps an untyped upstream flow so that collecting it runs every value through
 * MarketingCheckedCollector, which emits the view model's reducer pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps marketing checkbox changes to the matching state update. */
class MarketingFlow(
    private val flow: Flow<*>,
    private val model: RegistrationNewStep3ViewModel
) : Flow<Pair<StateReducer, EffectReducerList>> {
    /**
     * Each call collects the upstream again with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<StateReducer, EffectReducerList>>) =
        flow.collect(MarketingCheckedCollector<Any?>(collector, model))
}
