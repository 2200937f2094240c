/*
 * Lowercases text with Kotlin's lowercase, which uses invariant-locale rules.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

object ToLowerCaseText : (String) -> String {
    override fun invoke(text: String): String = text.lowercase()
}
