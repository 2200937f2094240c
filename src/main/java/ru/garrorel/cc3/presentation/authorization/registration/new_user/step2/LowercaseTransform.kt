/*
 * Lowercases a string using Kotlin's locale-invariant lowercase rules.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

object LowercaseTransform : (String) -> String {
    override fun invoke(text: String): String =
        text.lowercase()
}
