package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

// The registration result value itself is ignored; only the submitted data feeds the effect.
class RegistrationNewStep3ViewModelRegisterCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
    private val data: RegistrationData
) : FlowCollector<Int> {
    /**
     * One effect per upstream emission: if the use case emits twice, the same data yields two
     * pairs.
     */
    override suspend fun emit(value: Int) {
        collector.emit(viewModel.effect(NavigateToSuccessAction(data)))
    }
}
