/*
 * Short name for a producer that turns the current State into one Effect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

typealias EffectChanges = (State) -> Effect
