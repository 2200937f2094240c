package ru.garrorel.cc3.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.showToast

private const val SOCIAL_IMAGE_COLUMNS = 3

/**
 * DpSize takes width then height, so each carousel item is 148 dp wide and 298 dp tall.
 */
internal val PRODUCT_CAROUSEL_ITEM_SIZE = DpSize(148.dp, 298.dp)

private val STORIES_TOPIC_SIZE = 80.dp

private val STORIES_INDICATOR_SIZE = 18.dp

private const val TEXT_MAX_LINES = 2

internal val SPACE_BETWEEN_BLOCKS = 32.dp

@Composable
fun MainScreen(
    navigateToLocale: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToNotifications: () -> Unit,
    navigateToCatalog: () -> Unit,
    navigateToProductList: (ProductListType, String) -> Unit,
    navigateToProduct: (Long) -> Unit,
    navigateToQuickActions: () -> Unit,
    navigateFromService: (
        quickActionType: QuickActionType,
    ) -> Unit,
    navigateToSupport: () -> Unit,
    navigateToStories: (Long) -> Unit,
    navigateToGroupReceivers: () -> Unit,
    navigateToSetupCode: (
        walletId: WalletId
    ) -> Unit,
    navigateToAuthCode: (
        walletId: WalletId
    ) -> Unit,
    restartApp: () -> Unit,
) {
    val currentContext = LocalContext.current
    // Typed as the MviViewModel interface, so this screen only uses getState, emitter and
    // handleEffects.
    val viewModel: MviViewModel<Intent, Effect, State> = koinViewModel<MainViewModel>()
    // A new Builder is built on every recomposition from the current context, state and emitter.
    val builder = Builder(currentContext, viewModel.getState(), viewModel.emitter)

    // Effects coming from the view model are forwarded to the builder's current handler
    val effectsHandler = remember(builder) {
        { effect: Effect -> builder.effectsHandler.invoke(effect) }
    }
    // The lambda reads builder.effectsHandler each time an effect arrives, not when it is created,
    // so it does not matter that the navigation handler is registered further down.
    viewModel.handleEffects(effectsHandler)

    // Keyed on every callback and on the builder, so a new callback or builder rebuilds this
    // dispatcher instead of calling stale navigation lambdas.
    val effectToNavigate = remember(
        navigateToLocale,
        navigateToSearch,
        navigateToNotifications,
        navigateToCatalog,
        navigateToProductList,
        navigateToProduct,
        navigateToQuickActions,
        navigateFromService,
        navigateToSupport,
        navigateToStories,
        navigateToGroupReceivers,
        builder,
        navigateToSetupCode,
        navigateToAuthCode,
        restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateToLocaleEffect -> navigateToLocale.invoke()
                is Effect.NavigateToSearchEffect -> navigateToSearch.invoke()
                is Effect.NavigateToNotificationsEffect -> navigateToNotifications.invoke()
                is Effect.NavigateToCatalog -> navigateToCatalog.invoke()
                is Effect.NavigateToProductList -> navigateToProductList.invoke(
                    effect.type,
                    effect.code
                )

                is Effect.NavigateToProduct -> navigateToProduct.invoke(effect.productId)
                is Effect.NavigateToQuickActionsEffect -> navigateToQuickActions.invoke()
                is Effect.NavigateFromServiceEffect -> navigateFromService.invoke(effect.type)
                is Effect.NavigateToSupportEffect -> navigateToSupport.invoke()
                is Effect.NavigateToStoriesEffect -> navigateToStories.invoke(effect.topicId)
                is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers.invoke()
                is Effect.StartActivityEffect -> builder.context.startActivity(effect.intent)
                is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
                is Effect.NavigateToSetupCodeEffect -> navigateToSetupCode.invoke(effect.walletId)
                is Effect.NavigateToAuthCodeEffect -> navigateToAuthCode.invoke(effect.walletId)
                is Effect.RestartAppEffect -> restartApp.invoke()
            }
        }
    }
    // Runs on every recomposition, passing the dispatcher remembered for the current callbacks and
    // builder.
    builder.handleEffects(effectToNavigate)
    // Root gets state and emitter from the builder, not from the view model directly.
    Root(builder.state, builder.emitter)
}
