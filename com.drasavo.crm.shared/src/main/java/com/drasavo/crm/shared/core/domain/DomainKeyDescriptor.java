package com.drasavo.crm.shared.core.domain;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Descriptor of a domain key class. The raw values of a key are the arguments of its static
 * <code>create</code> method (a root key: one long); its typed parts are the arguments of its static
 * <code>createEx</code> method if there is one. The owning domain is the one initializing when the
 * descriptor is registered with {@link DomainRegistry#registerDomainKeyDescriptor(IDomainKeyDescriptor)}.
 */
public class DomainKeyDescriptor implements IDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  private final Class<? extends IDomainKey> m_keyClass;
  private final long m_keyId;
  private final String m_name;
  private final String m_namePlural;
  /**
   * This is 0 until registration assigns the id of the domain initializing at that moment.
   */
  private int m_domainId;
  /**
   * These caches are transient and are rebuilt lazily after deserialization.
   */
  private transient Method m_createMethod;
  private transient List<Class<?>> m_componentTypes;

  public DomainKeyDescriptor(Class<? extends IDomainKey> keyClass, long keyId, String name, String namePlural) {
    m_keyClass = keyClass;
    m_keyId = keyId;
    m_name = name;
    m_namePlural = namePlural;
  }

  /**
   * Descriptors are compared by identity: a deserialized copy is replaced by the registered descriptor of its key
   * class (kept as is where none is registered).
   */
  protected Object readResolve() {
    IDomainKeyDescriptor registered = DomainRegistry.getDomainKeyDescriptor(m_keyClass);
    // The key id must match as well; otherwise the deserialized copy is kept.
    return registered != null && registered.getKeyId() == m_keyId ? registered : this;
  }

  @Override
  public Class<? extends IDomainKey> getKeyClass() {
    return m_keyClass;
  }

  @Override
  public long getKeyId() {
    return m_keyId;
  }

  @Override
  public int getDomainId() {
    return m_domainId;
  }

  void setDomainId(int domainId) {
    m_domainId = domainId;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public String getNamePlural() {
    return m_namePlural;
  }

  @Override
  public int cardinality() {
    // A root key always has one raw value, whatever its create method takes.
    if (IDomainRootKey.class.isAssignableFrom(m_keyClass)) {
      return 1;
    }
    return getCreateMethod().getParameterTypes().length;
  }

  @Override
  public synchronized List<Class<?>> getComponentTypes() {
    if (m_componentTypes == null) {
      // createEx, if present, gives the typed parts; create always gives the raw values.
      Method m = findStaticMethod("createEx");
      if (m == null) {
        m = getCreateMethod();
      }
      List<Class<?>> list = new ArrayList<Class<?>>();
      // Root keys report a single Long part whichever method is found.
      if (IDomainRootKey.class.isAssignableFrom(m_keyClass)) {
        list.add(Long.class);
      }
      else {
        Collections.addAll(list, m.getParameterTypes());
      }
      m_componentTypes = Collections.unmodifiableList(list);
    }
    return m_componentTypes;
  }

  @Override
  public List<Integer> getComponentCardinalities() {
    List<Integer> list = new ArrayList<Integer>();
    for (Class<?> c : getComponentTypes()) {
      if (IDomainKey.class.isAssignableFrom(c)) {
        // For example, parts (a registered root key, String) give [1, 1], and (a key interface,
        // String) give [2, 1].
        IDomainKeyDescriptor sub = DomainRegistry.getDomainKeyDescriptor(c);
        // a part typed by an interface stores its key type id and its value
        list.add(sub != null ? sub.cardinality() : 2);
      }
      else {
        list.add(1);
      }
    }
    return list;
  }

  @Override
  public IDomainKey newInstance(Object... rawValues) {
    // A null array, or raw values that are all null, give a null key; one non-null value is enough
    // to call create.
    if (rawValues == null) {
      return null;
    }
    boolean allNull = true;
    for (Object o : rawValues) {
      allNull = allNull && o == null;
    }
    if (allNull) {
      return null;
    }
    Method m = getCreateMethod();
    Class<?>[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    // Missing trailing values are passed as null and extra values are ignored.
    for (int i = 0; i < args.length && i < rawValues.length; i++) {
      args[i] = convert(rawValues[i], types[i]);
    }
    try {
      return (IDomainKey) m.invoke(null, args);
    }
    catch (Exception e) {
      // Any failure of the call, including an exception thrown inside create, surfaces as
      // IllegalArgumentException.
      throw new IllegalArgumentException("cannot create " + m_keyClass.getName() + " from raw values", e);
    }
  }

  protected static Object convert(Object o, Class<?> type) {
    if (o == null) {
      // Null for a primitive parameter becomes zero through the Number branch; for example, an int
      // parameter gets 0.
      return type.isPrimitive() ? convert(0L, type) : null;
    }
    // Numbers are narrowed to the parameter type: Integer 5 for a long gives 5L, and a Long
    // outside int range is cut by intValue.
    if (o instanceof Number) {
      Number n = (Number) o;
      if (type == long.class || type == Long.class || type == Number.class) {
        return n.longValue();
      }
      if (type == int.class || type == Integer.class) {
        return n.intValue();
      }
    }
    // Non-String values go through toString; any other type is passed unchanged.
    if (type == String.class) {
      return o.toString();
    }
    if (type == Date.class && o instanceof Date) {
      return o;
    }
    return o;
  }

  protected synchronized Method getCreateMethod() {
    if (m_createMethod == null) {
      m_createMethod = findStaticMethod("create");
      if (m_createMethod == null) {
        // Nothing is cached on failure, so every call throws again.
        throw new IllegalStateException(m_keyClass.getName() + " has no static create method");
      }
    }
    return m_createMethod;
  }

  private Method findStaticMethod(String name) {
    Method best = null;
    for (Method m : m_keyClass.getMethods()) {
      // Only public static methods declared by the key class itself count, so a create inherited
      // from a superclass is ignored.
      if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() == m_keyClass) {
        // prefer the variant with the most primitive parameters (raw values)
        if (best == null || primitiveCount(m) > primitiveCount(best)) {
          // On equal primitive counts the first method returned by getMethods is kept.
          best = m;
        }
      }
    }
    return best;
  }

  private static int primitiveCount(Method m) {
    int n = 0;
    for (Class<?> c : m.getParameterTypes()) {
      if (c.isPrimitive()) {
        n++;
      }
    }
    return n;
  }

  @Override
  public String toString() {
    return "DomainKeyDescriptor[" + m_keyClass.getSimpleName() + "," + m_keyId + "]";
  }
}
