/*
 * Lists three requirement values; ordinals follow declaration order NONE, SETUP, AUTH.
 */
package ru.garrorel.cc3.domain.base.entities.common

enum class CodeRequirement {
    NONE,
    SETUP,
    AUTH
}
