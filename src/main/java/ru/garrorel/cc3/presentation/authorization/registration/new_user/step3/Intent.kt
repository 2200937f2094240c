/*
 * Closed set of user actions on this registration step, covering the password field, three consent
 * checkboxes, text links, navigation and a bottom sheet. Only ChangeTextPasswordIntent carries
 * data; every other action is a data object, a single instance with generated equals and a
 * toString that prints its name, and the checkbox intents carry no checked value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

sealed class Intent {
    data class ChangeTextPasswordIntent(val text: String) : Intent()
    data object LoseFocusPasswordIntent : Intent()
    data object ClickButtonShowPasswordIntent : Intent()
    data object ClickKeyboardDoneIntent : Intent()
    data object ClickOutsideTextFieldIntent : Intent()
    data object ChangeCheckedRulesIntent : Intent()
    data object ChangeCheckedMarketingIntent : Intent()
    data object ChangeCheckedPolicyIntent : Intent()
    data object ClickTextRulesIntent : Intent()
    data object ClickTextPolicyIntent : Intent()
    data object ClickButtonNextIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data object ClickActionCloseIntent : Intent()
    data object DismissBottomSheetIntent : Intent()
    data object ClickButtonMakeChangesIntent : Intent()
    data object ClickButtonRestoreAccessIntent : Intent()
    data object ClickButtonSupportIntent : Intent()
}
