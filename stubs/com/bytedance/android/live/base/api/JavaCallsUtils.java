// Stand-in for the live plugin's reflection helper (not served here): reads a field by name,
// searching the object's class and then its superclasses.
package com.bytedance.android.live.base.api;

import java.lang.reflect.Field;

public class JavaCallsUtils {
    public static Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // 到父类里找
            }
        }
        throw new NoSuchFieldException(name);
    }
}
