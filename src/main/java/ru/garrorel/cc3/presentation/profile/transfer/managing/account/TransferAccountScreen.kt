package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen

/**
 * result may be null and is handed to the view model as is.
 */
@Composable
fun TransferAccountScreen(
    result: TransferAccountViewModel.InputResult?,
    navigateBack: () -> Unit,
    navigateToTransferAddRecipient: (availablePoints: Int, date: String) -> Unit,
    restartApp: () -> Unit
) {
    ViewModelScreen(TransferAccountViewModel::class) {
        // Обработка результата
        LaunchedEffect(result) {
            // Runs again only when result changes, so recomposition does not resend it; a null
            // result is forwarded too.
            emitter(Intent.ReceiveResultIntent(result))
        }
        // Коллбеки
        val effectHandler: (Effect) -> Unit =
            remember(navigateBack, navigateToTransferAddRecipient, restartApp) {
                { effect ->
                    when (effect) {
                        is Effect.NavigateBackEffect -> navigateBack()
                        is Effect.NavigateToTransferAddRecipientEffect ->
                            navigateToTransferAddRecipient(
                                effect.availablePoints,
                                effect.date
                            )

                        is Effect.RestartAppEffect -> restartApp()
                    }
                }
            }
        // The handler stays the same object across recompositions unless one of the three
        // callbacks changes.
        handleEffects(effectHandler)
        Root(state, emitter)
    }
}
