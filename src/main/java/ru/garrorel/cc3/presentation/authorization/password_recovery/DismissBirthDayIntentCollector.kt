package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class DismissBirthDayIntentCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.DismissDialogBirthDayIntent> {

    /**
     * The intent's payload is ignored; each emit forwards viewModel.state(HideDateDialogState)
     * and suspends until downstream accepts it.
     */
    override suspend fun emit(
        intent: Intent.DismissDialogBirthDayIntent
    ) {
        downstream.emit(
            viewModel.state(HideDateDialogState)
        )
    }

}
