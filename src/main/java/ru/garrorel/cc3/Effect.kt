/*
 * Sealed base for the main activity view model's effects, with no subtypes declared.
 */
package ru.garrorel.cc3

sealed class Effect {
}
