/*
 * Enumerates delivery targets, each carrying an uppercase two-letter country code and a global
 * flag, and maps a code and flag pair back to an entry. The sixteen global entries come first,
 * then the non-global ones. Every global entry shares its code with one non-global entry, so the
 * code alone does not pick an entry but the pair does. fromValue scans the entries for an exact
 * match on both fields and falls back to UNITED_KINGDOM when none exists, so callers always get a
 * non-null entry.
 */
package ru.garrorel.cc3.domain.base.entities.region

/**
 * Within each group the countryId values run in alphabetical order with no repeats, which keeps
 * every (countryId, isGlobal) pair unique. An added entry that repeated an existing pair would
 * never be returned by fromValue, because the scan stops at the first match in declaration order.
 */
enum class DeliveryId(
    val countryId: String,
    val isGlobal: Boolean,
) {
    /**
     * Start of the global entries: each of these sixteen has a non-global twin later in the list
     * with the same countryId, so both entries here and below use AM.
     */
    ARMENIA_GLOBAL(
        countryId = "AM",
        isGlobal = true,
    ),
    CYPRUS_GLOBAL(
        countryId = "CY",
        isGlobal = true,
    ),
    ESTONIA_GLOBAL(
        countryId = "EE",
        isGlobal = true,
    ),
    SPAIN_GLOBAL(
        countryId = "ES",
        isGlobal = true,
    ),
    FINLAND_GLOBAL(
        countryId = "FI",
        isGlobal = true,
    ),
    ISRAEL_GLOBAL(
        countryId = "IL",
        isGlobal = true,
    ),
    ITALY_GLOBAL(
        countryId = "IT",
        isGlobal = true,
    ),
    KYRGYZSTAN_GLOBAL(
        countryId = "KG",
        isGlobal = true,
    ),
    SOUTH_KOREA_GLOBAL(
        countryId = "KR",
        isGlobal = true,
    ),
    KAZAKHSTAN_GLOBAL(
        countryId = "KZ",
        isGlobal = true,
    ),
    LITHUANIA_GLOBAL(
        countryId = "LT",
        isGlobal = true,
    ),
    LATVIA_GLOBAL(
        countryId = "LV",
        isGlobal = true,
    ),
    MOLDOVA_GLOBAL(
        countryId = "MD",
        isGlobal = true,
    ),
    PORTUGAL_GLOBAL(
        countryId = "PT",
        isGlobal = true,
    ),
    SLOVAKIA_GLOBAL(
        countryId = "SK",
        isGlobal = true,
    ),
    UZBEKISTAN_GLOBAL(
        countryId = "UZ",
        isGlobal = true,
    ),
    /**
     * Non-global entries start here, sorted by countryId from AD to ZA; this group also holds
     * UNITED_KINGDOM, the fromValue fallback, which has no global twin.
     */
    ANDORRA(
        countryId = "AD",
        isGlobal = false,
    ),
    UNITED_ARAB_EMIRATES(
        countryId = "AE",
        isGlobal = false,
    ),
    ANTIGUA_AND_BARBUDA(
        countryId = "AG",
        isGlobal = false,
    ),
    ALBANIA(
        countryId = "AL",
        isGlobal = false,
    ),
    /**
     * Twin of ARMENIA_GLOBAL with the same code and isGlobal false, so only the flag passed to
     * fromValue chooses between the two.
     */
    ARMENIA(
        countryId = "AM",
        isGlobal = false,
    ),
    ANGOLA(
        countryId = "AO",
        isGlobal = false,
    ),
    AUSTRIA(
        countryId = "AT",
        isGlobal = false,
    ),
    AUSTRALIA(
        countryId = "AU",
        isGlobal = false,
    ),
    BOSNIA_AND_HERZEGOVINA(
        countryId = "BA",
        isGlobal = false,
    ),
    BARBADOS(
        countryId = "BB",
        isGlobal = false,
    ),
    BANGLADESH(
        countryId = "BD",
        isGlobal = false,
    ),
    BELGIUM(
        countryId = "BE",
        isGlobal = false,
    ),
    BURKINA_FASO(
        countryId = "BF",
        isGlobal = false,
    ),
    BULGARIA(
        countryId = "BG",
        isGlobal = false,
    ),
    BAHRAIN(
        countryId = "BH",
        isGlobal = false,
    ),
    BURUNDI(
        countryId = "BI",
        isGlobal = false,
    ),
    BRUNEI_DARUSSALAM(
        countryId = "BN",
        isGlobal = false,
    ),
    BAHAMAS(
        countryId = "BS",
        isGlobal = false,
    ),
    BHUTAN(
        countryId = "BT",
        isGlobal = false,
    ),
    BELARUS(
        countryId = "BY",
        isGlobal = false,
    ),
    CANADA(
        countryId = "CA",
        isGlobal = false,
    ),
    SWITZERLAND(
        countryId = "CH",
        isGlobal = false,
    ),
    CAMEROON(
        countryId = "CM",
        isGlobal = false,
    ),
    CYPRUS(
        countryId = "CY",
        isGlobal = false,
    ),
    CZECH_REPUBLIC(
        countryId = "CZ",
        isGlobal = false,
    ),
    /**
     * Has no global counterpart, so fromValue("DE", true) returns UNITED_KINGDOM rather than this
     * entry.
     */
    GERMANY(
        countryId = "DE",
        isGlobal = false,
    ),
    DENMARK(
        countryId = "DK",
        isGlobal = false,
    ),
    DOMINICA(
        countryId = "DM",
        isGlobal = false,
    ),
    DOMINICAN_REPUBLIC(
        countryId = "DO",
        isGlobal = false,
    ),
    ALGERIA(
        countryId = "DZ",
        isGlobal = false,
    ),
    ESTONIA(
        countryId = "EE",
        isGlobal = false,
    ),
    SPAIN(
        countryId = "ES",
        isGlobal = false,
    ),
    FINLAND(
        countryId = "FI",
        isGlobal = false,
    ),
    MICRONESIA(
        countryId = "FM",
        isGlobal = false,
    ),
    FRANCE(
        countryId = "FR",
        isGlobal = false,
    ),
    GABON(
        countryId = "GA",
        isGlobal = false,
    ),
    /**
     * Returned by fromValue for any pair without an exact match; it is also the exact match for
     * ("GB", false).
     */
    UNITED_KINGDOM(
        countryId = "GB",
        isGlobal = false,
    ),
    GRENADA(
        countryId = "GD",
        isGlobal = false,
    ),
    GEORGIA(
        countryId = "GE",
        isGlobal = false,
    ),
    GHANA(
        countryId = "GH",
        isGlobal = false,
    ),
    GAMBIA(
        countryId = "GM",
        isGlobal = false,
    ),
    GUINEA(
        countryId = "GN",
        isGlobal = false,
    ),
    GREECE(
        countryId = "GR",
        isGlobal = false,
    ),
    GUINEA_BISSAU(
        countryId = "GW",
        isGlobal = false,
    ),
    GUYANA(
        countryId = "GY",
        isGlobal = false,
    ),
    HAITI(
        countryId = "HT",
        isGlobal = false,
    ),
    HUNGARY(
        countryId = "HU",
        isGlobal = false,
    ),
    INDONESIA(
        countryId = "ID",
        isGlobal = false,
    ),
    IRELAND(
        countryId = "IE",
        isGlobal = false,
    ),
    ISRAEL(
        countryId = "IL",
        isGlobal = false,
    ),
    INDIA(
        countryId = "IN",
        isGlobal = false,
    ),
    ICELAND(
        countryId = "IS",
        isGlobal = false,
    ),
    ITALY(
        countryId = "IT",
        isGlobal = false,
    ),
    JERSEY(
        countryId = "JE",
        isGlobal = false,
    ),
    JAMAICA(
        countryId = "JM",
        isGlobal = false,
    ),
    JORDAN(
        countryId = "JO",
        isGlobal = false,
    ),
    JAPAN(
        countryId = "JP",
        isGlobal = false,
    ),
    KYRGYZSTAN(
        countryId = "KG",
        isGlobal = false,
    ),
    CAMBODIA(
        countryId = "KH",
        isGlobal = false,
    ),
    KIRIBATI(
        countryId = "KI",
        isGlobal = false,
    ),
    SOUTH_KOREA(
        countryId = "KR",
        isGlobal = false,
    ),
    KUWAIT(
        countryId = "KW",
        isGlobal = false,
    ),
    KAZAKHSTAN(
        countryId = "KZ",
        isGlobal = false,
    ),
    LAOS(
        countryId = "LA",
        isGlobal = false,
    ),
    LEBANON(
        countryId = "LB",
        isGlobal = false,
    ),
    LIECHTENSTEIN(
        countryId = "LI",
        isGlobal = false,
    ),
    SRI_LANKA(
        countryId = "LK",
        isGlobal = false,
    ),
    LIBERIA(
        countryId = "LR",
        isGlobal = false,
    ),
    LESOTHO(
        countryId = "LS",
        isGlobal = false,
    ),
    LITHUANIA(
        countryId = "LT",
        isGlobal = false,
    ),
    LUXEMBOURG(
        countryId = "LU",
        isGlobal = false,
    ),
    LATVIA(
        countryId = "LV",
        isGlobal = false,
    ),
    MOROCCO(
        countryId = "MA",
        isGlobal = false,
    ),
    MONACO(
        countryId = "MC",
        isGlobal = false,
    ),
    MOLDOVA(
        countryId = "MD",
        isGlobal = false,
    ),
    MONTENEGRO(
        countryId = "ME",
        isGlobal = false,
    ),
    MADAGASCAR(
        countryId = "MG",
        isGlobal = false,
    ),
    NORTH_MACEDONIA(
        countryId = "MK",
        isGlobal = false,
    ),
    MONGOLIA(
        countryId = "MN",
        isGlobal = false,
    ),
    MAURITANIA(
        countryId = "MR",
        isGlobal = false,
    ),
    MALTA(
        countryId = "MT",
        isGlobal = false,
    ),
    MALAWI(
        countryId = "MW",
        isGlobal = false,
    ),
    MOZAMBIQUE(
        countryId = "MZ",
        isGlobal = false,
    ),
    NIGER(
        countryId = "NE",
        isGlobal = false,
    ),
    NIGERIA(
        countryId = "NG",
        isGlobal = false,
    ),
    NETHERLANDS(
        countryId = "NL",
        isGlobal = false,
    ),
    NORWAY(
        countryId = "NO",
        isGlobal = false,
    ),
    NAURU(
        countryId = "NR",
        isGlobal = false,
    ),
    NEW_ZEALAND(
        countryId = "NZ",
        isGlobal = false,
    ),
    OMAN(
        countryId = "OM",
        isGlobal = false,
    ),
    PANAMA(
        countryId = "PA",
        isGlobal = false,
    ),
    PAPUA_NEW_GUINEA(
        countryId = "PG",
        isGlobal = false,
    ),
    PHILIPPINES(
        countryId = "PH",
        isGlobal = false,
    ),
    POLAND(
        countryId = "PL",
        isGlobal = false,
    ),
    PORTUGAL(
        countryId = "PT",
        isGlobal = false,
    ),
    PALAU(
        countryId = "PW",
        isGlobal = false,
    ),
    QATAR(
        countryId = "QA",
        isGlobal = false,
    ),
    ROMANIA(
        countryId = "RO",
        isGlobal = false,
    ),
    SERBIA(
        countryId = "RS",
        isGlobal = false,
    ),
    RUSSIA(
        countryId = "RU",
        isGlobal = false,
    ),
    RWANDA(
        countryId = "RW",
        isGlobal = false,
    ),
    SAUDI_ARABIA(
        countryId = "SA",
        isGlobal = false,
    ),
    SOLOMON_ISLANDS(
        countryId = "SB",
        isGlobal = false,
    ),
    SEYCHELLES(
        countryId = "SC",
        isGlobal = false,
    ),
    SWEDEN(
        countryId = "SE",
        isGlobal = false,
    ),
    SINGAPORE(
        countryId = "SG",
        isGlobal = false,
    ),
    SLOVENIA(
        countryId = "SI",
        isGlobal = false,
    ),
    SLOVAKIA(
        countryId = "SK",
        isGlobal = false,
    ),
    SAN_MARINO(
        countryId = "SM",
        isGlobal = false,
    ),
    SENEGAL(
        countryId = "SN",
        isGlobal = false,
    ),
    SURINAME(
        countryId = "SR",
        isGlobal = false,
    ),
    ESWATINI(
        countryId = "SZ",
        isGlobal = false,
    ),
    TOGO(
        countryId = "TG",
        isGlobal = false,
    ),
    THAILAND(
        countryId = "TH",
        isGlobal = false,
    ),
    TAJIKISTAN(
        countryId = "TJ",
        isGlobal = false,
    ),
    TUNISIA(
        countryId = "TN",
        isGlobal = false,
    ),
    TONGA(
        countryId = "TO",
        isGlobal = false,
    ),
    TURKEY(
        countryId = "TR",
        isGlobal = false,
    ),
    TRINIDAD_AND_TOBAGO(
        countryId = "TT",
        isGlobal = false,
    ),
    TUVALU(
        countryId = "TV",
        isGlobal = false,
    ),
    TAIWAN(
        countryId = "TW",
        isGlobal = false,
    ),
    UKRAINE(
        countryId = "UA",
        isGlobal = false,
    ),
    UNITED_STATES(
        countryId = "US",
        isGlobal = false,
    ),
    UZBEKISTAN(
        countryId = "UZ",
        isGlobal = false,
    ),
    /**
     * The semicolon ends the entry list so the companion object can follow; entries yields the
     * constants in this declaration order.
     */
    SOUTH_AFRICA(
        countryId = "ZA",
        isGlobal = false,
    );

    /**
     * Holds the reverse lookup so it is called on the type itself, as DeliveryId.fromValue(...).
     */
    companion object {
        /**
         * Resolves a code and flag to an entry without throwing or returning null. For example,
         * ("AM", true) gives ARMENIA_GLOBAL and ("AM", false) gives ARMENIA. Both ("XX", false)
         * and ("FR", true) give UNITED_KINGDOM because no entry matches both fields. A missing
         * global variant does not fall back to the country's plain entry; the result goes straight
         * to UNITED_KINGDOM.
         */
        fun fromValue(
            countryId: String,
            isGlobal: Boolean,
        ): DeliveryId {
            // Linear scan over all entries on each call, stopping at the first whose code and flag
            // both equal the arguments. Since every pair is unique, at most one entry can match
            // and declaration order does not change the result. The elvis operator supplies
            // UNITED_KINGDOM when the scan finds nothing.
            return entries.firstOrNull { it.countryId == countryId && it.isGlobal == isGlobal }
                ?: UNITED_KINGDOM
        }
    }
}
