/*
 * Typed wrapper for SavedStateHandle result keys, created through resultKeyOf.
 */
package ru.garrorel.cc3.navigation

@JvmInline
value class ResultKey private constructor(val value: String) {
    companion object {
        fun resultKeyOf(value: String) = ResultKey(value)
    }
}
