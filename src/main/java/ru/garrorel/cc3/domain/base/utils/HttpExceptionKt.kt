/*
 * Defines the 401 and 403 status codes and one shared HttpException instance for each.
 */
package ru.garrorel.cc3.domain.base.utils

const val FORBIDDEN_CODE = 403

const val UNAUTHORIZED_CODE = 401

val unauthorizedException: HttpException = HttpException(code = UNAUTHORIZED_CODE, message = "Unauthorized")

val forbiddenException: HttpException = HttpException(code = FORBIDDEN_CODE, message = "Forbidden")
