/*
 * Reducer for a successful phone update: replaces state.privacy with the captured snapshot whose
 * hidePhone is the intent's value.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class SetPhoneChecked(private val privacy: State.PrivacyViewObject,
                               private val intent: Intent.ChangeCheckedPhoneIntent) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(privacy = privacy.copy(hidePhone = intent.isActive))
    }
}
