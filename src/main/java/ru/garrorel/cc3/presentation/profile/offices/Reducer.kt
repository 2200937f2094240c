/*
 * Names a function that derives the next state S from the current one.
 */
package ru.garrorel.cc3.presentation.profile.offices

typealias Reducer<S> = (S) -> S
