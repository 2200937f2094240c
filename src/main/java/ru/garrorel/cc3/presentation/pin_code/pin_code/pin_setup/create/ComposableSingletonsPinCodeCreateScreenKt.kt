/*
 * Holds one composable lambda that renders Root with a default State, whose code is empty, and a
 * callback that does nothing.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPinCodeCreateScreenKt {
  internal val `lambda$922684034`: @Composable () -> Unit = @Composable {
    val pinCreate = State()
    Root(pinCreate, {})
  }
}
