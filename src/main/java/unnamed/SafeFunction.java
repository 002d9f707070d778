/*
 * An int-argument function that does not throw: SafeFunctions adapts a ThrowableIntFunction by
 * catching anything it throws and returning a fallback value instead.
 */
package unnamed;

import com.annimon.stream.function.ThrowableIntFunction;

public interface SafeFunction<R> {

    R apply(int i);

    class SafeFunctions {
        private SafeFunctions() {
        }

        /**
         * 封装一个函数接口，防止函数逻辑抛错
         */
        public static <R> SafeFunction<R> wrap(ThrowableIntFunction<? extends R, Throwable> function) {
            // Uses null as the fallback, so callers must handle a null result when the wrapped
            // function throws.
            return wrapWithDefault(function, null);
        }

        /**
         * 封装一个函数接口，防止函数逻辑抛错
         *
         * @param defaultValue 抛错时返回值
         */
        public static <R> SafeFunction<R> wrapWithDefault(ThrowableIntFunction<? extends R, Throwable> function, R defaultValue) {
            return safeParam -> {
                try {
                    return function.apply(safeParam);
                } catch (Throwable throwable) {
                    return defaultValue;
                }
            };
        }
    }
}
