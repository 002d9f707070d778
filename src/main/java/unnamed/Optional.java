package unnamed;

import com.annimon.stream.*;
import com.annimon.stream.function.*;

import java.util.NoSuchElementException;

public class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>();

    private final T value;

    /**
     * Returns an empty {@code Optional} instance.  No value is present for this
     * {@code Optional}.
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code Optional}
     * @apiNote Though it may be tempting to do so, avoid testing if an object
     * is empty by comparing with {@code ==} against instances returned by
     * {@code Option.empty()}. There is no guarantee that it is a singleton.
     * Instead, use {@link #isEmpty()} or {@link #isPresent()}.
     */
    public static <T> Optional<T> empty() {
        @SuppressWarnings("unchecked")
        Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    /**
     * Constructs an instance with the described value.
     *
     * @param value the non-{@code null} value to describe
     * @param <T>   the type of the value
     * @return an {@code Optional} with the value present
     * @throws java.lang.NullPointerException if value is {@code null}
     */
    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    /**
     * Constructs an instance with the described value.
     *
     * @param value the possibly-{@code null} value to describe
     * @param <T>   the type of the value
     * @return an {@code Optional} with a present value if the specified value
     * is non-null, otherwise an empty {@code Optional}
     */
    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public <R> R transform(Function<Optional<T>, R> transformation) {
        Objects.requireNonNull(transformation);
        return transformation.apply(this);
    }

    private Optional() {
        this.value = null;
    }

    /**
     * Constructs an instance with the described value.
     *
     * @param value the non-{@code null} value to describe
     * @throws java.lang.NullPointerException if value is {@code null}
     */
    private Optional(T value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise performs the given empty-based action.
     *
     * @param action      the action to be performed, if a value is present
     * @param emptyAction the empty-based action to be performed, if no value is
     *                    present
     * @throws NullPointerException if a value is present and the given action is
     *                              {@code null}, or no value is present and the given empty-based
     *                              action is {@code null}.
     */
    public void ifPresentOrElse(Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    /**
     * If no value is present, performs the given empty-based action, otherwise
     * does nothing.
     *
     * @param emptyAction the empty-based action to be performed, if no value is
     *                    present
     * @return this {@code Optional}
     * @throws NullPointerException if no value is present and the given empty-based
     *                              action is {@code null}.
     */
    public Optional<T> ifEmpty(Runnable emptyAction) {
        if (value == null) {
            emptyAction.run();
        }
        return this;
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present
     * @return 自身
     * @throws NullPointerException if value is present and the given action is
     *                              {@code null}
     * @apiNote This method supports method chaining on {@code Optional} values, without
     * the need to explicitly check if the return status is not {@code null}.  For example, the
     * following code:
     * <pre>{@code
     *     optional.ifPresent(v1 -> v1.consumeArg1()).ifPresent(v2 -> v2.consumeArg2()).ifPresent(v3 -> v3.consumeArg3()).ifEmpty(() -> var.alt());
     * }</pre>
     * is the same as the following code:
     * <pre>{@code
     * if (optional.isPresent()) {
     *     optional.ifPresent(v1 -> v1.consumeArg1());
     *     optional.ifPresent(v2 -> v2.consumeArg2());
     *     optional.ifPresent(v3 -> v3.consumeArg3());
     * } else {
     *     var.alt();
     * }
     * }</pre>
     */
    public Optional<T> ifPresent(Consumer<? super T> action) {
        consume(action);
        return this;
    }

    /**
     * If a value is present and the value matches the given predicate, otherwise an empty {@code Optional}.
     * <p>
     * 从语义上，应该规范为对于{@code value == null}时，直接返回{@code this}.<br/>
     * 供优化实现比较方便.
     *
     * @param predicate the predicate to apply to a value, if present
     * @return an {@code Optional} describing the value of this {@code Optional},
     * if a value is present and the value matches the given predicate,
     * otherwise an empty {@code Optional}
     * @throws NullPointerException if the predicate is {@code null}
     */
    public Optional<T> filter(Predicate<? super T> predicate) {
        if (!isPresent()) {
            return this;
        } else {
            return predicate.test(value) ? this : empty();
        }
    }

    /**
     * 测试其他对象与该对象是否“等于”。
     *
     * @param o 任何对象，或 {@code null} 值
     * @return 当且仅当参数不是 {@code null}，并且是与此对象相等的 {@code Optional} 对象时，才返回 {@code true}
     * @apiNote 将此 {@code} 实例与另一个对象相比较，如果满足以下条件则返回 {@code true}：<ul>
     * <li> 另一个对象是 {@code Optional} 实例，并且
     * <li> 此 {@code optional} 的值与另一个 {@code optional} 的值之间调用
     * {@code equals} 相等
     * </ul>
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Optional<?>)) {
            return false;
        }
        Optional<?> other = (Optional<?>) o;
        return Objects.equals(value, other.value);
    }

    /**
     * If a value is present and the value does not match the given predicate, otherwise an empty {@code Optional}.
     * <p>
     * 从语义上，应该规范为对于{@code value == null}时，直接返回{@code this}.<br/>
     * 供优化实现比较方便.
     *
     * @param predicate the predicate to apply to a value, if present, will not return empty if predicate is not matched.
     * @return an {@code Optional} describing the value of this {@code Optional},
     * if a value is present and the value does not match the given predicate,
     * otherwise an empty {@code Optional}
     * @throws NullPointerException if the predicate is {@code null}
     * @apiNote 相当于{@code optional.filter(Predicate.Util.negate(predicate))}<br/>
     * <pre>{@code optional1.filterNot(a -> a instanceof Leader).ifPresent(leader -> leader.lead(...));}</pre>
     * 等同于
     * <pre>{@code optional1.filter(a -> !(a instanceof Leader)).ifPresent(leader -> leader.lead(...));}</pre>
     */
    public Optional<T> filterNot(Predicate<? super T> predicate) {
        return filter(Predicate.Util.negate(predicate));
    }

    /**
     * If a value is present, apply the provided {@code Optional}-bearing
     * mapping function to it, return that result, otherwise return an empty
     * {@code Optional}.  This method is similar to {@link #map(Function)},
     * but the provided mapper is one whose result is already an {@code Optional},
     * and if invoked, {@code flatMap} does not wrap it within an additional
     * {@code Optional}.
     *
     * @param <U>    The type parameter to the {@code Optional} returned by
     * @param mapper the mapping function to apply to a value, if present
     * @return the result of applying an {@code Optional}-bearing mapping
     * function to the value of this {@code Optional}, if a value is present,
     * otherwise an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null} or
     *                              returns a {@code null} result
     */
    public <U> Optional<U> flatMap(Function<? super T, Optional<U>> mapper) {
        if (!isPresent())
            return empty();
        else {
            return Objects.requireNonNull(mapper.apply(value));
        }
    }

    /**
     * 普通的获取，如果不存在，抛出 {@code NoSuchElementException}.
     * 类似{@link #orElseThrow()}
     *
     * @return the non-{@code null} value described by this {@code Optional}
     */
    public T get() {
        return orElseThrow();
    }

    /**
     * Returns the hash code value of the present value, if any, or 0 (zero) if
     * no value is present.
     *
     * @return hash code value of the present value or 0 if no value is present
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present
     * @throws NullPointerException if value is present and the given action is
     *                              {@code null}
     */
    public void consume(Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * Return {@code true} if there is no value present, otherwise {@code false}.
     *
     * @return {@code true} if there is no value present, otherwise {@code false}
     * @see Optional#isPresent()
     */
    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Return {@code true} if there is a value present, otherwise {@code false}.
     *
     * @return {@code true} if there is a value present, otherwise {@code false}
     */
    public boolean isPresent() {
        return value != null;
    }

    /**
     * If a value is present, apply the provided mapping function to it,
     * and if the result is non-null, return an {@code Optional} describing the
     * result.  Otherwise return an empty {@code Optional}.
     *
     * @param <U>    The type of the result of the mapping function
     * @param mapper a mapping function to apply to the value, if present
     * @return an {@code Optional} describing the result of applying a mapping
     * function to the value of this {@code Optional}, if a value is present,
     * otherwise an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null}
     */
    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        if (!isPresent()) {
            return empty();
        } else {
            return Optional.ofNullable(mapper.apply(value));
        }
    }

    /**
     * Apply the provided mapping function to it, and if the result is non-null,
     * return an {@code OptionalInt} describing the result.  Otherwise return an empty
     * {@code OptionalInt}.
     * <p>
     * This method behaves like {@link #map(Function)}, but the provided mapping
     * function returns an {@code int}.
     *
     * @param mapper a mapping function to apply to the value, if present
     * @return an {@code OptionalInt} describing the result of applying a mapping function
     * to the value of this {@code Optional}, if a value is present, otherwise
     * an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null}
     * @see #map(Function)
     */
    public OptionalInt mapToInt(ToIntFunction<? super T> mapper) {
        if (!isPresent()) {
            return OptionalInt.empty();
        }
        return OptionalInt.of(mapper.applyAsInt(value));
    }

    /**
     * Apply the provided mapping function to it, and if the result is non-null,
     * return an {@code OptionalDouble} describing the result.  Otherwise return an empty
     * {@code OptionalDouble}.
     * <p>
     * This method behaves like {@link #map(Function)}, but the provided mapping
     * function returns a {@code double}.
     *
     * @param mapper a mapping function to apply to the value, if present
     * @return an {@code OptionalDouble} describing the result of applying a mapping function
     * to the value of this {@code Optional}, if a value is present, otherwise
     * an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null}
     * @see #map(Function)
     */
    public OptionalDouble mapToDouble(ToDoubleFunction<? super T> mapper) {
        if (!isPresent()) {
            return OptionalDouble.empty();
        }
        return OptionalDouble.of(mapper.applyAsDouble(value));
    }

    /**
     * Apply the provided mapping function to it, and if the result is non-null,
     * return an {@code OptionalLong} describing the result.  Otherwise return an empty
     * {@code OptionalLong}.
     * <p>
     * This method behaves like {@link #map(Function)}, but the provided mapping
     * function returns a {@code long}.
     *
     * @param mapper a mapping function to apply to the value, if present
     * @return an {@code OptionalLong} describing the result of applying a mapping function
     * to the value of this {@code Optional}, if a value is present, otherwise
     * an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null}
     * @see #map(Function)
     */
    public OptionalLong mapToLong(ToLongFunction<? super T> mapper) {
        if (!isPresent()) {
            return OptionalLong.empty();
        }
        return OptionalLong.of(mapper.applyAsLong(value));
    }

    /**
     * Apply the provided mapping function to it, and if the result is non-null,
     * return a {@code BooleanOptional} describing the result.  Otherwise return an empty
     * {@code BooleanOptional}.
     * <p>
     * This method behaves like {@link #map(Function)}, but the provided mapping
     * function returns a {@code boolean}.
     *
     * @param mapper a mapping function to apply to the value, if present
     * @return a {@code BooleanOptional} describing the result of applying a mapping function
     * to the value of this {@code Optional}, if a value is present, otherwise
     * an empty {@code Optional}
     * @throws NullPointerException if the mapping function is {@code null}
     * @see #map(Function)
     */
    public OptionalBoolean mapToBoolean(ToBooleanFunction<? super T> mapper) {
        if (!isPresent()) {
            return OptionalBoolean.empty();
        }
        return OptionalBoolean.of(mapper.applyAsBoolean(value));
    }

    /**
     * If a value is present, returns this {@code Optional}, otherwise returns the
     * {@code Optional} produced by the supplying function.
     *
     * @param supplier the supplying function that produces an {@code Optional} to be returned
     * @return this {@code Optional}, if a value is present, otherwise the result produced by the
     * supplying function
     * @throws NullPointerException if no value is present and the supplying
     *                              function is {@code null}, or the supplying function returns
     *                              a {@code null} result
     */
    public Optional<T> or(Supplier<Optional<T>> supplier) {
        if (isPresent()) {
            return this;
        } else {
            Objects.requireNonNull(supplier);
            return Objects.requireNonNull(supplier.get());
        }
    }

    /**
     * 返回非 null 值的字符串表示形式。
     *
     * @return 用于 {@code Optional} 的非 null 字符串表示形式
     */
    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }

    /**
     * 如果值存在，则返回该值，否则返回 {@code other}。
     *
     * @param other 如果值不存在，则返回的默认值
     * @return 如果存在，则返回值，否则返回 {@code other}
     */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    /**
     * If a value is present, returns the value, otherwise returns the result
     * produced by the supplying function.
     *
     * @param supplier the supplying function that produces a value to be returned
     * @return the value, if present, otherwise the result produced by the
     * supplying function
     * @throws NullPointerException if no value is present and the supplying
     *                              function is {@code null}
     */
    public T orElseGet(Supplier<? extends T> supplier) {
        return value == null ? supplier.get() : value;
    }

    /**
     * If a value is present, return the value, otherwise throw
     * {@code NoSuchElementException}.
     *
     * @return the non-{@code null} value described by this {@code Optional}
     * @throws NoSuchElementException if no value is present
     */
    public T orElseThrow() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * If a value is present, returns the value, otherwise throws an exception
     * produced by the exception supplying function.
     *
     * @param exceptionSupplier the supplying function that produces an
     *                          exception to be thrown
     * @param <X>               the type of exception to be thrown
     * @return the value, if present
     * @throws X                    if no value is present
     * @throws NullPointerException if no value is present and the exception
     *                              supplying function is {@code null}
     * @apiNote A method reference to the exception constructor with an empty argument
     * list can be used as the supplier. For example,
     * {@code IllegalStateException::new}
     */
    public <X extends Throwable> T orElseThrowSupplier(Supplier<? extends X> exceptionSupplier) throws X {
        if (value == null) {
            throw exceptionSupplier.get();
        } else {
            return value;
        }
    }

    /**
     * If a value is present and is an instance of the given class, returns an
     * {@code Optional} of that value, otherwise returns an empty {@code Optional}.
     *
     * @param castedClass the class used to cast the object to return
     * @return the value cast if present and castable, otherwise an empty {@code Optional}
     * @throws NullPointerException if the class is null
     */
    @SuppressWarnings("unchecked")
    public <R> Optional<R> castTo(Class<R> castedClass) {
        Objects.requireNonNull(castedClass);
        if (!isPresent()) {
            return empty();
        }
        final Object valueCast = castedClass.isInstance(value) ? value : null;
        return Optional.ofNullable((R) valueCast);
    }

    /**
     * If a value is present, returns a sequential {@link Stream} containing
     * only that value, otherwise returns an empty {@code Stream}.
     *
     * @return the optional value as a {@code Stream}
     * @apiNote This method can be used to transform a {@code Stream} of optional
     * elements to a {@code Stream} of present value elements:
     * <pre>{@code
     *     Stream<Optional<T>> os = ..
     *     Stream<T> s = os.flatMap(Optional::stream)
     * }</pre>
     */
    public Stream<T> stream() {
        if (isPresent()) {
            return Stream.of(value);
        } else {
            return Stream.empty();
        }
    }
}
