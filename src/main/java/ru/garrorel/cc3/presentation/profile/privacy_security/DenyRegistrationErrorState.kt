/*
 * Reducer that swaps the cover state for an error built from error.getData() and a new
 * deny-registration intent copied from the failed intent's isActive flag.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.getData

class DenyRegistrationErrorState(private val error: Throwable,
                                 private val intent: Intent.ChangeCheckedDenyRegistrationIntent): Reducer {
    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Error(error.getData(),
            Intent.ChangeCheckedDenyRegistrationIntent(intent.isActive)))
    }

}
