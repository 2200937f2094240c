package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error

/**
 * Дополнительные действия связанные с интентами на UI.
 */
sealed class Effect {
	/**
	 * Переход на экран настройки конфиденциальность и безопасность.
	 */
	data object NavigateToPrivacySecurityEffect : Effect()

	/**
	 * Переход на экран создания кода.
	 */
	data object NavigateToCreateCodeEffect : Effect()
}
