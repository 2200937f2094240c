/*
 * Turns the bonus balance flow into state updates for the bonus transfer screen. Each emitted list
 * is converted and wrapped in a balance update. Unauthorized errors are routed to a restart
 * effect. The loading wrapper drives the loading indicator and, for other failures, shows an error
 * cover.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusBalanceUseCase
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class BalanceLoader(
    private val getBonusBalanceUseCase: GetBonusBalanceUseCase,
    private val viewModel: BonusTransferViewModel,
) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun invoke(p1: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        getBonusBalanceUseCase()
            .map {
                // toObject is resolved with the view model as receiver, which is why each item is
                // mapped inside with(viewModel).
                val list = it.map { with(viewModel) { it.toObject() } }
                viewModel.state(
                    BalanceStateUpdate(
                        model = viewModel,
                        balanceList = list,
                    )
                )
            }
            .handleUnauthorizedError(RestartAppEffectProvider(viewModel))
            .indicateLoading {
                toggle(LoadingToggleHandler(viewModel))
                // A failure that reaches here replaces the cover with a default error built from
                // the throwable's data, and its retry sends FirstBindIntent.
                error {
                    viewModel.state {
                        copy(
                            coverState = State.CoverState.ErrorDefault(
                                errorData = it.data,
                                retryIntent = Intent.FirstBindIntent,
                            )
                        )
                    }
                }
            }
}
