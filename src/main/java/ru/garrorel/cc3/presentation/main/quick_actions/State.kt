package ru.garrorel.cc3.presentation.main.quick_actions

import androidx.annotation.StringRes
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType

/**
 * Состояние экрана настройки блока быстрых действий главного экрана.
 *
 * @property sections список разделов на которые разделен блок.
 *
 * @constructor Создает состояние экрана настройки блока быстрых действий главного экрана.
 */
data class State(val sections: List<SectionViewObject> = emptyList()) {

	/**
	 * Состояние тела разделов на которые разделен блок.
	 *
	 * @param titleId название раздела.
	 * @param subtitleId описание раздела.
	 * @param switches список переключателей в разделе.
	 *
	 * @constructor Создает состояние тела разделов на которые разделен блок.
	 */
	data class SectionViewObject(
		@StringRes val titleId: Int,
		@StringRes val subtitleId: Int,
		val switches: List<SwitchViewObject> = emptyList()
	)

	/**
	 * Состояние переключателя в разделе.
	 *
	 * @param nameId название функции.
	 * @param type тип быстрого действия.
	 * @param isChecked активен переключатель или нет.
	 *
	 * @constructor Создает состояние переключателя в разделе.
	 */
	data class SwitchViewObject(
		@StringRes val nameId: Int, val type: QuickActionType, val isChecked: Boolean
	)
}
