/*
 * Lowercases a string with Kotlin's lowercase(), which is locale-independent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1LowercaseText : (String) -> String {
    override fun invoke(it: String): String = it.lowercase()
}
