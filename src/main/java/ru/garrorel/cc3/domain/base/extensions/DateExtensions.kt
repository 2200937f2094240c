/*
 * Converts between strings, epoch milliseconds and java.time values, pinning every millisecond
 * conversion to UTC so that a LocalDate passed through toMillis and then toLocalDate comes back
 * unchanged. The parsing helpers throw DateTimeParseException on text that does not fit the
 * formatter.
 */
package ru.garrorel.cc3.domain.base.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

fun String.toYearMonth(format: DateTimeFormatter): YearMonth {
    return YearMonth.parse(this, format)
}

fun String.toLocalDate(format: DateTimeFormatter): LocalDate {
    return LocalDate.parse(this, format)
}

/**
 * Works in UTC regardless of the device zone: 0L and 86_399_999L both give 1970-01-01.
 */
fun Long.toLocalDate(): LocalDate {
    return Instant.ofEpochMilli(this)
        .atZone(ZoneOffset.UTC)
        .toLocalDate()
}

/**
 * Takes midnight of the date and reads it as UTC, so 1970-01-02 gives 86_400_000.
 */
fun LocalDate.toMillis(): Long {
    return atStartOfDay().toMillis()
}

fun LocalDate.getMonthName(locale: Locale): String {
    return month.getDisplayName(
        TextStyle.FULL_STANDALONE,
        locale,
    ).capitalize()
}

fun String.toLocalDateTime(format: DateTimeFormatter): LocalDateTime {
    return LocalDateTime.parse(this, format)
}

fun LocalDateTime.toMillis(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()

/**
 * Pattern letters follow DateTimeFormatter.ofPattern; the locale only affects localized text such
 * as month names.
 */
fun String.toFormatter(locale: Locale = Locale.getDefault()): DateTimeFormatter {
    return DateTimeFormatter.ofPattern(this, locale)
}
