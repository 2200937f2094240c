package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable lambdas hoisted by the Compose compiler.
 */
@Suppress("ktlint")
public object ComposableSingletonsPinCodeConfirmScreen {
    /**
     * Renders [Root] with a default [State] and a no-op intent handler.
     */
    internal val lambda_1413248830: @Composable () -> Unit = {
        val state = State()
        val onIntent: (Intent) -> Unit = remember { { _ -> } }
        Root(
            state = state,
            emitter = onIntent,
        )
    }
}
