/*
 * Every action the switch-to-distributor form can send, from navigation and help dialogs to field
 * edits and the final confirm.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

/**
 * User actions on the switch-to-distributor form; the text intents carry the entered String and
 * ReceiveResultIntent the city chosen on the city search screen.
 */
sealed class Intent {
    data class ReceiveResultIntent(val result: String) : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object ClickTextRulesIntent : Intent()

    data object ClickItemFaqIntent : Intent()

    data object DismissDialogFaqIntent : Intent()

    data object ClickButtonPersonalInfoIntent : Intent()

    data object ClickItemCityIntent : Intent()

    data class ChangeTextIinCodeIntent(val text: String) : Intent()

    /**
     * The LoseFocus intents carry no data, so a handler must read the field's text from the state
     * that the matching ChangeText intent wrote.
     */
    data object LoseFocusIinCodeIntent : Intent()

    data class ChangeTextStreetIntent(val text: String) : Intent()

    data object LoseFocusStreetIntent : Intent()

    data class ChangeTextZipcodeIntent(val text: String) : Intent()

    data object LoseFocusZipcodeIntent : Intent()

    data object ClickButtonConfirmIntent : Intent()
}
