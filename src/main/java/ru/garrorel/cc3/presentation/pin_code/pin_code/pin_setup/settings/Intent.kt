package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

/**
 * Намерения пользователя.
 */
sealed class Intent {
	/**
	 * Нажатие кнопки назад для панели бара.
	 */
	data object ClickBackAppBarIntent : Intent()

	/**
	 * Изменение состояния чек-бокса для переключения пинкода.
	 *
	 * @param isChecked Изменяемое состояние.
	 */
	data class ChangeCheckedPinCodeIntent(val isChecked: Boolean) : Intent()

	/**
	 * Изменение состояния чек-бокса для переключения биометрии.
	 *
	 * @param isChecked Изменяемое состояние.
	 */
	data class ChangeCheckedBiometricIntent(val isChecked: Boolean) : Intent()

	/**
	 * Нажатие успешного результата при активации биометрии на устройстве.
	 */
	data object ClickActionSuccessBiometricIntent : Intent()

	/**
	 * Нажатие при неуспехе при активации биометрии на устройстве.
	 */
	data object ClickActionCancelBiometricIntent : Intent()
}
