package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import ru.garrorel.cc3.presentation.base.utils.UiText

/** Side-эффекты - изменяют что-то вне контекста этого модуля */
sealed class Effect {

    /** Перезапустить приложение */
    data object RestartAppEffect : Effect()

    /** Переход на экран успешного подтверждения */
    data object NavigateToSuccessEffect : Effect()

    /** Переход на экран ошибки */
    data object NavigateToErrorEffect : Effect()

    /** Вывести Toast с сообщением */
    data class ShowToastEffect(val text: UiText) : Effect()

    /** Выход из экрана подтверждения кода */
    data object NavigateOutOfConfirmEffect : Effect()
}
