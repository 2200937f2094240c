package ru.garrorel.cc3.presentation.pin_code.code_password.reset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsCodePasswordResetScreenKt {
	internal val `lambda$1331595833`: @Composable () -> Unit = {
        // The no-op handler is remembered once, so recomposition reuses it.
        Content(
            state = State(
                "user@mail.example"
            ),
            emitter = remember { { _: Intent -> } },
        )
    }
}
