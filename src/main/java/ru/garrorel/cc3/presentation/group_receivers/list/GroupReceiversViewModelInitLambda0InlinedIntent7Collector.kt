/*
 * The emit method forwards a value downstream only when it is a confirm-button intent and then
 * returns; null and every other intent end without emitting anything.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only confirm-button intents and drops every other value. */
public class GroupReceiversViewModelInitLambda0InlinedIntent7Collector(
    private val downstream: FlowCollector<Intent.ClickButtonConfirmIntent>,
) : FlowCollector<Intent?> {
  public override suspend fun emit(`value`: Intent?): Unit {
    when (value) {
      is Intent.ClickButtonConfirmIntent -> {
        downstream.emit(value)
        return
      }
      else -> {
         // Null lands here too, because the type check fails for null.
         Unit
      }
    }
  }
}
