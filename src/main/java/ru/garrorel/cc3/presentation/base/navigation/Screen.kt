/*
 * Declares an empty marker interface with no members, for types to implement.
 */
package ru.garrorel.cc3.presentation.base.navigation

interface Screen
