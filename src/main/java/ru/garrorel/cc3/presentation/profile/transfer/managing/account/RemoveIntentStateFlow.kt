/*
 * Routes upstream remove-button intents through RemoveIntentStateCollector, so the caller's
 * collector receives, per intent, the pair from viewModel.state(RemoveRecipient(intent));
 * collection suspends until upstream completes or fails.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveIntentStateFlow(

   // событие введенное пользователем
   private val upstream: Flow<Intent.ClickButtonRemoveIntent>,

   // ViewModel
   private val viewModel: TransferAccountViewModel,
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

   override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
      upstream.collect(RemoveIntentStateCollector(collector, viewModel))
   }

}
