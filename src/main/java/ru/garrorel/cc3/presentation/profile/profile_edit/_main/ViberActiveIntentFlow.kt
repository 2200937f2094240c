/*
 * Turns an untyped source flow into a typed Intent.ChangeCheckedIsViberActiveIntent flow by
 * routing it through ViberActiveIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViberActiveIntentFlow(
  private val source: Flow<Any?>,
) : Flow<Intent.ChangeCheckedIsViberActiveIntent> {

  override suspend fun collect(collector: FlowCollector<Intent.ChangeCheckedIsViberActiveIntent>) {
    // Each collect call collects source again with a new filter.
    source.collect(ViberActiveIntentCollector(collector))
  }
}
