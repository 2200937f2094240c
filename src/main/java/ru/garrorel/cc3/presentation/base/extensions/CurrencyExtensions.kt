package ru.garrorel.cc3.presentation.base.extensions

import java.util.Currency
import java.util.Locale

/**
 * The symbol of this ISO 4217 currency code in the current locale, e.g. "USD" gives "$"; a code
 * that is not a known currency is returned as it is.
 */
fun String.toCurrencySymbol(): String =
    runCatching { Currency.getInstance(this).getSymbol(Locale.getDefault()) }.getOrDefault(this)
