/*
 * Reduces each incoming Locale to its country code string and forwards it.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сбор страны кода телефона [collector]
 */
class CountryCodeCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Locale> {
    override suspend fun emit(value: Locale) {
        // For example, Locale("ru", "RU") gives "RU".
        collector.emit(
            value = value.country
        )
    }
}
