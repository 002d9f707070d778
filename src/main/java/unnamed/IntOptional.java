/*
 * Immutable holder for an int that may be absent, with present and value fixed at construction.
 * Factory methods give either the shared EMPTY instance or a new present one, and each
 * transforming call returns a new holder, this same one, or an empty result of the matching type
 * without changing any state. Methods that read the value check present first, so the 0 stored in
 * an empty holder is never handed to a callback.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.Objects;
import com.annimon.stream.OptionalDouble;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntConsumer;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.IntPredicate;
import com.annimon.stream.function.IntSupplier;
import com.annimon.stream.function.IntToDoubleFunction;
import com.annimon.stream.function.IntToLongFunction;
import com.annimon.stream.function.IntUnaryOperator;
import com.annimon.stream.function.Supplier;

import java.util.NoSuchElementException;

public final class IntOptional {
    /**
     * Shared empty instance; empty() and ofNullable(null) both return it, but equals still
     * compares by flag and value, not identity.
     */
    private final static IntOptional EMPTY = new IntOptional();
    private final boolean present;
    private final int value;

    private IntOptional() {
        this.present = false;
        this.value = 0;
    }

    public static IntOptional empty() {
        return EMPTY;
    }

    public static IntOptional of(int value) {
        return new IntOptional(value);
    }

    public static IntOptional ofNullable(Integer value) {
        return value == null ? EMPTY : new IntOptional(value);
    }

    public <R> R transform(Function<IntOptional, R> function) {
        Objects.requireNonNull(function);
        return function.apply(this);
    }

    /**
     * Runs the runnable only when empty and returns this so it can sit in a call chain; a null
     * runnable throws only in the empty case.
     */
    public IntOptional ifEmpty(Runnable runnable) {
        if (!isPresent()) {
            runnable.run();
        }
        return this;
    }

    public IntOptional peekIfPresent(IntConsumer consumer) {
        acceptIfPresent(consumer);
        return this;
    }

    public IntOptional filter(IntPredicate intPredicate) {
        if(isPresent()) {
            // Keeps this instance when the predicate passes and returns EMPTY otherwise; an empty
            // holder is returned as is without testing.
            return intPredicate.test(this.value) ? this : empty();
        }

        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntOptional)) {
            return false;
        }
        IntOptional other2 = (IntOptional) other;
        // Two present holders are equal only with the same value and two empty ones are always
        // equal: of(3) equals of(3), empty() equals ofNullable(null), of(0) differs from empty().
        if (this.present && other2.present) {
            if (this.value != other2.value) {
                return false;
            }
        } else if (this.present != other2.present) {
            return false;
        }
        return true;
    }

    public IntOptional filterNot(IntPredicate intPredicate) {
        return filter(IntPredicate.Util.negate(intPredicate));
    }

    public int getAsInt() {
        return getValueOrThrow();
    }

    public void acceptIfPresent(IntConsumer consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }
    }

    @Override
    public int hashCode() {
        if (this.present) {
            // Empty hashes to 0, the same as of(0); equals still tells them apart, which keeps the
            // hash contract.
            return Integer.hashCode(this.value);
        }
        return 0;
    }

    public void ifPresentOrElse(IntConsumer consumer, Runnable runnable) {
        if (this.present) {
            consumer.accept(this.value);
        } else {
            runnable.run();
        }
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public boolean isPresent() {
        return this.present;
    }

    public IntOptional map(IntUnaryOperator intUnaryOperator) {
        if(isPresent()) {
            // Wraps the mapped result in a new present holder; the operator is not called when
            // empty.
            return of(intUnaryOperator.applyAsInt(this.value));
        }

        return empty();
    }

    public OptionalLong mapToLong(IntToLongFunction intToLongFunction) {
        if(!isPresent()) {
            return OptionalLong.empty();
        }

        return OptionalLong.of(intToLongFunction.applyAsLong(this.value));
    }

    public OptionalDouble mapToDouble(IntToDoubleFunction intToDoubleFunction) {
        if(!isPresent()) {
            return OptionalDouble.empty();
        }

        return OptionalDouble.of(intToDoubleFunction.applyAsDouble(this.value));
    }

    public <U> Optional<U> mapToObj(IntFunction<U> intFunction) {
        if(!isPresent()) {
            return Optional.empty();
        }

        return Optional.ofNullable(intFunction.apply(this.value));
    }

    public IntOptional or(Supplier<IntOptional> supplier) {
        if (isPresent()) {
            return this;
        }
        // The supplier is checked only when empty, and a null result from it throws instead of
        // becoming an empty holder.
        Objects.requireNonNull(supplier);
        return Objects.requireNonNull(supplier.get());
    }

    public int orElse(int i) {
        return this.present ? this.value : i;
    }

    public int orElseGet(IntSupplier intSupplier) {
        return this.present ? this.value : intSupplier.getAsInt();
    }

    public int getValueOrThrow() {
        if (this.present) {
            return this.value;
        }
        // getAsInt delegates here, so both throw NoSuchElementException with the same message when
        // empty.
        throw new NoSuchElementException("No value present");
    }

    public <X extends Throwable> int orElseThrow(Supplier<X> supplier) throws X {
        if (this.present) {
            return this.value;
        }
        // Throws whatever the supplier returns, typed as X; the supplier runs only when empty.
        throw supplier.get();
    }

    public IntStream stream() {
        if(!isPresent()) {
            return IntStream.empty();
        }

        return IntStream.of(this.value);
    }

    @Override
    public String toString() {
        // Example: of(5) prints OptionalInt[5], and an empty holder prints OptionalInt.empty.
        return this.present ? String.format("OptionalInt[%s]", Integer.valueOf(this.value)) : "OptionalInt.empty";
    }

    private IntOptional(int i) {
        this.present = true;
        this.value = i;
    }
}
