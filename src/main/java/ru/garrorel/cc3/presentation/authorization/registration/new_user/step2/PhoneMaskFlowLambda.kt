/*
 * Starts the mask stream: the Unit argument is ignored, the locale-based mask use case is invoked,
 * and its flow is wrapped in MaskMapFlow.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow

class PhoneMaskFlowLambda(
    private val viewModel: RegistrationNewStep2ViewModel
) : suspend (Unit) -> Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
    override suspend fun invoke(p1: Unit): Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
        val maskFlow = viewModel.getPhoneMaskByLocaleUseCase.invoke()
        return MaskMapFlow(maskFlow, viewModel)
    }
}
