package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogStateCollector<T>(

   // получатель пар: изменение состояния и список эффектов
   private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,

   // ViewModel
   private val viewModel: TransferAccountViewModel

): FlowCollector<T> {

   /**
    * The value is ignored; every dismiss event produces a HideDeleteRecipientDialog request, whatever the
    * event carries.
    */
   override suspend fun emit(value: T) {

      downstream.emit(
         viewModel.state(
            HideDeleteRecipientDialog,
         )
      )

   }

}
