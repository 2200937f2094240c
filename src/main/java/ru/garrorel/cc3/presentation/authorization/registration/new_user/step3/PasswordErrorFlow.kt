/*
 * Turns an untyped upstream flow into reducer pairs by collecting it through
 * PasswordErrorCollector, so each set it yields becomes one error update.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value to the password error state update. */
class PasswordErrorFlow(
    private val flow: Flow<*>,
    private val model: RegistrationNewStep3ViewModel
) : Flow<Pair<StateReducer, EffectReducerList>> {
    /**
     * Upstream completion or failure passes straight through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<Pair<StateReducer, EffectReducerList>>) =
        flow.collect(PasswordErrorCollector<Any?>(collector, model))
}
