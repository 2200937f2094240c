/*
 * Wraps an upstream flow so that each collection hands the caller's collector only name focus-loss
 * intents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RegistrationFormViewModelInitLambda0InlinedIntent6(
  private val upstream: Flow<*>
) : Flow<Any?> {
  /**
   * Each call starts a new upstream collection; upstream errors reach the caller.
   */
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(RegistrationFormViewModelInitLambda0InlinedIntent6Collector<Any?>(collector))
  }
}
