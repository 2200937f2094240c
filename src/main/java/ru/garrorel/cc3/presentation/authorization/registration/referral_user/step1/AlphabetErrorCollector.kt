/*
 * Forwards one fixed error update for each set received, built by the view model's state around a
 * PatronymicError.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/** Turns any emitted set into the alphabet error state update. */
internal class AlphabetErrorCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<Set<Char>> {

    /**
     * The set's contents are never read, so an empty set yields the same error as a full one.
     */
    override suspend fun emit(value: Set<Char>) = downstream.emit(
        viewModel.state(
            PatronymicError(
                UiText(R.string.registration_step1_error_alphabet)
            )
        )
    )
}
