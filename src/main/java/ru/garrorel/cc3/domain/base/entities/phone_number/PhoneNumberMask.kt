package ru.garrorel.cc3.domain.base.entities.phone_number

/**
 * Позволяет отделить код страны от номера телефона пользователя
 * и отформатировать найденные дигиты.
 *
 * number = [none, 4, 3, 3, 4]
 *
 * @param countryId ID источника маски
 * @param countryCode код страны телефонного номера
 * @param numberPattern паттерн, описывающий шаблон маски вида none,2,3,3 где
 * все дигиты заменятся на [#] и отформатируется по паттерну
 */
data class PhoneNumberMask(
    val countryId: String,
    val countryCode: String,
    val numberPattern: String
)
