/*
 * Maps a Locale flow to country code strings, one per locale.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сбор страны кода телефона [flow]
 */
class CountryCodeFlow(
    private val flow: Flow<Locale>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection is lazy and suspends until the locale flow ends.
        flow.collect(CountryCodeCollector(collector))
    }
}
