/*
 * Wraps a prebuilt Effect as a function that returns it for any State.
 */
package ru.garrorel.cc3.presentation.main

internal class ConstantEffect(private val navigationEffect: Effect) : (State) -> Effect {
    override fun invoke(state: State) = navigationEffect
}
