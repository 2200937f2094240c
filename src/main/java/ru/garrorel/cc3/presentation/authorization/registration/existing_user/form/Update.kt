/*
 * Both aliases are internal, so they are usable only within this module.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

/**
 * The two halves of a snapshot: the state reducer and the effect builders.
 */
internal typealias Update = (State) -> State

internal typealias EffectUpdates = List<(State) -> Effect>
