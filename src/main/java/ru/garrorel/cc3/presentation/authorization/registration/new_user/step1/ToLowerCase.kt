/*
 * Lowercases text with Kotlin's locale-independent lowercase(), for use as a UiText modifier.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

internal object ToLowerCase : (String) -> String {
    override fun invoke(text: String): String {
        return text.lowercase()
    }
}
