/*
 * A reducer that replaces the current cover with an ErrorBonusTransfer cover wrapping the given
 * string resource as UiText. All other state fields are kept by copy.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.annotation.StringRes
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState

internal class ShowBonusError(@StringRes private val error: Int) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = CoverState.ErrorBonusTransfer(UiText(error)))
    }
}
