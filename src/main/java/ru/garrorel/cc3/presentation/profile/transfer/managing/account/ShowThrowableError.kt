/*
 * A reducer used for non-HTTP balance failures. Like ShowErrorDefault, it builds the default error
 * cover with FirstBindIntent attached, but it takes the error data from the throwable's data
 * extension.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.Intent.FirstBindIntent
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState

internal class ShowThrowableError(private val throwable: Throwable) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = CoverState.ErrorDefault(throwable.data, FirstBindIntent))
    }
}
