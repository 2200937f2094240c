package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.showToast

@Composable
fun OrderDetailsScreen(
    navigateBack: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToProductDetails: (Long) -> Unit,
    navigateToPayment: (Long) -> Unit,
    restartApp: () -> Unit
) {
    val screenContext = LocalContext.current

    // Fails fast with IllegalStateException when composed outside any ViewModelStoreOwner, because
    // the view model would have no store to live in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolved against the owner's ViewModelStore, so the same instance comes back across
    // recompositions; the null key, qualifier and parameters select Koin's default
    // OrderDetailsViewModel definition.
    val viewModel: MviViewModel<State, Intent, Effect> = resolveViewModel(
        OrderDetailsViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null
    )

    val builder = Builder(screenContext, viewModel.getState(), viewModel.emitter)

    // The view model's effects are forwarded to whatever handler the builder holds.
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    val context = LocalContext.current

    // Keyed on every callback and the context, so the handler is rebuilt when any of them changes
    // and never invokes a stale lambda.
    builder.handleEffects(
        remember(
            navigateBack,
            navigateToCart,
            navigateToProductDetails,
            navigateToPayment,
            context,
            restartApp
        ) {
            {
                // Each effect maps to exactly one callback, passing its id or text through
                // unchanged.
                when (it) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToCartEffect -> navigateToCart()
                    is Effect.NavigateToProductDetailsEffect -> navigateToProductDetails(it.productId)
                    is Effect.NavigateToPaymentEffect -> navigateToPayment(it.orderId)
                    is Effect.ShowToastEffect -> context.showToast(it.text)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
    )

    Root(builder.state, builder.emitter)
}
