package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * Serializable so title and path are carried as route arguments.
 */
@Serializable
class Webview(
    val title: Int,
    val path: String
): Screen
