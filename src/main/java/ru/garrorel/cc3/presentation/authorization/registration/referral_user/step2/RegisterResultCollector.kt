/*
 * Emits one success navigation effect for each registration result the upstream delivers, always
 * carrying the registration data fixed at construction.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

class RegisterResultCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
    private val data: RegistrationData
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The registration result itself is not used, only its arrival
        (value as Number).toInt()
        downstream.emit(viewModel.effect(ToNavigateToSuccessEffect(data)))
    }
}
