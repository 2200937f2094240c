/*
 * Holds one composable lambda, created once with the object, that renders Content with an empty
 * callback.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsPinCodeBiometricScreen {
  internal val `lambda$1700876626`: @Composable () -> Unit = {
    Content({ })
  }
}
