package ru.garrorel.cc3.presentation.pin_code.code_password.setup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCodePasswordSetupScreenKt {
    @Suppress("UNCHECKED_CAST")
	internal val `lambda$187778553`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        187778553,
        false
    ) { composer: Composer, changed: Int ->
        run {
            // Same skip rule: when changed and 3 == 2 and skipping is allowed, nothing recomposes.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // The no-op handler is cached once; $dirty is 0 shl 3 or 6 = 6.
                Content(
                    onIntent = composer.cache(false) { { _: Intent -> } },
                    composer = composer,
                    `$dirty` = 0 shl 3 or 6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    } as Function2<Composer, Int, Unit>
}
