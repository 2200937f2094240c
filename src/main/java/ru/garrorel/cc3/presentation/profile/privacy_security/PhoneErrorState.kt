/*
 * Reducer that sets an error cover from error.getData() plus a new phone intent carrying the
 * failed intent's isActive value.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.getData

class PhoneErrorState(private val error: Throwable, private val intent: Intent.ChangeCheckedPhoneIntent) : Reducer {
    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Error(error.getData(), Intent.ChangeCheckedPhoneIntent(intent.isActive)))
    }

}
