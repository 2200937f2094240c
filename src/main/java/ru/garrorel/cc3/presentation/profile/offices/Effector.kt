/*
 * Names a function that derives an effect of type E from a state S.
 */
package ru.garrorel.cc3.presentation.profile.offices

typealias Effector<S, E> = (S) -> E
