/*
 * Returns an activity-start effect with a browser intent for the link given at construction; state
 * is unused.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.presentation.base.extensions.toBrowserIntent

internal class OpenBrowserLinkEffect(private val link: String) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.StartActivityEffect(link.toBrowserIntent())
}
