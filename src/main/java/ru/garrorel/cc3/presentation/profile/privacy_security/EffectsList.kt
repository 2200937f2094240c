/*
 * Short name for effect producers, each turning the current State into one Effect.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

typealias EffectsList = List<(State) -> Effect>
