/*
 * Fixed set of three genders; ordinals follow order MALE, FEMALE, OTHER.
 */
package ru.garrorel.cc3.domain.base.entities.common

enum class Gender {
    MALE,
    FEMALE,
    OTHER
}
