/*
 * Turns a per-item key function into an index lookup over a fixed item list.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

private class ReceiversKeyAt(
    val key: (item: Any) -> Any?,
    val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
