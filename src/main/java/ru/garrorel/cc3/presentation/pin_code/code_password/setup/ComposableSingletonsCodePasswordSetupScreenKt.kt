package ru.garrorel.cc3.presentation.pin_code.code_password.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsCodePasswordSetupScreenKt {
	internal val `lambda$187778553`: @Composable () -> Unit = {
        // The no-op handler is remembered once, so recomposition reuses it.
        Content(
            emitter = remember { { _: Intent -> } },
        )
    }
}
