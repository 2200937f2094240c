/*
 * Lets a collector of state and effect pairs consume result intents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the intent flow completes, passing each item to
 * TransferAccountViewModelCollector.
 */
suspend fun FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>.collectAccountIntents(
    flow: Flow<Intent.ReceiveResultIntent>,
    model: TransferAccountViewModel
): Unit = flow.collect(TransferAccountViewModelCollector(this, model))
