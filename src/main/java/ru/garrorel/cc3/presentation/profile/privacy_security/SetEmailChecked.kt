/*
 * Reducer for a successful email update: replaces state.privacy with the captured snapshot whose
 * hideEmail is the intent's value.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class SetEmailChecked(private val privacy: State.PrivacyViewObject,
                               private val intent: Intent.ChangeCheckedEmailIntent) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(privacy = privacy.copy(hideEmail = intent.isActive))
    }
}
