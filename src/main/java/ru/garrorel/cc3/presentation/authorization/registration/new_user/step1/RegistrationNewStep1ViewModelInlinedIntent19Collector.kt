/*
 * Filters values by type before handing them to the wrapped collector, so downstream sees only
 * date-dialog confirmations.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only [Intent.ConfirmDialogDateIntent] values to [collector]. */
public class RegistrationNewStep1ViewModelInlinedIntent19Collector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<T> {
  /**
   * Any other value, including null, fails the type check and is dropped without reaching the
   * collector.
   */
  override suspend fun emit(`value`: T): Unit {
    if (value is Intent.ConfirmDialogDateIntent) collector.emit(value)
  }
}
