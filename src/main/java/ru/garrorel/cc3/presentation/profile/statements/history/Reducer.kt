/*
 * Generic short name for a function from one state of type S to the next.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

typealias Reducer<S> = (S) -> S
