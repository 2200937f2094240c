/*
 * Builds the submit snapshot: a send-result effect, then a navigate-back effect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class SnapshotSendResult(
    private val viewModel: PhoneEditViewModel
) : (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {

    override fun invoke(snapshot: MviViewModel.SnapshotBuilder<State, Effect>) {
        // The number is read while the snapshot is built, so ToSendResultEffect keeps that value
        // whatever state it later receives.
        val newPhoneNumber = viewModel.currentState.newPhoneNumber
        // Country code and number are joined with no separator, e.g. 7 and 9001234567 give
        // "79001234567".
        val number = "${newPhoneNumber.countryCode}${newPhoneNumber.number}"
        snapshot.effect(ToSendResultEffect(number))
        snapshot.effect(ToNavigateBackAfterSendEffect)
    }

}
