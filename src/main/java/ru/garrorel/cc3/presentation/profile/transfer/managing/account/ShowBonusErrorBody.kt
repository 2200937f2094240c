/*
 * A reducer used for non-HTTP bonus failures. It sets an ErrorBonusTransfer cover with the generic
 * error body text and leaves the rest of the state unchanged.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState
import ru.garrorel.cc3.presentation.resources.R

internal object ShowBonusErrorBody : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = CoverState.ErrorBonusTransfer(UiText(R.string.transfer_account_error_body)))
    }
}
