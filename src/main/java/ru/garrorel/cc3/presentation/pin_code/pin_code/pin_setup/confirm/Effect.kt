package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Side effects (navigation, one-off UI actions)
 */
public sealed class Effect {

    /**
     * Navigate to success screen
     */
    public data object NavigateToSuccessEffect : Effect()

    /**
     * Navigate to error screen
     */

    public data object NavigateToErrorEffect : Effect()

    /**
     * Navigate to biometric
     */

    public data object NavigateToBiometricEffect : Effect()

    /**
     * Navigate to privacy security screen
     */
    public data object NavigateToPrivacySecurityEffect : Effect()

    /**
     * Show toast
     */
    public data class ShowToastEffect(public val text: UiText) : Effect()
}
