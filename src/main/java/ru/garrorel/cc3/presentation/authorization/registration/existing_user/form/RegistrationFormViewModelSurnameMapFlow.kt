/*
 * Maps an intent flow to surname text strings by collecting it through
 * RegistrationFormViewModelSurnameCollector; the upstream must carry only ChangeTextSurnameIntent
 * values.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelSurnameMapFlow(private val upstream: Flow<Intent>) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(RegistrationFormViewModelSurnameCollector(collector))
  }
}
