/*
 * Runs the dashboard's bottom navigation bar as an MVI view model. Five fixed tabs form the
 * initial state, and results from GetInitialDataUseCase then patch the profile tab's title and
 * icon and the cart tab's badge. The same load pipeline runs once at startup and again on each
 * Intent.FirstBindIntent, which is the retry intent placed in the error cover; both emit the
 * deeplink snapshot and restart the app on an unauthorized error. Tab clicks become navigation
 * effects, and a cart click first goes through an analytics call. The deeplink string is fixed at
 * construction, and handleDeeplink turns it into a consume effect plus at most one navigation
 * effect.
 */
package ru.garrorel.cc3.presentation.dashboard

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.extensions.DeeplinkResult
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.onAfterFirst
import ru.garrorel.cc3.domain.base.extensions.parseDeepLink
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.domain.dashboard.GetInitialDataUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.dashboard.State.BottomItemViewObject.BottomScreen

/**
 * Both use cases are called from flows set up in init; deeplink and getInitialDataUseCase are
 * captured by those lambdas rather than kept as properties.
 */
@KoinViewModel
class DashboardViewModel(
    deeplink: String,
    getInitialDataUseCase: GetInitialDataUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * The list order is the bar's order; later updates find a tab by its screen, not by index,
         * so reordering the list does not change which tab they patch. The profile entry starts
         * with the authorized title and the unauthorized icon until the first Auth result replaces
         * both.
         */
        private val bottomItems = listOf(
                State.BottomItemViewObject(
                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_main,
                        ru.garrorel.cc3.presentation.resources.R.drawable.ic_nav_main,
                        screen = BottomScreen.HOME
                ),
                State.BottomItemViewObject(
                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_catalog,
                        ru.garrorel.cc3.presentation.resources.R.drawable.ic_nav_catalog,
                        screen = BottomScreen.CATALOG
                ),
                State.BottomItemViewObject(
                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_cart,
                        ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_cart,
                        screen = BottomScreen.CART
                ),
                State.BottomItemViewObject(
                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_favorite,
                        ru.garrorel.cc3.presentation.resources.R.drawable.ic_nav_favorite,
                        screen = BottomScreen.FAVORITE
                ),
                State.BottomItemViewObject(
                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_profile_authorized,
                        ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_profile_unauthorized,
                        screen = BottomScreen.PROFILE
                )
        )
    }

    init {
        setup {
            // Seeding the state with the tabs lets the bar render before any data arrives.
            initialState = State(bottomItems)

            // flowOf(Unit) yields a single trigger, so this load starts once when setup collects
            // it and is never restarted by transformLatest.
            snapshots += flowOf(Unit)
                    .transformLatest {
                        // Each result patches one tab. Because copy is called on the current
                        // state, bottomItems here is the latest list, so an Auth result followed
                        // by Cart with badge 3 keeps the profile change and adds the badge.
                        emitAll(
                                getInitialDataUseCase()
                                        .map { result ->
                        when (result) {
                            is GetInitialDataUseCase.Result.Auth -> state {
                                copy(
                                    bottomItems = bottomItems.map { item ->
                                        if (item.screen == BottomScreen.PROFILE) {
                                            // When isAuthorized is true the tab gets the
                                            // authorized title with ic_nav_profile; when it is
                                            // false it gets the unauthorized title and icon.
                                            val (title, icon) = if (result.isAuthorized) {
                                                ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_profile_authorized to ru.garrorel.cc3.presentation.resources.R.drawable.ic_nav_profile
                                            } else {
                                                ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_profile_unauthorized to ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_profile_unauthorized
                                            }
                                            item.copy(title = title, icon = icon)
                                        } else item
                                    }
                                )
                            }

                            is GetInitialDataUseCase.Result.Cart -> state {
                                copy(
                                    bottomItems = bottomItems.map { item ->
                                        if (item.screen == BottomScreen.CART) {
                                            // Each Cart result overwrites the previous badge
                                            // instead of adding to it.
                                            item.copy(badge = result.badge)
                                        } else item
                                    }
                                )
                            }
                        }
                                        }
                                        .onAfterFirst {
                            // The onAfterFirst block emits the deeplink snapshot into this load
                            // stream, so deeplink effects come from the load pipeline rather than
                            // straight from init.
                            emit(handleDeeplink(deeplink))
                        }
                                        .handleUnauthorizedError {
                            // An unauthorized error produces RestartAppEffect instead of an error
                            // cover.
                            effect { Effect.RestartAppEffect }
                        }
                                        .indicateLoading {
                            // The error cover keeps error.data and carries Intent.FirstBindIntent,
                            // so its retry action feeds the reload pipeline below.
                            error { error ->
                                state { copy(coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)) }
                            }
                        }
                        )
                    }

            // Repeats the startup load for each FirstBindIntent. transformLatest cancels a load
            // that is still running when another intent arrives, so only the newest load updates
            // state. The constructor's deeplink is handled again on each reload.
            snapshots += intents
                    .filterIsInstance<Intent.FirstBindIntent>()
                    .map { Unit }
                    .transformLatest {
                        emitAll(
                                getInitialDataUseCase()
                                        .map { result ->
                                            when (result) {
                                                is GetInitialDataUseCase.Result.Auth -> state {
                                                    copy(
                                                            bottomItems = bottomItems.map { item ->
                                                                if (item.screen == BottomScreen.PROFILE) {
                                                                    // Same profile mapping as at startup, applied to the
                                                                    // current state's list.
                                                                    val (title, icon) = if (result.isAuthorized) {
                                                                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_profile_authorized to ru.garrorel.cc3.presentation.resources.R.drawable.ic_nav_profile
                                                                    } else {
                                                                        ru.garrorel.cc3.presentation.resources.R.string.bottom_bar_profile_unauthorized to ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_profile_unauthorized
                                                                    }
                                                                    item.copy(title = title, icon = icon)
                                                                } else item
                                                            }
                                                    )
                                                }

                                                is GetInitialDataUseCase.Result.Cart -> state {
                                                    copy(
                                                            bottomItems = bottomItems.map { item ->
                                                                if (item.screen == BottomScreen.CART) {
                                                                    item.copy(badge = result.badge)
                                                                } else item
                                                            }
                                                    )
                                                }
                                            }
                                        }
                                        .onAfterFirst {
                                            // handleDeeplink emits ConsumeDeeplink before any
                                            // navigation effect on this path too.
                                            emit(handleDeeplink(deeplink))
                                        }
                                        .handleUnauthorizedError {
                                            // Same restart behaviour as at startup, so a retry
                                            // that hits an unauthorized error also restarts the
                                            // app.
                                            effect { Effect.RestartAppEffect }
                                        }
                                        .indicateLoading {
                                            error { error ->
                                                state { copy(coverState = State.CoverState.Error(error.data, Intent.FirstBindIntent)) }
                                            }
                                        }
                        )
                    }

            // flatMapThrough runs a per-screen flow first. The map after it still receives the
            // original intent, because it reads intent.screen.
            snapshots += intents
                    .filterIsInstance<Intent.ClickBottomNavigationIntent>()
                    .flatMapThrough { intent ->
                        when (intent.screen) {
                            // Only cart clicks do extra work, logging CartScreenViewEvent; every
                            // other tab gets a single Unit, so its intent passes on with no side
                            // work.
                            BottomScreen.CART -> logAnalyticsEventUseCase(
                                    event = LogAnalyticsEventUseCase.Event.CartScreenViewEvent
                            )

                            else -> flowOf(Unit)
                        }
                    }
                    .map { intent ->
                when (intent.screen) {
                    // The when has no else branch and its value is the lambda's result, so a new
                    // BottomScreen value forces a branch to be added here.
                    BottomScreen.HOME -> effect { Effect.NavigateToMainEffect }
                    BottomScreen.CATALOG -> effect { Effect.NavigateToCatalogEffect }
                    // The cart effect takes an argument, and the bottom bar passes null for it.
                    BottomScreen.CART -> effect { Effect.NavigateToCartEffect(null) }
                    BottomScreen.FAVORITE -> effect { Effect.NavigateToFavoriteEffect }
                    BottomScreen.PROFILE -> effect { Effect.NavigateToProfileEffect }
                }
                    }
        }
    }

    /**
     * Builds one snapshot holding ConsumeDeeplink followed by at most one navigation effect,
     * chosen by the parsed link type.
     */
    private fun handleDeeplink(
            deeplink: String
    ) = snapshot {
        // ConsumeDeeplink is emitted on every call, even when the link matches none of the cases
        // below.
        effect { Effect.ConsumeDeeplink }

        // Registration passes memberId and Order passes id into their effects. Wallet payout and
        // transfer history take no argument, and any other result only consumes.
        when (val result = deeplink.parseDeepLink()) {
            is DeeplinkResult.Registration -> {
                effect { Effect.NavigateToRegistrationEffect(result.memberId) }
            }

            is DeeplinkResult.Order -> {
                effect { Effect.NavigateToOrderEffect(result.id) }
            }

            is DeeplinkResult.WalletPayout -> {
                effect { Effect.NavigateToWalletPayoutEffect }
            }

            is DeeplinkResult.TransferHistory -> {
                effect { Effect.NavigateToTransferHistoryEffect }
            }

            else -> Unit
        }
    }
}
