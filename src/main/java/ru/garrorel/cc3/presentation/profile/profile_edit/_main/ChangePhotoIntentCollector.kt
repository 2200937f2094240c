/*
 * Passes Intent.ClickButtonChangePhotoIntent values from an untyped stream to the typed collector,
 * dropping null and all other values.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class ChangePhotoIntentCollector(
  private val collector: FlowCollector<Intent.ClickButtonChangePhotoIntent>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is Intent.ClickButtonChangePhotoIntent) {
      // The call suspends until the downstream collector has handled the value.
      collector.emit(value)
    }
  }
}
