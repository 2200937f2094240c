package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

/** Возможные события */
sealed class Intent {

    /** Изменение текста кода */
    data class ChangeTextCodeIntent(val text: String) : Intent()

    /** Нажатие на кнопку ввода кода */
    data object ClickButtonEnterCodeIntent : Intent()

    /** Нажатие на кнопку "Назад" */
    data object ClickBackIntent : Intent()

    /** Нажатие на кнопку закрытия экрана */
    data object ClickActionCloseIntent : Intent()
}
