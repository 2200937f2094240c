/*
 * An exception that carries an HTTP status code alongside its message text.
 */
package ru.garrorel.cc3.domain.base.utils

class HttpException(val code: Int, message: String) : Exception(message)
