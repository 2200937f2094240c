package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

/**
 * Returns the input lowercased with locale-independent rules.
 */
object LowercaseText : (String) -> String {
    override fun invoke(it: String): String {
        return it.lowercase()
    }

}
