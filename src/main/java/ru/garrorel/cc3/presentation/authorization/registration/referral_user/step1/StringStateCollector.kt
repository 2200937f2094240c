package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Maps each incoming text to a state update and passes it downstream. */
internal class StringStateCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<String> {

    /**
     * Every text, including empty or repeated ones, yields exactly one downstream update; nothing
     * is filtered here.
     */
    override suspend fun emit(value: String) =
        downstream.emit(viewModel.state(PatronymicUpdate(value, viewModel)))
}
