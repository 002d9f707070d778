package unnamed;

import com.annimon.stream.function.IntConsumer;
import com.annimon.stream.function.LongConsumer;

public interface IntLongConsumer {
    void accept(int x, long y);

    class Consumers{
        private Consumers() {
        }

        public static IntLongConsumer create(IntConsumer xConsumer, LongConsumer yConsumer){
            return new IntLongConsumer() {
                @Override
                public void accept(int x, long y) {
                    if (xConsumer != null){
                        xConsumer.accept(x);
                    }
                    if (yConsumer != null){
                        yConsumer.accept(y);
                    }
                }
            };
        }

        /**
         * Returns a composed {@code IntLongConsumer} that performs, in sequence, the
         * {@code first} operation followed by the {@code after} operation. If performing
         * either operation throws an exception, it is relayed to the caller of the
         * composed operation.  If performing the first operation throws an exception,
         * the {@code after} operation will not be performed.
         *
         * @param first the first operation to perform
         * @param after the operation to perform afterwards
         * @return a composed {@code IntLongConsumer} that performs in sequence the
         * first operation followed by the {@code after} operation
         */
        public static IntLongConsumer andThen(IntLongConsumer first, IntLongConsumer after) {
            return new IntLongConsumer() {
                @Override
                public void accept(int x, long y) {
                    first.accept(x,y);
                    after.accept(x,y);
                }
            };
        }
    }
}
