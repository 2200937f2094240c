package ru.garrorel.cc3.presentation.cart.details

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.launchReview

const val ANIMATION_DURATION = 150

// Hosts the cart view model, wires its effects to navigation, toasts and the
// review prompt, and renders the Root content.
@Composable
fun CartScreen(
    navigateToCatalog: () -> Unit,
    navigateToOrderCheckout: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<CartViewModel>()
    val builder = Builder(context, viewModel.getState(), viewModel.emitter)
    val effectsHandler = remember(builder) {
        { it: Effect ->
            builder.effectsHandler.invoke(it)
            // Returning Unit keeps the lambda typed (Effect) -> Unit whatever the builder's
            // handler returns.
            Unit
        }
    }
    viewModel.handleEffects(effectsHandler)
    // Keyed on the callbacks, so new lambdas from the caller produce a handler that calls the
    // current ones.
    val effectHandler = remember(
        navigateToCatalog,
        navigateToOrderCheckout,
        builder,
        restartApp
    ) {
        { it: Effect ->
            when (it) {
                is Effect.NavigateToCatalogEffect -> navigateToCatalog()
                is Effect.NavigateToOrderCheckoutEffect -> navigateToOrderCheckout()
                is Effect.StartActivityEffect -> builder.context.startActivity(it.intent)
                is Effect.LaunchReviewEffect -> {
                    // The cast throws ClassCastException unless the composition's context is
                    // itself an Activity, so the review effect needs this screen hosted directly
                    // in one.
                    val activity = builder.context as Activity
                    activity.launchReview {}
                }
                is Effect.ShowToastEffect -> builder.context.showToast(it.text)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    builder.handleEffects(effectHandler)

    Root(state = builder.state, emitter = builder.emitter)
}
