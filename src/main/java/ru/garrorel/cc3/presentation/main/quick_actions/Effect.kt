/*
 * Sealed set of one-off effects; its only case requests navigating back.
 */
package ru.garrorel.cc3.presentation.main.quick_actions

sealed class Effect {

	data object NavigateBackEffect : Effect()
}
