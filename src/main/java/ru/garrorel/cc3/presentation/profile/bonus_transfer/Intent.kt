/*
 * Events sent to the bonus transfer screen, such as the first bind, back and button clicks, and
 * the keyboard's Done action. The two text intents carry the field's new text, and the balance
 * intent carries an account index.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object KeyboardActionDoneIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()

    data object ClickButtonRemoveRecipientIntent : Intent()

    data object ClickButtonConfirmSuccessIntent : Intent()

    data object ClickButtonBackErrorIntent : Intent()

    data class ChangeTextPointsIntent(val text: String) : Intent()

    data class ChangeTextMemberIdIntent(val text: String) : Intent()

    data class ChangeBalanceAccountIntent(val index: Int) : Intent()
}
