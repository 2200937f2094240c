/*
 * Every action the order details screen can send; most are data objects, so a handler reads
 * anything else it needs from the state.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * User actions on the order details screen; FirstBindIntent is also the retry of the error cover.
 */
sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    /**
     * productId names the clicked product, and ClickItemProductEffectCollector passes the whole
     * intent to the navigation function.
     */
    data class ClickItemProductIntent(val productId: Long) : Intent()

    data object ClickButtonRepeatIntent : Intent()

    data object ClickButtonPayIntent : Intent()

    data object ClickButtonCancelIntent : Intent()

    data object DismissDialogCancelIntent : Intent()

    data object ClickItemCancelSaleIntent : Intent()

    data object ClickItemCancelChangeOrderIntent : Intent()

    data object ClickItemCancelDeliveryIntent : Intent()

    data object ClickItemCancelChangeMindIntent : Intent()

    data object ClickItemCancelOtherIntent : Intent()

    /**
     * Only this cancel intent carries data: the reason text as entered. The other cancel intents
     * carry nothing.
     */
    data class ChangeTextCancelReasonIntent(val reason: String) : Intent()

    data object ClickButtonConfirmCancelIntent : Intent()
}
