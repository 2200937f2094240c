/*
 * Adapts a Locale collector into a String collector by forwarding only each locale's country code
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

class CountryCodeCollector(private val collector: FlowCollector<String>) : FlowCollector<Locale>
{
    override suspend fun emit(value: Locale)
    {
        collector.emit(value.country)
    }
}
