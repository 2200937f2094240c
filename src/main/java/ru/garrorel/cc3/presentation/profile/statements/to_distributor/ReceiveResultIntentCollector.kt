/*
 * Collector filter that forwards only Intent.ReceiveResultIntent values downstream and drops every
 * other value without error.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentCollector<T>(
  private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    val it = value
    if (it is Intent.ReceiveResultIntent) {
      downstream.emit(value)
    }
  }
}
