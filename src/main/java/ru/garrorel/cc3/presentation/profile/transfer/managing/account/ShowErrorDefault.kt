/*
 * A reducer that replaces the current cover with a default error cover, built from the given title
 * and body data, with FirstBindIntent attached as the cover's intent.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.Intent.FirstBindIntent
import ru.garrorel.cc3.presentation.profile.transfer.managing.account.State.CoverState

internal class ShowErrorDefault(private val errorData: ErrorData) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = CoverState.ErrorDefault(errorData, FirstBindIntent))
    }
}
