/*
 * Turns each item from an upstream flow into the same e-mail error state change for this
 * registration step; the item's contents are ignored, but the item must be a set.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

// Every incoming set is turned into the e-mail error state change
class EmailMapCollector<T>(
    private val downstream: FlowCollector<Pair<StateChange,Effects>>,
    private val viewModel: RegistrationReferralStep1ViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a set fails here with a ClassCastException.
        value as Set<*>
        downstream.emit(
            viewModel.state(
                ReferralStep1EmailError(
                    UiText(
                        R.string.registration_step1_error_email
                    )
                )
            )
        )
    }
}
