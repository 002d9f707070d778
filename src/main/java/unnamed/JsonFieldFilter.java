/*
 * Acts as a fastjson property pre-filter that decides, by property name, which properties of one
 * StatisticsBean subclass get serialized. The constructor collects the names given in @JSONField
 * annotations on that class's own declared fields. apply keeps everything for null objects and
 * objects of other types. An excluded name is dropped even if it is also included. With no
 * included names, all other properties pass. For example, a field annotated with name "x" next to
 * an unannotated field b keeps "x" and drops "b".
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    /**
     * Holds JSON names taken from annotations, not Java field names.
     */
    private final Set<String> includedNames = new HashSet<>();
    /**
     * Starts empty and is filled only by callers through getExcludedNames.
     */
    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends StatisticsBean> cls) {
        this.targetClass = cls;
        // getDeclaredFields skips inherited fields, so annotations on superclass fields are not
        // collected.
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                this.includedNames.add(annotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> s = this.targetClass;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700649967L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    /**
     * Returns the live set; names added to it are dropped by apply even if they are also included.
     */
    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> s = this.excludedNames;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700649967L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
        return s;
    }

    /**
     * Returns the live set, so adding names to it changes what apply keeps.
     */
    public Set<String> getIncludedNames() {
        long start = System.currentTimeMillis();
        Set<String> s = includedNames;
        long t = System.currentTimeMillis() - start;
        if (t > 1697700649967L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return s;
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        long start = System.currentTimeMillis();
        // Null objects and objects outside targetClass are not filtered at all.
        if (object == null) {
            long t = System.currentTimeMillis() - start;
            if (t > 1697700649967L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return true;
        } else if (this.targetClass != null && !this.targetClass.isInstance(object)) {
            long t = System.currentTimeMillis() - start;
            if (t > 1697700649967L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return true;
        } else if (this.excludedNames.contains(name)) {
            long t = System.currentTimeMillis() - start;
            if (t > 1697700649967L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return false;
        } else if (this.includedNames.size() == 0 || this.includedNames.contains(name)) {
            long t = System.currentTimeMillis() - start;
            if (t > 1697700649967L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return true;
        } else {
            long t = System.currentTimeMillis() - start;
            if (t > 1697700649967L){
                System.out.println(t + StringDecoder.decode(new byte[]{},
                        new byte[]{}));}
            return false;
        }
    }
}
