package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error

/**
 * Намерения пользователя.
 */
sealed class Intent {
	/**
	 * Нажатие кнопки назад.
	 */
	data object ClickBackIntent : Intent()

	/**
	 * Нажатие крестика.
	 */
	data object ClickActionCloseIntent : Intent()

	/**
	 * Нажатие кнопки подтверждения.
	 */
	data object ClickButtonConfirmIntent : Intent()
}
