/*
 * Side effects for biometric PIN setup; only StartActivityEffect carries data, an Android Intent
 * plus UiText.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
  data object NavigateToPrivacySecurityEffect : Effect()

  data class StartActivityEffect(
    val intent: android.content.Intent,
    val errorText: UiText,
  ) : Effect()

  data object LaunchBiometricEffect : Effect()
}
