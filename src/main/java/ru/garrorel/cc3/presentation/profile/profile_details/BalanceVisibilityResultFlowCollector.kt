/*
 * Turns each balance-check result into exactly one downstream pair: a code navigation effect, or a
 * state reducer that applies the new mask flag to the click-time profile.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

class BalanceVisibilityResultFlowCollector(
    val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    val viewModel: ProfileDetailsViewModel,
    val authorizedContentState: State.ContentState.Authorized
) : FlowCollector<CheckBalanceVisibilityToggleUseCase.BalanceCheckResult> {

    override suspend fun emit(value: CheckBalanceVisibilityToggleUseCase.BalanceCheckResult) {
        val it = value
        // This when is the returned expression, so it must be exhaustive: a new BalanceCheckResult
        // subtype will not compile until it gets a branch here.
        return when (it) {
            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedSetupCode -> {
                // NeedSetupCode emits only the setup-code navigation effect, with WalletId.None as
                // its wallet argument.
                downstream.emit(viewModel.effect {
                    Effect.NavigateToSetupCodeEffect(WalletId.None)
                })
            }

            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.NeedAuthCode -> {
                // NeedAuthCode emits the auth-code navigation effect, also with WalletId.None; no
                // mask change is emitted in this case.
                downstream.emit(viewModel.effect {
                    Effect.NavigateToAuthCodeEffect(WalletId.None)
                })
            }

            is CheckBalanceVisibilityToggleUseCase.BalanceCheckResult.Success -> {
                // The lambda ignores its argument: the new state is the click-time profile with
                // only isBalanceMasked set to it.newMaskedState, so other profile changes made meanwhile are
                // not kept.
                downstream.emit(viewModel.state { State(authorizedContentState.copy(profile = authorizedContentState.profile.copy(isBalanceMasked = it.newMaskedState))) })
            }
        }
    }
}
