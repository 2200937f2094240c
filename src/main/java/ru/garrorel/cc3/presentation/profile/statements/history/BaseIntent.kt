/*
 * Another name for this screen's Intent; both refer to the same type.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

typealias BaseIntent = Intent
