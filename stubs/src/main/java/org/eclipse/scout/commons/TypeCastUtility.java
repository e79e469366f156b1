// Stand-in for the framework class org.eclipse.scout.commons.TypeCastUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts values between the types of the project (numbers, text, booleans, dates, arrays, value types).
 */
public final class TypeCastUtility {

  private TypeCastUtility() {
  }

  /**
   * Converts o to the type; null stays null (false/0 for primitive types).
   *
   * @throws IllegalArgumentException
   *           if o cannot be converted
   */
  @SuppressWarnings("unchecked")
  public static <T> T castValue(Object o, Class<T> type) {
    Class<?> target = wrap(type);
    if (o == null) {
      if (type.isPrimitive()) {
        return (T) castValue(type == boolean.class ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0), target);
      }
      return null;
    }
    if (target.isInstance(o)) {
      return (T) o;
    }
    if (target.isArray()) {
      return (T) castArray(o, target.getComponentType());
    }
    if (o instanceof Character) {
      o = o.toString();
    }
    if (target == String.class) {
      return (T) o.toString();
    }
    if (target == Boolean.class) {
      if (o instanceof Number) {
        return (T) Boolean.valueOf(((Number) o).doubleValue() != 0);
      }
      String s = o.toString().trim();
      if (s.equalsIgnoreCase("true") || s.equals("1")) {
        return (T) Boolean.TRUE;
      }
      if (s.equalsIgnoreCase("false") || s.equals("0")) {
        return (T) Boolean.FALSE;
      }
      throw new IllegalArgumentException("cannot cast '" + s + "' to Boolean");
    }
    if (Number.class.isAssignableFrom(target) && isStandardNumber(target)) {
      Number n;
      if (o instanceof Number) {
        n = (Number) o;
      }
      else if (o instanceof Boolean) {
        n = ((Boolean) o).booleanValue() ? 1 : 0;
      }
      else if (o instanceof Date) {
        n = ((Date) o).getTime();
      }
      else {
        String s = o.toString().trim();
        if (s.isEmpty()) {
          return null;
        }
        n = new BigDecimal(s);
      }
      return (T) toNumber(n, target);
    }
    if (Date.class.isAssignableFrom(target) && o instanceof Number) {
      return (T) newDate(target, ((Number) o).longValue());
    }
    if (Date.class.isAssignableFrom(target) && o instanceof Date) {
      return (T) newDate(target, ((Date) o).getTime());
    }
    Object v = construct(o, target);
    if (v != null) {
      return (T) v;
    }
    throw new IllegalArgumentException("cannot cast " + o.getClass().getName() + " to " + type.getName());
  }

  private static Object castArray(Object o, Class<?> componentType) {
    Object[] src;
    if (o instanceof Collection) {
      src = ((Collection<?>) o).toArray();
    }
    else if (o.getClass().isArray()) {
      src = new Object[Array.getLength(o)];
      for (int i = 0; i < src.length; i++) {
        src[i] = Array.get(o, i);
      }
    }
    else {
      src = new Object[]{o};
    }
    Object a = Array.newInstance(componentType, src.length);
    for (int i = 0; i < src.length; i++) {
      Array.set(a, i, castValue(src[i], componentType));
    }
    return a;
  }

  private static boolean isStandardNumber(Class<?> c) {
    return c == Integer.class || c == Long.class || c == Double.class || c == Float.class || c == Short.class || c == Byte.class || c == BigDecimal.class || c == BigInteger.class;
  }

  private static Number toNumber(Number n, Class<?> target) {
    if (target == Integer.class) {
      return n.intValue();
    }
    if (target == Long.class) {
      return n.longValue();
    }
    if (target == Double.class) {
      return n.doubleValue();
    }
    if (target == Float.class) {
      return n.floatValue();
    }
    if (target == Short.class) {
      return n.shortValue();
    }
    if (target == Byte.class) {
      return n.byteValue();
    }
    if (target == BigInteger.class) {
      return n instanceof BigDecimal ? ((BigDecimal) n).toBigInteger() : BigInteger.valueOf(n.longValue());
    }
    return n instanceof BigDecimal ? n : (n instanceof Double || n instanceof Float ? BigDecimal.valueOf(n.doubleValue()) : new BigDecimal(n.toString()));
  }

  private static Object newDate(Class<?> target, long millis) {
    if (target == Date.class) {
      return new Date(millis);
    }
    try {
      return target.getConstructor(long.class).newInstance(millis);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("cannot create " + target.getName(), e);
    }
  }

  /**
   * Value types (keys, uids): a public static valueOf or a public constructor taking the value (or its number).
   */
  private static Object construct(Object o, Class<?> target) {
    for (Method m : target.getMethods()) {
      if (m.getName().equals("valueOf") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && target.isAssignableFrom(m.getReturnType())) {
        Object arg = argFor(o, m.getParameterTypes()[0]);
        if (arg != null) {
          try {
            return m.invoke(null, arg);
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot cast to " + target.getName(), e);
          }
        }
      }
    }
    if (Modifier.isAbstract(target.getModifiers())) {
      return null;
    }
    for (Constructor<?> c : target.getConstructors()) {
      if (c.getParameterCount() == 1) {
        Object arg = argFor(o, c.getParameterTypes()[0]);
        if (arg != null) {
          try {
            return c.newInstance(arg);
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot cast to " + target.getName(), e);
          }
        }
      }
    }
    return null;
  }

  private static Object argFor(Object o, Class<?> paramType) {
    Class<?> p = wrap(paramType);
    if (p.isInstance(o)) {
      return o;
    }
    if (o instanceof Number && (p == Long.class || p == Integer.class || p == Double.class)) {
      return toNumber((Number) o, p);
    }
    return null;
  }

  private static Class<?> wrap(Class<?> c) {
    if (!c.isPrimitive()) {
      return c;
    }
    if (c == int.class) {
      return Integer.class;
    }
    if (c == long.class) {
      return Long.class;
    }
    if (c == double.class) {
      return Double.class;
    }
    if (c == boolean.class) {
      return Boolean.class;
    }
    if (c == float.class) {
      return Float.class;
    }
    if (c == short.class) {
      return Short.class;
    }
    if (c == byte.class) {
      return Byte.class;
    }
    if (c == char.class) {
      return Character.class;
    }
    return c;
  }

  public static Class<?> getGenericsParameterClass(Class<?> type, Class<?> genericsOwner) {
    return getGenericsParameterClass(type, genericsOwner, 0);
  }

  /**
   * @return the class given for type parameter number index of genericsOwner when type (a subclass or
   *         implementation of it) is declared, or null if it is not fixed there.
   */
  public static Class<?> getGenericsParameterClass(Class<?> type, Class<?> genericsOwner, int index) {
    Type t = resolve(type, genericsOwner, new HashMap<TypeVariable<?>, Type>(), index);
    return toClass(t);
  }

  private static Type resolve(Type t, Class<?> owner, Map<TypeVariable<?>, Type> bindings, int index) {
    Class<?> raw;
    if (t instanceof ParameterizedType) {
      ParameterizedType pt = (ParameterizedType) t;
      raw = (Class<?>) pt.getRawType();
      TypeVariable<?>[] vars = raw.getTypeParameters();
      Type[] args = pt.getActualTypeArguments();
      Map<TypeVariable<?>, Type> next = new HashMap<TypeVariable<?>, Type>();
      for (int i = 0; i < vars.length; i++) {
        Type a = args[i];
        while (a instanceof TypeVariable && bindings.containsKey(a)) {
          a = bindings.get(a);
        }
        next.put(vars[i], a);
      }
      bindings = next;
    }
    else if (t instanceof Class) {
      raw = (Class<?>) t;
      bindings = new HashMap<TypeVariable<?>, Type>();
    }
    else {
      return null;
    }
    if (raw == owner) {
      TypeVariable<?>[] vars = raw.getTypeParameters();
      return index < vars.length ? bindings.get(vars[index]) : null;
    }
    if (!owner.isAssignableFrom(raw)) {
      return null;
    }
    Type sup = raw.getGenericSuperclass();
    if (sup != null) {
      Type r = resolve(sup, owner, bindings, index);
      if (r != null) {
        return r;
      }
    }
    for (Type i : raw.getGenericInterfaces()) {
      Type r = resolve(i, owner, bindings, index);
      if (r != null) {
        return r;
      }
    }
    return null;
  }

  private static Class<?> toClass(Type t) {
    if (t instanceof Class) {
      return (Class<?>) t;
    }
    if (t instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) t).getRawType();
    }
    if (t instanceof GenericArrayType) {
      Class<?> c = toClass(((GenericArrayType) t).getGenericComponentType());
      return c == null ? null : Array.newInstance(c, 0).getClass();
    }
    return null;
  }
}
