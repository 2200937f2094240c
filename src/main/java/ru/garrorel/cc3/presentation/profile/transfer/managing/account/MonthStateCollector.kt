/*
 * Forwards each month-button intent downstream as the pair built by
 * viewModel.state(SelectMonth(intent)), one emission per value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class MonthStateCollector<T>(

   // получатель пар: изменение состояния и список эффектов
   private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,

   // ViewModel
   private val viewModel: TransferAccountViewModel,

): FlowCollector<T> {

   /**
    * Any value that is not an Intent.ClickButtonMonthIntent makes the cast throw
    * ClassCastException.
    */
   override suspend fun emit(value: T) {

      downstream.emit(
         viewModel.state(
            SelectMonth(intent = value as Intent.ClickButtonMonthIntent),
         )
      )

   }

}
