/*
 * Keeps one stored composable lambda that calls Content, passing it an empty lambda argument.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPinCodeSuccessScreen {
    internal val lambda: @Composable () -> Unit = {
        Content {}
    }
}
