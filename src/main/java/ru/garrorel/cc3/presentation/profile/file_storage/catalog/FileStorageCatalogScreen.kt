package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity

@Composable
fun FileStorageCatalogScreen(
    result: Long,
    navigateBack: () -> Unit,
    navigateToFileViewer: (fileId: Long, name: String, link: String) -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current

    val viewModel = koinViewModel<FileStorageCatalogViewModel>()
    val arch = Builder(context, viewModel.state, viewModel.emitter)

    // The handler is read on each effect, since it is only assigned by arch.handleEffects below.
    viewModel.handleEffects(remember(arch) { { arch.effectsHandler(it) } })

    // Keyed on result, so the intent is sent when the screen enters composition and again only
    // when a different result arrives; recompositions with the same value don't resend it.
    LaunchedEffect(result) { arch.emitter.invoke(Intent.ReceiveResultIntent(result)) }

    arch.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToFileViewerEffect -> navigateToFileViewer(
                effect.id,
                effect.name,
                effect.link
            )

            is Effect.ShowToastEffect -> showToast(arch.context, effect.text)
            is Effect.StartActivityEffect -> startActivity(arch.context, effect.intent) {
                // If the activity can't be started, the same intent goes back to the view model as
                // a failure intent.
                arch.emitter.invoke(Intent.StartActivityFailedIntent(effect.intent))
            }

            is Effect.RestartAppEffect -> restartApp()
        }
    }

    Root(arch.state, arch.emitter)
}
