/*
 * Drives the profile details screen in MVI style: each incoming intent type is turned into a flow
 * that emits either a new state or a one-off navigation effect. A profile subscription fills the
 * screen state. Clicks become navigation, balance-masking or logout effects. The balance toggle
 * reads the current authorized state and writes back a copy with only the masking flag changed.
 * Profile.toObject turns a domain Profile into the view object the screen renders, including the
 * menu cards grouped into rows.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase.BalanceCheckResult
import ru.garrorel.cc3.domain.base.usecases.FetchCodeRequirementUseCase
import ru.garrorel.cc3.domain.base.usecases.LogoutUseCase
import ru.garrorel.cc3.domain.profile.details.SubscribeProfileDataUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.getDisplayName
import ru.garrorel.cc3.presentation.base.extensions.toCurrencySymbol
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * The use cases are plain constructor parameters, not fields; only the intent lambdas built in
 * init capture them.
 */
@KoinViewModel
class ProfileDetailsViewModel(
    subscribeProfileDataUseCase: SubscribeProfileDataUseCase,
    checkBalanceVisibilityToggleUseCase: CheckBalanceVisibilityToggleUseCase,
    fetchCodeRequirementUseCase: FetchCodeRequirementUseCase,
    logoutUseCase: LogoutUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            // The screen shows this default State until the profile subscription delivers its
            // first result.
            initialState = State()

            // Profile updates drive the whole screen content
            firstBindIntent {
                // With flatMapConcat, a later upstream emission starts a new subscription only
                // after the current one completes, so the profile stream never runs twice at once.
                flatMapConcat { subscribeProfileDataUseCase() }
                    .map { result ->
                        state(
                            ProfileDetailsStateUpdate(
                                profileLocal = result.profile,
                                viewModel = this@ProfileDetailsViewModel,
                                isBalanceMasked = result.isBalanceMasked,
                                countryId = result.countryId
                            )
                        )
                    }
            }

            // Plain clicks map one-to-one to navigation effects and leave the state untouched.
            intent<Intent.ClickBlockProfileInfoIntent> {
                map { effect { Effect.NavigateToProfileEditEffect } }
            }

            intent<Intent.ClickItemIntent> {
                // A newer click cancels the code-requirement fetch still running for an older one,
                // so only the latest click navigates. Wallet items may first need the access code.
                flatMapLatest { intent ->
                    ProfileDetailsNavigationFlow(
                        fetchCodeRequirementUseCase(false),
                        intent,
                        this@ProfileDetailsViewModel
                    )
                }
            }

            intent<Intent.ClickButtonSignInIntent> {
                map { effect { Effect.NavigateToLoginEffect } }
            }

            intent<Intent.ClickButtonSignUpIntent> {
                map { effect { Effect.NavigateToRegistrationEffect } }
            }

            // flatMapLatest cancels a pending code check when the button is clicked again, so only
            // the latest click can change the masking.
            intent<Intent.ClickButtonAmountVisibilityIntent> {
                flatMapLatest {
                    flow {
                        // The balance is only shown to a signed-in user
                        val authorizedContentState = currentState.contentState as? State.ContentState.Authorized
                            ?: return@flow
                        // Toggling may first require setting up or entering the access code
                        checkBalanceVisibilityToggleUseCase.invoke(authorizedContentState.profile.isBalanceMasked).collect { result ->
                            when (result) {
                                is BalanceCheckResult.NeedSetupCode ->
                                    emit(effect { Effect.NavigateToSetupCodeEffect(WalletId.None) })
                                is BalanceCheckResult.NeedAuthCode ->
                                    emit(effect { Effect.NavigateToAuthCodeEffect(WalletId.None) })
                                is BalanceCheckResult.Success ->
                                    emit(
                                        state {
                                            // Positional copy arguments fill the first parameter
                                            // of each data class: the content state of State and
                                            // the profile of Authorized. The copy rebuilds the
                                            // content from the snapshot read when this flow
                                            // started, so a masked balance (true) with
                                            // Success(newMaskedState = false) ends up unmasked.
                                            copy(
                                                authorizedContentState.copy(
                                                    authorizedContentState.profile.copy(
                                                        isBalanceMasked = result.newMaskedState
                                                    )
                                                )
                                            )
                                        }
                                    )
                            }
                        }
                    }
                }
            }

            intent<Intent.ClickButtonLogoutIntent> {
                // Repeated logout clicks are handled one after another, because each new logout
                // flow starts only after the previous one completes.
                flatMapConcat {
                    // The restart is emitted only after the logout completes. If it fails, no
                    // restart effect is sent.
                    logoutUseCase().map { effect { Effect.RestartAppEffect } }
                }
            }
        }
    }

    /**
     * Builds the screen's view object from a profile. It resolves the position label, builds
     * initials for the avatar, shows transfer bonuses only to distributors, and picks the menu
     * cards by country before grouping them into rows.
     */
    fun Profile.toObject(isBalanceMasked: Boolean, countryId: String): State.ProfileViewObject {
        // Used as an expression, this when must cover every Position value, so adding a Position
        // constant needs a new branch here.
        val positionName = when (this.position) {
            Position.CANDIDATE -> UiText.Resource(R.string.position_candidate)
            Position.DISTRIBUTOR -> UiText.Resource(R.string.position_distributor)
            Position.CONSUMER -> UiText.Resource(R.string.position_consumer)
        }

        // Surname "Ivanova" and name "anna" give "IA". An empty surname leaves just the name's
        // initial, and both empty give "". trim drops a blank initial that comes from a leading
        // space.
        val avatarPlaceholder =
            (this.surname.take(1) + this.name.take(1)).uppercase().trim()

        // Only distributors see the transfer-bonus block. Candidates and consumers do not.
        val isTransferBonusVisible = this.position == Position.DISTRIBUTOR

        val country = Country.fromId(countryId)
        // Users from the USA and Canada get no offices card and a different card order
        val cards = if (country != Country.USA && country != Country.CANADA) {
            // Four cards, chunked by CARDS_IN_ROW, form the rows [Registration, Orders] and
            // [Offices, Support].
            listOf(
                State.CardViewObject(
                    MenuId.Registration,
                    R.drawable.ic_profile_registration,
                    R.string.profile_menu_item_registration
                ),
                State.CardViewObject(
                    MenuId.Orders,
                    R.drawable.ic_app_cart,
                    R.string.profile_menu_items_orders
                ),
                State.CardViewObject(
                    MenuId.Offices,
                    R.drawable.ic_app_offices,
                    R.string.profile_menu_item_offices
                ),
                State.CardViewObject(
                    MenuId.Support,
                    R.drawable.ic_app_help,
                    R.string.profile_menu_item_support
                )
            )
        } else {
            // Three cards form the rows [Registration, Support] and [Orders], so the last row
            // holds a single card.
            listOf(
                State.CardViewObject(
                    MenuId.Registration,
                    R.drawable.ic_profile_registration,
                    R.string.profile_menu_item_registration
                ),
                State.CardViewObject(
                    MenuId.Support,
                    R.drawable.ic_app_help,
                    R.string.profile_menu_item_support
                ),
                State.CardViewObject(
                    MenuId.Orders,
                    R.drawable.ic_app_cart,
                    R.string.profile_menu_items_orders
                )
            )
        }

        // Arguments are positional, so their order must match the ProfileViewObject constructor. A
        // null rank becomes an empty UiText, and both amounts are formatted with the same
        // formatAmount(true) call.
        return State.ProfileViewObject(
            this.id.toString(),
            this.surname,
            this.name,
            this.avatar,
            avatarPlaceholder,
            isBalanceMasked,
            isTransferBonusVisible,
            cards.chunked(CARDS_IN_ROW),
            positionName,
            UiText.orEmpty(rank?.getDisplayName()),
            this.currency.toCurrencySymbol(),
            this.bonuses.formatAmount(true),
            this.transferPoints.formatAmount(true)
        )
    }

    companion object {
        /**
         * Number of menu cards per row, used by chunked when the cards are laid out.
         */
        private const val CARDS_IN_ROW = 2
    }
}
