/*
 * Reducer for a fetched Privacy: converts it through the view model's toViewObject and replaces
 * state.privacy, leaving the other State fields untouched.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.domain.base.entities.profile.Privacy

internal class SetPrivacyState(private val model: PrivacyViewModel,
                               private val privacy: Privacy) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(privacy = model.toViewObject(privacy))
    }
}
