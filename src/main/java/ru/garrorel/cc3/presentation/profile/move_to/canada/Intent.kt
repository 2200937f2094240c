/*
 * Inputs to the move-to-Canada screen. The back and birthday clicks carry no data, the sex choice
 * carries a Gender, and the deposit toggle carries its checked value.
 */
package ru.garrorel.cc3.presentation.profile.move_to.canada

import ru.garrorel.cc3.domain.base.entities.common.Gender

sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    data object ClickBlockBirthdayIntent : Intent()
    data class ChangeCheckedSexIntent(val gender: Gender) : Intent()
    data class ChangeCheckedAllowToDepositIntent(val isChecked: Boolean) : Intent()
}
