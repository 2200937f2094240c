/*
 * Cold Flow of Language built over a Locale flow. Each collect subscribes upstream once and wraps
 * the downstream collector, so every locale becomes one Language.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Language

internal class CommunicationLanguageFlow(
    private val flow: Flow<Locale>,
    private val result: ProfileEditViewModel.InputResult
) : Flow<Language> {

    override suspend fun collect(collector: FlowCollector<Language>) {
        flow.collect(CommunicationLanguageCollector(collector, result))
    }
}
