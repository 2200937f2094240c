/*
 * Composes the profile details screen from a Koin-provided ProfileDetailsViewModel, whose state
 * and emitter are wrapped in a Builder and passed on to Root. Effects from the view model go to a
 * lambda that defers to the builder's effectsHandler. The builder is in turn given a handler that
 * maps each Effect to a toast or to one of the caller's navigation or restart callbacks.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

private val AVATAR_SIZE = 48.dp

@Composable
fun ProfileDetailsScreen(
    navigateToLogin: () -> Unit,
    navigateToEdit: () -> Unit,
    navigateToRegistration: () -> Unit,
    navigateToSetupCode: (WalletId) -> Unit,
    navigateToAuthCode: (WalletId) -> Unit,
    navigateFromMenu: (MenuId) -> Unit,
    restartApp: () -> Unit,
) {
    val viewModel = koinViewModel<ProfileDetailsViewModel>()
    val builder = Builder<Intent, Effect, State>(
        context = LocalContext.current,
        state = viewModel.state,
        emitter = viewModel.emitter,
    )
    // Reads the builder's handler on every effect, since it is assigned further below
    val effectHandler: ((Effect) -> Unit) = remember(builder) {
        { builder.effectsHandler(it) }
    }
    viewModel.handleEffects(effectHandler)

    // Keying on every callback and the builder means a new callback or builder yields a fresh
    // handler instead of one holding stale callbacks.
    val handler: ((Effect) -> Unit) = remember(
        navigateToLogin,
        navigateToEdit,
        navigateFromMenu,
        navigateToSetupCode,
        navigateToAuthCode,
        navigateToRegistration,
        restartApp,
        builder
    ) {
        {
            // Only ShowToastEffect needs the builder's context; the other branches pass the
            // effect's menuId or walletId, where present, to the matching callback.
            when (it) {
                is Effect.ShowToastEffect -> builder.context.showToast(it.text)
                is Effect.NavigateToLoginEffect -> navigateToLogin()
                is Effect.NavigateToProfileEditEffect -> navigateToEdit()
                is Effect.NavigateFromMenuEffect -> navigateFromMenu(it.menuId)
                is Effect.NavigateToSetupCodeEffect -> navigateToSetupCode(it.walletId)
                is Effect.NavigateToAuthCodeEffect -> navigateToAuthCode(it.walletId)
                is Effect.NavigateToRegistrationEffect -> navigateToRegistration()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }

    builder.handleEffects(handler)

    Root(
        state = builder.state,
        emitter = builder.emitter
    )
}
