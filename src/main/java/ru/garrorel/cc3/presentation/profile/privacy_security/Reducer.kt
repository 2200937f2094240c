/*
 * Short name for a state change: a function from the old State to the new one.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

typealias Reducer = (State) -> State
