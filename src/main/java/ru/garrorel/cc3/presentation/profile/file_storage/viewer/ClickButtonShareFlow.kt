/*
 * Turns base into a Flow of only its ClickButtonShareIntent values, with ClickButtonShareCollector
 * doing the type check.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.Flow

internal class ClickButtonShareFlow(private val base: Flow<Any>) : kotlinx.coroutines.flow.Flow<Intent.ClickButtonShareIntent> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonShareIntent>) {
        // Upstream waits while the downstream handles each forwarded value, because emit is a
        // suspending call.
        base.collect(ClickButtonShareCollector(collector))
    }
}
