/*
 * Defines four fixed indicator kinds, whose ordinals follow declaration order.
 */
package ru.garrorel.cc3.domain.base.entities.main

enum class IndicatorType {
    LO, GO, SOP, SOP2
}
