/*
 * Sealed hierarchy with one singleton effect; adding a subtype makes exhaustive when expressions
 * fail to compile.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success

internal sealed class Effect {

    data object NavigateToPrivacySecurityEffect : Effect()

}
