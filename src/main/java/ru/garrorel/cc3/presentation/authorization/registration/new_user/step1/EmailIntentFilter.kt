/*
 * Passes only ChangeTextEmailIntent values on to the downstream collector and silently drops every
 * other value it receives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class EmailIntentFilter(
  private val downstream: FlowCollector<Intent.ChangeTextEmailIntent>
) : FlowCollector<Any?>  {
  override suspend fun emit(value: Any?) {
    if (value is Intent.ChangeTextEmailIntent) downstream.emit(value)
  }
}
