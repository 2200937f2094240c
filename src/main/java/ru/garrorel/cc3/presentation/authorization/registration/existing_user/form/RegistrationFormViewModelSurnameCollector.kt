/*
 * Pulls the text out of each surname-change intent and emits it downstream; any other value fails
 * the cast.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelSurnameCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    val text = (value as Intent.ChangeTextSurnameIntent).text
    collector.emit(text)
  }
}
