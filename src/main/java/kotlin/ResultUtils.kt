/*
 * Provides Result helpers that check whether the wrapped value is a Result.Failure. a wraps a
 * Throwable as a failure, and n rethrows the exception of a stored failure. The private inline
 * extensions fold, default, map, recover or observe a Result. f and j run their transform outside
 * any catch, so its exceptions go up to the caller. g and k run it through m, which turns any
 * thrown Throwable into a failed Result.
 */
@file:JvmName("D")

package kotlin

import kotlin.internal.InlineOnly

@PublishedApi
@SinceKotlin("1.3")
internal fun a(exception: Throwable): Any = Result.Failure(exception)

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T> Result<T>.b(onSuccess: (value: T) -> R, onFailure: (exception: Throwable) -> R): R {
    // Exactly one lambda runs: onSuccess on the value when no exception is stored, otherwise
    // onFailure on the exception.
    val exception = exceptionOrNull()
    @Suppress("UNCHECKED_CAST")
    return if (exception == null) onSuccess(value as T) else onFailure(exception)
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T : R> Result<T>.c(defaultValue: R): R {
    // On failure the stored exception is dropped and the default is returned.
    if (isFailure) return defaultValue
    @Suppress("UNCHECKED_CAST")
    return value as T
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T : R> Result<T>.d(onFailure: (exception: Throwable) -> R): R {
    val exception = exceptionOrNull()
    @Suppress("UNCHECKED_CAST")
    return if (exception != null) onFailure(exception) else value as T
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> Result<T>.e(): T {
    // n throws the stored exception first, so the cast below is reached only on success.
    n()
    @Suppress("UNCHECKED_CAST")
    return value as T
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T> Result<T>.f(transform: (value: T) -> R): Result<R> {
    @Suppress("UNCHECKED_CAST")
    return if (isSuccess) Result.success(transform(value as T)) else Result(value)
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T> Result<T>.g(transform: (value: T) -> R): Result<R> {
    @Suppress("UNCHECKED_CAST")
    return if (isSuccess) m { transform(value as T) } else Result(value)
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> Result<T>.h(action: (exception: Throwable) -> Unit): Result<T> {
    exceptionOrNull()?.let { action(it) }
    return this
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <T> Result<T>.i(action: (value: T) -> Unit): Result<T> {
    @Suppress("UNCHECKED_CAST")
    if (isSuccess) action(value as T)
    return this
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T : R> Result<T>.j(transform: (exception: Throwable) -> R): Result<R> {
    // A success is returned as it is, typed as Result<R> because T is a subtype of R.
    val exception = exceptionOrNull() ?: return this
    return Result.success(transform(exception))
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R, T : R> Result<T>.k(transform: (exception: Throwable) -> R): Result<R> {
    val exception = exceptionOrNull() ?: return this
    return m { transform(exception) }
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <T, R> T.l(block: T.() -> R): Result<R> {
    // Differs from m only in running block with the receiver as this. Both catch every Throwable.
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

@SinceKotlin("1.3")
@InlineOnly
private inline fun <R> m(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

@PublishedApi
@SinceKotlin("1.3")
internal fun Result<*>.n() {
    if (value is Result.Failure) throw value.exception
}
