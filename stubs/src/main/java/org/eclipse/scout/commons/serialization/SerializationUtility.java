// Stand-in for the framework class org.eclipse.scout.commons.serialization.SerializationUtility (no registry
// serves it); only the members callers use.
package org.eclipse.scout.commons.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.TimeZone;

import javax.xml.datatype.XMLGregorianCalendar;

public final class SerializationUtility {
  private SerializationUtility() {
  }

  /**
   * @return the prefixes of the names of the bundles that hold the project's classes, in the order they are searched.
   */
  public static String[] getBundleOrderPrefixes() {
    return new String[]{"com.drasavo", "com.zalvovio", "ch.zalvovio", "org.eclipse.scout"};
  }

  /**
   * @return whether the class is one that a service call carries: a class of the java.* packages or of the project's
   *         bundles ({@link #getBundleOrderPrefixes()}, those of the services, form data, keys and code types), the
   *         platform's own time zone, calendar or XML calendar (the value of a java.util.Calendar or
   *         javax.xml.datatype.XMLGregorianCalendar field), a primitive type, or an array of one of these
   */
  public static boolean isServiceCallClass(Class<?> c) {
    while (c.isArray()) {
      c = c.getComponentType();
    }
    boolean platform = c.getClassLoader() == null || c.getClassLoader() == ClassLoader.getPlatformClassLoader();
    if (c.isPrimitive() || c.getName().startsWith("java.") || platform && (TimeZone.class.isAssignableFrom(c) || Calendar.class.isAssignableFrom(c) || XMLGregorianCalendar.class.isAssignableFrom(c))) {
      return true;
    }
    for (String prefix : getBundleOrderPrefixes()) {
      if (c.getName().startsWith(prefix + ".")) {
        return true;
      }
    }
    return false;
  }

  public static IObjectSerializer createObjectSerializer() {
    return createObjectSerializer(null);
  }

  /**
   * @return a serializer whose streams pass every object through the replacer (if not null); classes are loaded
   *         through the thread's context class loader.
   */
  public static IObjectSerializer createObjectSerializer(final IObjectReplacer replacer) {
    return new IObjectSerializer() {
      @Override
      public byte[] serialize(Object o) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        serialize(bos, o);
        return bos.toByteArray();
      }

      @Override
      public void serialize(OutputStream out, Object o) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(out) {
          {
            enableReplaceObject(replacer != null);
          }

          @Override
          protected Object replaceObject(Object obj) throws IOException {
            return replacer.replaceObject(obj);
          }
        };
        oos.writeObject(o);
        oos.flush();
      }

      @Override
      public <T> T deserialize(InputStream in, Class<T> expectedType) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = new ObjectInputStream(in) {
          {
            enableResolveObject(replacer != null);
          }

          @Override
          protected Object resolveObject(Object obj) throws IOException {
            return replacer.resolveObject(obj);
          }

          @Override
          protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl != null) {
              try {
                return Class.forName(desc.getName(), false, cl);
              }
              catch (ClassNotFoundException e) {
                // fall back to the default resolution
              }
            }
            return super.resolveClass(desc);
          }
        };
        Object o = ois.readObject();
        if (expectedType != null && o != null && !expectedType.isInstance(o)) {
          throw new IOException("read " + o.getClass().getName() + ", expected " + expectedType.getName());
        }
        @SuppressWarnings("unchecked")
        T t = (T) o;
        return t;
      }
    };
  }
}
