package ru.garrorel.cc3.presentation.profile.offices

import android.content.Intent as FrameworkIntent
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * One-off commands for the UI host, kept apart from State. android.content.Intent is aliased
 * because this package declares its own Intent.
 */
sealed class Effect {
    /**
     * Эффект для запуска интента для старта активити
     */
    data class StartActivityEffect(
        val intent: FrameworkIntent,
        val errorText: UiText
    ) : Effect()

    /**
     * Эффект для запроса разрешения
     */
    data class RequestPermissionEffect(
        val permission: String
    ) : Effect()

    /**
     * Эффект для перезапуска приложения
     */
    data object RestartAppEffect : Effect()

    /**
     * Эффект для возврата назад
     */
    data object NavigateBackEffect : Effect()
}
