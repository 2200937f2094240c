/*
 * Effect builder that ignores the state it gets: it builds the deep link from the profile id,
 * turns it into a share intent and pairs that with the error_activity_not_found text in a
 * StartActivityEffect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.presentation.base.extensions.toShareIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Shares the profile's personal registration link.
 */
internal class ClickButtonLinkProfileEffect(
    private val model: RegistrationOptionsViewModel,
    private val profile: Profile,
) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.StartActivityEffect(
        model.createDeepLink(profile.id.toString()).toShareIntent(),
        UiText(R.string.error_activity_not_found)
    )
}
