package ru.garrorel.cc3.presentation.pin_code.code_password.reset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCodePasswordResetScreenKt {
    @Suppress("UNCHECKED_CAST")
	internal val `lambda$1331595833`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1331595833,
        false
    ) { composer: Composer, changed: Int ->
        run {
            // The body runs unless the caller reports an unchanged input (changed and 3 == 2) and
            // the composer permits skipping; the group is then skipped instead.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Preview with a fixed email and a no-op handler; cache(false) keeps one handler
                // across recompositions; $dirty is 6 shl 3 or 6 = 54.
                Content(
                    state = State(
                        "user@mail.example"
                    ),
                    onIntent = composer.cache(false) { { _: Intent -> } },
                    composer = composer,
                    `$dirty` = 6 shl 3 or 6,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    } as Function2<Composer, Int, Unit>
}
