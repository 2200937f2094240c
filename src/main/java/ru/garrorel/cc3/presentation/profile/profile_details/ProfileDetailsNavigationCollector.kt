/*
 * Chooses a navigation effect for a clicked menu item from each code requirement emitted upstream,
 * then emits the pair built by viewModel.effect downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.entities.common.WalletId

class ProfileDetailsNavigationCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val intent: Intent.ClickItemIntent,
    private val viewModel: ProfileDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as CodeRequirement?

        val existingWalletId = WalletId.entries.find { it.name == intent.menuId.name }

        // Example: a wallet-named item with SETUP goes to setup code and with AUTH to auth code; a
        // non-wallet item, or a null requirement, falls through to NavigateFromMenuEffect.
        val navigationEffect = when {
            existingWalletId != null && value == CodeRequirement.SETUP ->
                Effect.NavigateToSetupCodeEffect(existingWalletId)

            existingWalletId != null && value == CodeRequirement.AUTH ->
                Effect.NavigateToAuthCodeEffect(existingWalletId)

            else ->
                Effect.NavigateFromMenuEffect(intent.menuId)
        }

        val (state, effect) = viewModel.effect { navigationEffect }

        downstream.emit(state to effect)
    }
}
