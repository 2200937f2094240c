package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Класс, описывающий кнопку диалога.
 *
 * @param text текст кнопки, [UiText].
 * @param onClick обработчик нажатия на кнопку, ().
 *
 */
data class DialogButton(
    val text: UiText,
    val onClick: () -> Unit,
)
