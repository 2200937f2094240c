/*
 * Holds one stored composable lambda that calls Content with an empty trailing lambda.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPinCodeSetupScreen {
    internal val lambda: @Composable () -> Unit = {
        Content { }
    }
}
