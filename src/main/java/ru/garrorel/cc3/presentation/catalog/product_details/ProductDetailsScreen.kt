package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast

private const val DESCRIPTION_LINES_COUNT = 4

// Screen entry point: wires the view model, effects and navigation callbacks together
// and passes the state to the root content.
@Composable
fun ProductDetailsScreen(
    navigateBack: () -> Unit,
    navigateToGroupReceivers: () -> Unit,
    navigateToOfficesAvailability: (Long) -> Unit,
    navigateToDeliveryCalculator: () -> Unit,
    navigateToProduct: (Long) -> Unit,
    navigateToCart: () -> Unit,
    navigateToLogin: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<ProductDetailsViewModel>()

    val builder = Builder(context, viewModel.state, viewModel.emitter)
    // The handler lambda is remembered with builder as its key, so a new lambda reaches the view
    // model only when builder no longer equals the previous one.
    viewModel.handleEffects(remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } })

    // Navigation effects are forwarded to the caller's callbacks. Activity starts and toasts use
    // the composition's LocalContext held by builder.
    builder.handleEffects {
        when (it) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers()
            is Effect.NavigateToOfficesAvailabilityEffect -> navigateToOfficesAvailability(it.productId)
            is Effect.NavigateToCalculatorEffect -> navigateToDeliveryCalculator()
            is Effect.NavigateToProductEffect -> navigateToProduct(it.productId)
            is Effect.NavigateToCartEffect -> navigateToCart()
            is Effect.NavigateToLoginEffect -> navigateToLogin()
            is Effect.StartActivityEffect -> builder.context.startActivity(it.intent)
            is Effect.ShowToastEffect -> builder.context.showToast(it.text)
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Root reads state and sends events through the same builder that handles effects.
    Root(builder.state, builder.emitter)
}
