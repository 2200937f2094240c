/*
 * Turns the three closing clicks of a success screen (confirm, back and close) into a navigation
 * effect, using a wallet id read once from the saved-state arguments. Each click type feeds its
 * own snapshot stream through the shared handleNavigationFlow. When the id is WalletId.None, the
 * navigate-out effect waits on the balance-mask use case. Otherwise the wallet id rides along in
 * the effect at once. State is a single data-free object, so the screen has no changing state.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.success

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.usecases.SetBalanceMaskedUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class CodePasswordSuccessViewModel(
    private val setBalanceMaskedUseCase: SetBalanceMaskedUseCase,
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * requireNotNull throws IllegalArgumentException when the argument is absent, so building this
     * view model fails without a wallet id.
     */
    internal val walletId = WalletId.valueOf(
        requireNotNull(handle.get<String>(ARGUMENT_WALLET_ID)),
    )

    init {
        setup {
            initialState = State

            // flatMapLatest cancels a still-running navigation flow when the same click comes
            // again, so only the latest click's use-case run can emit.
            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickButtonConfirmIntent>()
                    .flatMapLatest { handleNavigationFlow(walletId) },
            )

            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickBackIntent>()
                    .flatMapLatest { handleNavigationFlow(walletId) },
            )

            snapshots.add(
                intents
                    .filterIsInstance<Intent.ClickActionCloseIntent>()
                    .flatMapLatest { handleNavigationFlow(walletId) },
            )
        }
    }

    // Without a wallet the balance is unmasked before leaving the success screen.
    private fun handleNavigationFlow(walletId: WalletId) = if (walletId == WalletId.None) {
        // One effect is emitted per value the use-case flow emits; if that flow completes empty,
        // no navigation happens.
        setBalanceMaskedUseCase(false).map { effect { Effect.NavigateOutOfSuccessEffect } }
    } else {
        flowOf(effect { Effect.NavigateFromSuccessEffect(walletId) })
    }

    companion object {
        /**
         * Must match the key under which the navigation argument is stored in the
         * SavedStateHandle.
         */
        const val ARGUMENT_WALLET_ID = "wallet_id"
    }

}
