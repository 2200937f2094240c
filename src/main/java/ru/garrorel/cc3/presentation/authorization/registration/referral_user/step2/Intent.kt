/*
 * Lists the user actions of referral step 2; every one except the password text change is a data
 * object, so those compare by type alone.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

/**
 * User actions of the referral registration step 2 (password and agreements).
 */
sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    /**
     * ClickActionCloseMapFlow maps each of these to one snapshot pair.
     */
    data object ClickActionCloseIntent : Intent()
    data object ClickOutsideTextFieldIntent : Intent()
    data object ClickKeyboardDoneIntent : Intent()
    data object ClickButtonShowPasswordIntent : Intent()
    data object LoseFocusPasswordIntent : Intent()
    /**
     * The only intent with data: the password text after the change.
     */
    data class ChangeTextPasswordIntent(val text: String) : Intent()
    data object ClickTextRulesIntent : Intent()
    data object ChangeCheckedRulesIntent : Intent()
    data object ChangeCheckedMarketingIntent : Intent()
    data object ClickTextPolicyIntent : Intent()
    data object ChangeCheckedPolicyIntent : Intent()
    data object ClickButtonNextIntent : Intent()
    data object DismissBottomSheetIntent : Intent()
    data object ClickButtonMakeChangesIntent : Intent()
    data object ClickButtonRestoreAccessIntent : Intent()
    data object ClickButtonSupportIntent : Intent()
}
