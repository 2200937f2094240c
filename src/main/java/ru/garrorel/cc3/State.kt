package ru.garrorel.cc3

/**
 * The activity keeps no screen state, so one stateless object serves as its state.
 */
object State
