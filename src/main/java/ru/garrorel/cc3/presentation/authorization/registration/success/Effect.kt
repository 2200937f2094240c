/*
 * One-off effects of the success screen; its only case is navigating back.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

sealed class Effect {

    data object NavigateBackEffect: Effect()
}
