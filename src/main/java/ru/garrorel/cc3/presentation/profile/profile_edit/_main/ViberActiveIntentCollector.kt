/*
 * Passes Intent.ChangeCheckedIsViberActiveIntent values from an untyped stream to the typed
 * collector, dropping null and all other values.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class ViberActiveIntentCollector(
  private val collector: FlowCollector<Intent.ChangeCheckedIsViberActiveIntent>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is Intent.ChangeCheckedIsViberActiveIntent) {
      collector.emit(value)
    }
  }
}
