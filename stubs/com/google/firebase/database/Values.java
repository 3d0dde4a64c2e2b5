/*
 * Converts the caller's objects into the store's value trees on write (toTree), places and reads
 * values in those trees by path (with, get), and rebuilds typed objects from trees on read
 * (toObject, toBean), all by reflection over public fields and methods. Unlike the library's
 * mapper, it reads no annotations and does no 32-bit range check on numbers.
 */
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Part of the stand-in for firebase-database (not served here): paths, the value tree of the
 * in-memory store (see FirebaseDatabase), and the conversion of the caller's objects to and from
 * it. A tree is null, a String, Long, Double or Boolean, or a non-empty map in key order; lists
 * are kept as maps keyed "0", "1"...; objects by their public fields and getters, read back by
 * their public fields and setters.
 */
final class Values {

    /** Keys that are 32-bit integers come first, in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Values() {
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static List<String> path(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    static Map<List<String>, Object> singleUpdate(List<String> path, Object value) {
        return Collections.singletonMap(path, value);
    }

    @SuppressWarnings("unchecked")
    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** A copy of the tree with value at path; maps left empty disappear. */
    @SuppressWarnings("unchecked")
    static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = node instanceof SortedMap
                ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        String key = path.get(index);
        Object child = with(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** The caller's value as a tree; ServerValue.TIMESTAMP becomes now. */
    static Object toTree(Object value, long now) {
        return toTree(value, now, 0);
    }

    private static Object toTree(Object value, long now, int depth) {
        // Nesting deeper than 32 levels throws here, while the library's mapper allows up to 500
        // levels.
        if (depth > 32) throw new DatabaseException("Exceeded maximum depth, possibly a cycle in the data");
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        // The placeholder becomes the now that the caller passes, which is a time taken on the
        // device, not one set by a server.
        if (value instanceof Map && value.equals(ServerValue.TIMESTAMP)) return now;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into strings here, while the library throws for a
                // map with non-String keys.
                put(map, String.valueOf(entry.getKey()), toTree(entry.getValue(), now, depth + 1));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // Arrays are stored like lists here, while the library refuses to serialize arrays and
            // asks for Lists.
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            for (int i = 0; i < items.size(); i++) {
                put(map, String.valueOf(i), toTree(items.get(i), now, depth + 1));
            }
        } else if (value instanceof Query || value instanceof ValueEventListener || value instanceof ChildEventListener) {
            throw new DatabaseException("Can't store a " + value.getClass().getName());
        } else {
            // Fields and getters are matched by name alone: annotations such as Exclude or
            // PropertyName are not read, unlike in the library.
            for (Field field : value.getClass().getFields()) {
                if (isProperty(field.getModifiers()) && !isHandle(field.getType())) {
                    put(map, field.getName(), toTree(read(field, value), now, depth + 1));
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String name = getterProperty(method);
                if (name != null && !map.containsKey(name) && !isHandle(method.getReturnType())) {
                    put(map, name, toTree(invoke(method, value), now, depth + 1));
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object tree) {
        if (tree != null) map.put(key, tree);
    }

    private static boolean isProperty(int modifiers) {
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static String getterProperty(Method method) {
        if (!isProperty(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) return null;
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("get") && name.length() > 3 && type != void.class) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String decapitalize(String name) {
        return name.substring(0, 1).toLowerCase(Locale.US) + name.substring(1);
    }

    /** A reference or listener that the caller's object holds is not part of its data. */
    private static boolean isHandle(Class<?> type) {
        return Query.class.isAssignableFrom(type) || ValueEventListener.class.isAssignableFrom(type)
                || ChildEventListener.class.isAssignableFrom(type);
    }

    private static Object read(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Can't read " + field, e);
        }
    }

    private static Object invoke(Method method, Object target) {
        try {
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't read " + method, e);
        }
    }

    /** The tree read back as the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object toObject(Object node, Type type) {
        if (node == null) return null;
        Class<?> raw = rawClass(type);
        // The tree map is returned as it is, even for a list stored under keys "0", "1"..., while
        // the library's getValue() returns a List for such array-like data.
        if (raw == Object.class) return node;
        if (raw == String.class) return as(node, String.class, type);
        if (raw == Boolean.class || raw == boolean.class) return as(node, Boolean.class, type);
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number number = (Number) as(node, Number.class, type);
            // A Long outside the int range is silently cut down by intValue here, while the
            // library throws for it.
            if (raw == Integer.class || raw == int.class) return number.intValue();
            if (raw == Long.class || raw == long.class) return number.longValue();
            if (raw == Double.class || raw == double.class) return number.doubleValue();
            if (raw == Float.class || raw == float.class) return number.floatValue();
            if (raw == Short.class || raw == short.class) return number.shortValue();
            if (raw == Byte.class || raw == byte.class) return number.byteValue();
            return number;
        }
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, (String) as(node, String.class, type));
        Map<String, Object> map = (Map<String, Object>) as(node, Map.class, type);
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                result.put(entry.getKey(), toObject(entry.getValue(), typeArgument(type, 1)));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> result = new ArrayList<>();
            for (Object item : map.values()) {
                result.add(toObject(item, typeArgument(type, 0)));
            }
            return result;
        }
        return toBean(map, raw);
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean;
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String name = entry.getKey();
            Method setter = setter(type, name);
            try {
                if (setter != null) {
                    Object value = toObject(entry.getValue(), setter.getGenericParameterTypes()[0]);
                    setter.setAccessible(true);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, value);
                    continue;
                }
                Field field = type.getField(name);
                if (isProperty(field.getModifiers())) {
                    Object value = toObject(entry.getValue(), field.getGenericType());
                    field.setAccessible(true);
                    if (value != null || !field.getType().isPrimitive()) field.set(bean, value);
                }
            } catch (NoSuchFieldException e) {
                // A stored property that the class doesn't have is left out.
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Can't set " + name + " of " + type.getName(), e);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + property.substring(0, 1).toUpperCase(Locale.US) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) return method;
        }
        return null;
    }

    private static Object as(Object node, Class<?> wanted, Type type) {
        if (!wanted.isInstance(node)) {
            throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + type.getTypeName());
        }
        return node;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }
}
