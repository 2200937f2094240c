/*
 * Short name for a producer that turns the current State into a value of type E.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

typealias EffectProducer<E> = (State) -> E
