/*
 * Handles a confirm click by reading the address, zipcode and IIN fields from the view model's
 * current state and passing them to the status-change use case.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.profile.statements.ChangeStatusToDistributorUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ClickButtonConfirmHandler(
  private val viewModel: StatementToDistributorViewModel,
  private val changeStatusToDistributorUseCase: ChangeStatusToDistributorUseCase,
) : suspend (Intent.ClickButtonConfirmIntent) -> Flow<Pair<Function1<State, State>, List<Function1<State, Effect>>>> {
  override suspend operator fun invoke(it: Intent.ClickButtonConfirmIntent): Flow<Pair<Function1<State, State>, List<Function1<State, Effect>>>> {
    val address: kotlin.String = viewModel.currentState.addressState.text
    val zipcode: kotlin.String = viewModel.currentState.zipcodeState.text
    var iinCode: kotlin.String? = viewModel.currentState.iinCodeState.text
    // An empty IIN is sent as null
    if (iinCode.isNullOrEmpty()) iinCode = null
    // Each StatementResult is mapped to a success-navigation effect pair, handleUnauthorizedError
    // receives RestartAppAction, and indicateLoading receives IndicateLoadingBlock, which sets up
    // the loading toggle and the error handler.
    return StatementResultMappedFlow(changeStatusToDistributorUseCase(address,
        zipcode, iinCode), viewModel).handleUnauthorizedError(RestartAppAction(viewModel)).indicateLoading(IndicateLoadingBlock(viewModel))
  }
}
