/*
 * Serializable route object that navigation uses to reach the dev menu.
 */
package ru.garrorel.cc3.dev_menu.api

import kotlinx.serialization.Serializable

@Serializable
public data object DevMenu
