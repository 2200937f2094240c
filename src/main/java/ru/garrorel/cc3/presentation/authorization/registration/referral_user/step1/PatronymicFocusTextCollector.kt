/*
 * Maps each patronymic focus-loss intent to the view model's current patronymic text and passes it
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** On patronymic focus loss, emits the current patronymic text. */
internal class PatronymicFocusTextCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<Intent.LoseFocusPatronymicIntent> {

    /**
     * The intent's value is unused, and the text is read at the moment emit runs.
     */
    override suspend fun emit(
        value: Intent.LoseFocusPatronymicIntent
    ) = downstream.emit(viewModel.currentState.patronymicState.text)
}
