/*
 * Turns an object into JSON text by recursive dispatch on its runtime type: deepSerialize starts
 * write, which handles scalars itself, sends maps to writeMap, loops over iterables and arrays,
 * and passes everything else to writeBean. Each of these calls write again for nested values,
 * handing down the set of objects on the current path so an object is not written inside itself.
 * Every string written, keys included, goes through quote for escaping.
 */
package com.drasavo.crm.shared.services.process.zalvovio.json;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Writes an object graph as JSON text. Beans become objects of their readable properties (with a "class"
 * member naming the type); types and getters annotated {@link JSON} with include=false are left out, and an
 * object already being written further up the path is not written again (cycles).
 */
public class JSONSerializer {

  /**
   * The object and everything it reaches (collections, maps, arrays and bean properties) as JSON text.
   */
  public String deepSerialize(Object target) {
    StringBuilder out = new StringBuilder();
    // A fresh set for each call, so nothing from earlier calls affects which objects are written.
    write(target, out, new HashSet<Object>());
    return out.toString();
  }

  private void write(Object o, StringBuilder out, Set<Object> visits) {
    if (o == null) {
      out.append("null");
    }
    else if (o instanceof String || o instanceof Character || o instanceof Enum || o instanceof Class) {
      // Enums are written by name() and classes by their full name, so an enum constant RED comes
      // out as "RED".
      quote(o instanceof Class ? ((Class<?>) o).getName() : o instanceof Enum ? ((Enum<?>) o).name() : o.toString(), out);
    }
    else if (o instanceof Number || o instanceof Boolean) {
      out.append(o);
    }
    else if (o instanceof Date) {
      // Dates become epoch milliseconds as a bare number; for example, new Date(0) gives 0.
      out.append(((Date) o).getTime());
    }
    else if (!visits.contains(o)) {
      ChainedSet path = new ChainedSet(visits);
      path.add(o);
      if (o instanceof Map) {
        writeMap((Map<?, ?>) o, out, path);
      }
      else if (o instanceof Iterable) {
        out.append('[');
        String sep = "";
        for (Object e : (Iterable<?>) o) {
          out.append(sep);
          write(e, out, path);
          sep = ",";
        }
        out.append(']');
      }
      else if (o.getClass().isArray()) {
        out.append('[');
        for (int i = 0; i < Array.getLength(o); i++) {
          if (i > 0) {
            out.append(',');
          }
          write(Array.get(o, i), out, path);
        }
        out.append(']');
      }
      else {
        writeBean(o, out, path);
      }
    }
  }

  private void writeMap(Map<?, ?> map, StringBuilder out, Set<Object> visits) {
    out.append('{');
    String sep = "";
    for (Map.Entry<?, ?> e : map.entrySet()) {
      out.append(sep);
      // Keys go through String.valueOf, so a null key is written as "null" and an Integer key 7 as
      // "7".
      quote(String.valueOf(e.getKey()), out);
      out.append(':');
      write(e.getValue(), out, visits);
      sep = ",";
    }
    out.append('}');
  }

  private void writeBean(Object bean, StringBuilder out, Set<Object> visits) {
    // The class member always comes first, which is why each property below can begin with a
    // comma.
    out.append("{\"class\":");
    quote(bean.getClass().getName(), out);
    BeanInfo info;
    try {
      // Stopping introspection at Object leaves getClass out of the properties, since the type is
      // already written above.
      info = Introspector.getBeanInfo(bean.getClass(), Object.class);
    }
    catch (IntrospectionException e) {
      throw new IllegalStateException(e);
    }
    for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
      Method getter = pd.getReadMethod();
      // Write-only properties have no getter and are skipped, as are getters marked as not
      // included.
      if (getter == null || !isIncluded(getter)) {
        continue;
      }
      Object value;
      try {
        value = getter.invoke(bean);
      }
      catch (Exception e) {
        throw new IllegalStateException("Cannot read property " + pd.getName() + " of " + bean.getClass().getName(), e);
      }
      // A value whose runtime class is marked as not included is dropped, but a null value is
      // still written as null.
      if (value != null && !isIncluded(value.getClass())) {
        continue;
      }
      out.append(',');
      quote(pd.getName(), out);
      out.append(':');
      write(value, out, visits);
    }
    out.append('}');
  }

  private static boolean isIncluded(Method m) {
    JSON a = m.getAnnotation(JSON.class);
    return a == null || a.include();
  }

  private static boolean isIncluded(Class<?> c) {
    JSON a = c.getAnnotation(JSON.class);
    return a == null || a.include();
  }

  private static void quote(String s, StringBuilder out) {
    out.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"':
          out.append("\\\"");
          break;
        case '\\':
          out.append("\\\\");
          break;
        case '\n':
          out.append("\\n");
          break;
        case '\r':
          out.append("\\r");
          break;
        case '\t':
          out.append("\\t");
          break;
        default:
          if (c < 0x20) {
            out.append(String.format("\\u%04x", (int) c));
          }
          else {
            out.append(c);
          }
      }
    }
    out.append('"');
  }
}
