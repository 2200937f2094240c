/*
 * Defines, as a sealed hierarchy, the user actions on the profile details view: a menu click
 * carrying its MenuId, plus five parameterless taps.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

sealed class Intent {

    data class ClickItemIntent(val menuId: MenuId) : Intent()

    data object ClickButtonLogoutIntent : Intent()
    data object ClickButtonAmountVisibilityIntent : Intent()
    data object ClickButtonSignUpIntent : Intent()
    data object ClickButtonSignInIntent : Intent()
    data object ClickBlockProfileInfoIntent : Intent()
}
