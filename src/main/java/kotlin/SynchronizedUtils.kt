@file:JvmName("G")

package kotlin

import kotlin.internal.InlineOnly
import kotlin.jvm.internal.unsafe.monitorEnter
import kotlin.jvm.internal.unsafe.monitorExit

// Runs the block while holding the monitor of the lock.
@InlineOnly
private inline fun <R> l(lock: Any, block: () -> R): R {
    monitorEnter(lock)
    try {
        return block()
    } finally {
        monitorExit(lock)
    }
}
