package ru.garrorel.cc3.presentation.catalog.offices_availability.details

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Going back and starting the dialer or mail app are signalled here, not kept in State.
 */
sealed class Effect {
    data object NavigateBackEffect : Effect()

    /**
     * Starts an activity for a tapped phone or e-mail; errorText is shown when no app takes it.
     */
    data class StartActivityEffect(
        val intent: android.content.Intent,
        val errorText: UiText,
    ) : Effect()
}
