/*
 * Holds the splash screen's single intent, a stateless singleton.
 */
package ru.garrorel.cc3.presentation.splash

sealed class Intent {

    data object FirstBindIntent : Intent()
}
