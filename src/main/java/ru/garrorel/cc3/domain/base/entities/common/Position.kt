/*
 * Three-value enum; ordinals follow order CANDIDATE, CONSUMER, DISTRIBUTOR.
 */
package ru.garrorel.cc3.domain.base.entities.common

enum class Position {
    CANDIDATE,
    CONSUMER,
    DISTRIBUTOR
}
