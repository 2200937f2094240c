/*
 * Wraps an upstream flow of mixed values so collecting it yields only what its paired collector
 * lets through, here id text changes.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RegistrationNewStep2ViewModelInitLambda0InlinedIntent11(
  private val upstream: Flow<Any>,
) : Flow<Any> {
  public override suspend fun collect(collector: FlowCollector<Any>) {
    // Each collect call starts a new upstream collection behind a new filter, and upstream
    // exceptions propagate unchanged.
    upstream.collect(
        RegistrationNewStep2ViewModelInitLambda0InlinedIntent11Collector(collector))
  }
}
