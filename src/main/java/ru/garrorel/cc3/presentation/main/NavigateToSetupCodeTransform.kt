/*
 * Maps any state to the setup-code navigation effect with WalletId.None, ignoring the state's
 * contents.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.common.WalletId

object NavigateToSetupCodeTransform : EffectTransform {
    override fun transform(state: State) =
        Effect.NavigateToSetupCodeEffect(
            walletId = WalletId.None
        )
}
