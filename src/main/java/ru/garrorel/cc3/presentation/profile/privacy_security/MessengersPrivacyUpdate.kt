/*
 * Reducer setting hideMessengers to intent.isActive; the remaining privacy fields are copied from
 * the captured privacy object, not the incoming state.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class MessengersPrivacyUpdate(private val privacy: State.PrivacyViewObject, private val intent: Intent.ChangeCheckedMessengersIntent) : Reducer {
    override fun invoke(state: State): State {
        return state.copy(privacy = privacy.copy(hideMessengers = intent.isActive))
    }
}
