/*
 * Gives the direction of a quantity change: increase or decrease.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

enum class QuantityAction {
    INCREASE,
    DECREASE,
}
