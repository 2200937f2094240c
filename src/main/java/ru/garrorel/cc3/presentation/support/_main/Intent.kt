/*
 * Events the support screen can receive: an initial bind, the add-ticket button, one click per
 * contact block (hotlines, email, phone, WhatsApp, Telegram, bot) and the app-bar back button.
 */
package ru.garrorel.cc3.presentation.support._main

sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickButtonAddSupportTicketIntent : Intent()

    data object ClickBlockPrimaryHotlineIntent : Intent()

    data object ClickBlockSecondaryHotlineIntent : Intent()

    data object ClickBlockEmailIntent : Intent()

    data object ClickBlockMobilePhoneIntent : Intent()

    data object ClickBlockWhatsAppIntent : Intent()

    data object ClickBlockTelegramIntent : Intent()

    data object ClickBlockTelegramBotIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

}
