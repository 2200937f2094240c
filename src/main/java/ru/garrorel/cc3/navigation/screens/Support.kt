package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * Поддержка
 */
@Serializable
data object Support: Screen {

    /**
     * Поддержка: контакты
     */
    @Serializable
    data object Contacts: Screen

    /**
     * Поддержка: создание тикета
     */
    @Serializable
    data object AddTicket : Screen

    /**
     * Поддержка: после создания тикета
     */
    @Serializable
    data object TicketResult : Screen

}
