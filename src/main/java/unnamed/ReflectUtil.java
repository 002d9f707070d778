/*
 * Reads one field by reflection and returns null instead of throwing when the class is null or the
 * lookup or read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        if (clazz == null) {
            return null;
        }
        try {
            // 类中的所有字段，而非父类中的
            Field field = clazz.getDeclaredField(fieldName);
            // Needed to read private fields.
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable ignore) {
            return null;
        }
    }


}
