/*
 * Lists the user actions sent to MoveToUsaViewModel; its setup maps only ClickBackAppBarIntent, so
 * the birthday, gender and deposit intents get no handling there.
 */
package ru.garrorel.cc3.presentation.profile.move_to.usa

import ru.garrorel.cc3.domain.base.entities.common.Gender

sealed class Intent {

    data object ClickBlockBirthdayIntent : Intent()
    data class ChangeCheckedSexIntent(val gender: Gender) : Intent()
    data class ChangeCheckedAllowToDepositIntent(val isChecked: Boolean) : Intent()

    data object ClickBackAppBarIntent : Intent()
}
