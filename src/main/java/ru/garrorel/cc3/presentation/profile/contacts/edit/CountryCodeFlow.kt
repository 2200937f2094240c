/*
 * Turns a Locale flow into a cold flow of country codes. Each collect subscribes upstream through
 * a new CountryCodeCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryCodeFlow(private val flow: Flow<Locale>) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        flow.collect(CountryCodeCollector(collector))
    }
}
