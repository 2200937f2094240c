/*
 * Forwards each remove-button intent downstream as the pair built by
 * viewModel.state(RemoveRecipient(intent)), one emission per value, in arrival order.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class RemoveIntentStateCollector<T>(

   // получатель пар: изменение состояния и список эффектов
   private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,

   // ViewModel
   private val viewModel: TransferAccountViewModel,

): FlowCollector<T> {

   /**
    * Any value that is not an Intent.ClickButtonRemoveIntent makes the cast throw
    * ClassCastException.
    */
   override suspend fun emit(value: T) {

      downstream.emit(
         viewModel.state(
            RemoveRecipient(intent = value as Intent.ClickButtonRemoveIntent),
         )
      )

   }

}
