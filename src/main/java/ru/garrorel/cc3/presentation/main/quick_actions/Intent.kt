/*
 * User actions passed to Root's emitter: back, accepting, or toggling the switch of one type.
 */
package ru.garrorel.cc3.presentation.main.quick_actions

import ru.garrorel.cc3.domain.base.entities.main.QuickActionType

sealed class Intent {

	data object ClickBackAppBarIntent : Intent()

	data object ClickButtonAcceptIntent : Intent()

	data class ChangeCheckedSwitchIntent(val type: QuickActionType) : Intent()
}
