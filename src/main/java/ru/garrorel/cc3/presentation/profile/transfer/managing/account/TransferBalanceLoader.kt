/*
 * Builds the balance-loading flow for a Unit trigger. The locale and balance use cases are zipped,
 * turned into state reducers, and then wrapped with unauthorized-error handling and loading
 * indication.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferBalanceUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class TransferBalanceLoader(

    private val getLocaleUseCase: GetLocaleUseCase,
    private val getTransferBalanceUseCase: GetTransferBalanceUseCase,
    private val viewModel: TransferAccountViewModel,

    ) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        val flow = zip(getLocaleUseCase(), getTransferBalanceUseCase())
        // indicateLoading is applied last, so it wraps the flow that has already passed through
        // handleUnauthorizedError.
        return BalanceStateFlow(flow, viewModel)
            .handleUnauthorizedError(RestartAppEffectProvider(viewModel))
            .indicateLoading(IndicateLoadingBlock(viewModel))
    }
}
