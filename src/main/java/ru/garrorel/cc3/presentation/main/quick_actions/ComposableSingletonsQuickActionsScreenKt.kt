package ru.garrorel.cc3.presentation.main.quick_actions

import androidx.compose.runtime.Composable
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.resources.R

/**
 * Holds one shared composable lambda; as an object property, every access returns the same
 * instance.
 */
internal object ComposableSingletonsQuickActionsScreenKt {

	/**
	 * Renders Root with fixed sample data: two sections, the first with 2 switches and the second
	 * with 11, each with a set isChecked. emitter discards every intent, so toggling a switch
	 * or pressing a button never changes what is shown. The state is rebuilt on each run rather
	 * than remembered. Each type appears in only one switch, since ChangeCheckedSwitchIntent
	 * identifies a switch by type alone.
	 */
	val `lambda-1`: @Composable () -> Unit = {
		val state = State(
			sections = listOf(
				State.SectionViewObject(
					titleId = R.string.quick_actions_indicators_title,
					subtitleId = R.string.quick_actions_indicators_subtitle,
					switches = listOf(
						State.SwitchViewObject(
							nameId = R.string.quick_actions_coral_wallet,
							type = QuickActionType.CORAL_WALLET,
							isChecked = true
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_transfer_account,
							type = QuickActionType.TRANSFER_ACCOUNT,
							isChecked = false
						)
					)
				),
				State.SectionViewObject(
					titleId = R.string.quick_actions_services_title,
					subtitleId = R.string.quick_actions_services_subtitle,
					switches = listOf(
						State.SwitchViewObject(
							nameId = R.string.quick_actions_markup,
							type = QuickActionType.MARKUP,
							isChecked = true
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_contacts,
							type = QuickActionType.CONTACTS,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_order_history,
							type = QuickActionType.ORDER_HISTORY,
							isChecked = true
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_group_receivers,
							type = QuickActionType.GROUP_RECEIVERS,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_bonus_movement,
							type = QuickActionType.BONUS_MOVEMENT,
							isChecked = true
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_transfer_bonuses,
							type = QuickActionType.TRANSFER_BONUSES,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_transfer_account_manager,
							type = QuickActionType.TRANSFER_ACCOUNT_MANAGER,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_transfer_account_details,
							type = QuickActionType.TRANSFER_ACCOUNT_DETAILS,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_file_storage,
							type = QuickActionType.FILE_STORAGE,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_offices,
							type = QuickActionType.SALES_OFFICES,
							isChecked = false
						),
						State.SwitchViewObject(
							nameId = R.string.quick_actions_registration,
							type = QuickActionType.REGISTRATION,
							isChecked = false
						)
					)
				)
			)
		)
		Root(
			state = state,
			emitter = { }
		)
	}
}
