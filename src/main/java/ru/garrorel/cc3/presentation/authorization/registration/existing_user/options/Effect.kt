/*
 * One-off screen actions: launching an activity, navigating back, or opening the registration
 * form.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    /**
     * Uses android.content.Intent fully qualified, because this package declares its own Intent
     * class and the short name would refer to that.
     */
    data class StartActivityEffect(
        val intent: android.content.Intent,
        val errorText: UiText
    ) : Effect()

    data object NavigateBackEffect : Effect()

    data object NavigateToRegistrationFormEffect : Effect()

}
