// Stand-in for Firebase Realtime Database's CustomClassMapper: a(value, type) = convertToCustomClass,
// filling a bean's public fields from a Map (numbers to int for int fields).
package d.c.d.m.r.u0.o;

import java.lang.reflect.Field;
import java.util.Map;

public class a_2 {
    public static <T> T a(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            T bean = type.getConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object v = ((Map) value).get(field.getName());
                if (v == null) {
                    continue;
                }
                field.set(bean, field.getType() == int.class ? ((Number) v).intValue() : v);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
