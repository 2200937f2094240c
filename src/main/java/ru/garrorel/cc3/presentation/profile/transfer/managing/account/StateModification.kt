/*
 * Short names for a state change and for an effect producer.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

typealias StateModification = (State) -> State

typealias EffectsModification = (State) -> Effect
