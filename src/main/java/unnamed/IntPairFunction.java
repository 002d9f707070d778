/*
 * Two-int function interface whose Adapter wraps a one-argument SafeFunction.
 */
package unnamed;

public interface IntPairFunction<R> {
    R apply(int i1, int i2);

    class Adapter {
        private Adapter() {
        }

        public static <R> IntPairFunction<R> of(SafeFunction<? extends R> function) {
            com.annimon.stream.Objects.requireNonNull(function);

            return new IntPairFunction<R>() {
                @Override
                public R apply(int i, int p2) {
                    // The first int is ignored; only the second reaches function.apply.
                    return function.apply(p2);
                }
            };
        }
    }
}
