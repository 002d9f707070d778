@file:JvmName("A")

package kotlin

import kotlin.internal.InlineOnly

// Does nothing; the value is not checked.
@InlineOnly
private inline fun a(value: Boolean) {
}

// Does nothing; neither the value is checked nor the message built.
@InlineOnly
private inline fun b(value: Boolean, lazyMessage: () -> Any) {
}
