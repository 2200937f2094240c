package ru.garrorel.cc3.presentation.webview

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * One-off events for the webview screen, kept apart from State.
 */
sealed class Effect {

    /**
     * Возврат назад
     */
    data object NavigateBackEffect : Effect()

    /**
     * Перезагрузка приложения
     */
    data object RestartAppEffect : Effect()

    /**
     * Показать Toast
     *
     * @property text текст сообщения
     */
    data class ShowToastEffect(val text: UiText) : Effect()
}
