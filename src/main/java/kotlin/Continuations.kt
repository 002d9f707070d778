/*
 * Declares an identity helper that returns the given suspend lambda unchanged.
 */
@file:JvmName("H")

package kotlin

import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> a(noinline block: suspend () -> R): suspend () -> R = block
