package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps any flow so that collecting it yields only patronymic text-change intents, in source
 * order.
 */
public class `RegistrationFormViewModel$_init_$lambda$0$$inlined$intent$7`(
  private val `$this_unsafeTransform$inlined`: Flow<*>
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect call starts a fresh collection of the wrapped flow with a new filtering
    // collector.
    `$this_unsafeTransform$inlined`.collect(`RegistrationFormViewModel$_init_$lambda$0$$inlined$intent$7$2`<Any?>(collector))
  }
}
