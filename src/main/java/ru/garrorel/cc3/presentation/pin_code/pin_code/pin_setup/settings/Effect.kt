package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Дополнительные действия связанные с интентами на UI.
 */
sealed class Effect {
	/**
	 * Переход назад.
	 */
	data object NavigateBackEffect : Effect()

	/**
	 * Событие запуска активити.
	 *
	 * @param intent Интент для запуска активити.
	 * @param errorText Текст ошибки, если интент не сработает.
	 */
	data class StartActivityEffect(val intent: android.content.Intent, val errorText: UiText) : Effect()

	/**
	 * Переход на экран создания кода.
	 */
	data object NavigateToCreateCodeEffect : Effect()

	/**
	 * Запуск биометрии.
	 */
	data object LaunchBiometricEffect : Effect()
}
