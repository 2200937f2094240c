// Stand-in for the unserved flags library (com.github.dorvoria): maps an ISO 3166-1 country code
// to its drawable id in com.github.dorvoria.flags.R.drawable, whose fields are "_" + lower-case code.
package com.github.dorvoria.drawable

object Flags {

    private val drawables: Map<String, Int> by lazy {
        Class.forName("com.github.dorvoria.flags.R\$drawable").fields
            .filter { it.name.startsWith("_") && it.type == Int::class.javaPrimitiveType }
            .associate { it.name.removePrefix("_") to it.getInt(null) }
    }

    /** The flag drawable id for [code] (any case), or null when there is no flag for it. */
    fun getOrNull(code: String): Int? = drawables[code.lowercase()]

    /** The flag drawable id for [code] (any case); throws when there is no flag for it. */
    fun get(code: String): Int =
        getOrNull(code) ?: throw IllegalArgumentException("No flag for country code '$code'")
}
