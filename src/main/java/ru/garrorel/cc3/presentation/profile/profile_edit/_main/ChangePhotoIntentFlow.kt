/*
 * Turns an untyped source flow into a typed Intent.ClickButtonChangePhotoIntent flow by routing it
 * through ChangePhotoIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangePhotoIntentFlow(
  private val source: Flow<Any?>,
) : Flow<Intent.ClickButtonChangePhotoIntent> {

  override suspend fun collect(collector: FlowCollector<Intent.ClickButtonChangePhotoIntent>) {
    // Each collect call collects source again.
    source.collect(ChangePhotoIntentCollector(collector))
  }
}
