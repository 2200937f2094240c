/*
 * Builds the nested support graph: entering the Support route opens Contacts, and AddTicket and
 * TicketResult sit in the same graph. Every screen gets lambdas bound to the outer
 * NavHostController passed in. TicketResult is pushed on top of the ticket form, so its back
 * action pops back to that form.
 */
@file:JvmName("SupportKt")

package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.support._main.SupportScreen
import ru.garrorel.cc3.presentation.support.support_add_ticket.SupportAddTicketScreen
import ru.garrorel.cc3.presentation.support.support_ticket_result.SupportTicketResultScreen

/**
 * Поддержка
 */
fun NavGraphBuilder.support(currentNavController: NavHostController) {
    // Support::class is the route that enters this graph; navigating to it opens Contacts as the
    // start destination.
    navigation(
        startDestination = Support.Contacts::class,
        route = Support::class
    ) {

        composable(Support.Contacts::class) {
            // Back pops one entry; restart calls restartApp instead of popping.
            SupportScreen(
                navigateBack = { currentNavController.popBackStack() },
                restartApp = { currentNavController.restartApp() },
            )
        }

        composable<Support.AddTicket> {
            SupportAddTicketScreen(
                navigateBack = { currentNavController.popBackStack() },
                navigateToSupportTicketResult = { currentNavController.navigate(Support.TicketResult) },
            )
        }

        // In this graph, only the ticket form's callback reaches this destination.
        composable<Support.TicketResult> {
            SupportTicketResultScreen(
                navigateBack = { currentNavController.popBackStack() },
            )
        }

    }
}
