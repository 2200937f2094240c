/*
 * Maps short rank codes to enum constants, with CUSTOMER as the fallback for any unmatched input.
 */
package ru.garrorel.cc3.domain.base.entities.common

enum class Rank(val value: String) {
    CUSTOMER("M"),
    PREMIUM_CUSTOMER("PM"),
    JUNIOR_ASSISTANT("jA"),
    ASSISTANT("A"),
    DIRECTOR("D"),
    FIVE_STAR("5*"),
    SILVER_DIRECTOR("SD"),
    GOLD_DIRECTOR("GD"),
    EMERALD_DIRECTOR("ED"),
    DIAMOND_DIRECTOR("DD"),
    DIAMOND_DIRECTOR_PLUS("DD+"),
    EXECUTIVE("E"),
    SILVER_EXECUTIVE("SE"),
    DOUBLE_SILVER_EXECUTIVE("SE1"),
    GOLD_EXECUTIVE("2SE"),
    GOLD_EXECUTIVE_1("GE"),
    GOLD_EXECUTIVE_2("GE1"),
    PLATINUM_EXECUTIVE("PE"),
    PLATINUM_EXECUTIVE_1("PE1"),
    PLATINUM_EXECUTIVE_2("PE2"),
    PLATINUM_EXECUTIVE_3("PE3"),
    STAR_EXECUTIVE("StE");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "ja" or " A" yields CUSTOMER.
         */
        fun fromValue(value: String): Rank {
            // Empty input returns CUSTOMER before scanning, the same result the scan would give.
            if (value.isEmpty()) return CUSTOMER
            // Takes the first constant in declaration order whose code equals value, e.g. "SE1"
            // gives DOUBLE_SILVER_EXECUTIVE.
            return entries.firstOrNull { it.value == value } ?: CUSTOMER
        }
    }
}
