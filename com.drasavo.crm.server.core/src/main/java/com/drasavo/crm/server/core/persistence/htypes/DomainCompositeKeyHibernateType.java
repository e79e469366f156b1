/*
 * Hibernate composite user type for a domain composite key, whose parts are mapped to columns
 * named key0, key1 and so on. Column types are inferred from the parameter types of the key
 * class's public create method. Reads pass an Object array to the key descriptor's newInstance.
 * Writes and property access take the key's unwrapped parts, turning null parts of long columns
 * into 0.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.lang.reflect.Method;
import java.util.Date;

import org.hibernate.HibernateException;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.TimestampType;
import org.hibernate.type.Type;

/**
 * User datatype for a domain composite key.
 */
public class DomainCompositeKeyHibernateType<K extends IDomainCompositeKey> extends AbstractWrappedArrayHibernateType<K> implements IDomainKeyUserType {

  private final IDomainKeyDescriptor m_desc;
  /**
   * One flag per property: true where the inferred type is Hibernate's LongType. It drives the
   * null-to-zero substitution.
   */
  private final boolean[] m_propertyTypeIsLong;

  public DomainCompositeKeyHibernateType(IDomainKeyDescriptor desc) {
    super((Class<K>) desc.getKeyClass(), createDefaultPropertyNames(desc), createDefaultPropertyTypes(desc));
    m_desc = desc;
    // getPropertyTypes returns a copy, so this reads the types already passed to the superclass.
    Type[] propertyType = getPropertyTypes();
    m_propertyTypeIsLong = new boolean[propertyType.length];
    for (int i = 0; i < m_propertyTypeIsLong.length; i++) {
      m_propertyTypeIsLong[i] = propertyType[i].getName().equals(LongType.INSTANCE.getName());
    }
  }

  private static String[] createDefaultPropertyNames(IDomainKeyDescriptor desc) {
    // For example, a cardinality of 3 yields key0, key1 and key2.
    String[] propNames = new String[desc.cardinality()];
    for (int i = 0; i < propNames.length; i++) {
      propNames[i] = "key" + i;
    }
    return propNames;
  }

  private static Type[] createDefaultPropertyTypes(IDomainKeyDescriptor desc) {
    Type[] propTypes = new Type[desc.cardinality()];
    // The first public method named create that getMethods returns is used. Its leading parameters
    // give the types. If no such method exists, every type stays null. A create with fewer
    // parameters than the cardinality throws ArrayIndexOutOfBoundsException.
    for (Method m : desc.getKeyClass().getMethods()) {
      if (!"create".equals(m.getName())) {
        continue;
      }
      Class<?>[] paramTypes = m.getParameterTypes();
      for (int i = 0; i < propTypes.length; i++) {
        propTypes[i] = guessType(paramTypes[i]);
      }
      break;
    }
    return propTypes;
  }

  /**
   * Only Integer, Long, String and Date are supported, boxed or primitive where that applies. Date
   * maps to a timestamp, and any other class throws HibernateException.
   */
  private static Type guessType(Class<?> javaType) {
    if (javaType == Integer.class || javaType == int.class) {
      return IntegerType.INSTANCE;
    }
    if (javaType == Long.class || javaType == long.class) {
      return LongType.INSTANCE;
    }
    if (javaType == String.class) {
      return StringType.INSTANCE;
    }
    if (javaType == Date.class) {
      return TimestampType.INSTANCE;
    }
    throw new HibernateException("unsupported basic type " + javaType);
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return m_desc;
  }

  @Override
  protected Object createEmptyArray(int cardinality) {
    return new Object[cardinality];
  }

  @Override
  protected K wrapArray(Object values) {
    // The array holds one element per key part, in column order.
    return (K) m_desc.newInstance((Object[]) values);
  }

  @Override
  protected Object unwrapArray(K domainKey) {
    // A null key, or one whose unwrap returns null, is written as an all-null array.
    Object[] values = domainKey != null ? domainKey.unwrap() : null;
    if (values == null) {
      values = (Object[]) createEmptyArray(getCardinality());
    }
    for (int i = 0; i < values.length; i++) {
      // For example, types (Long, String) and parts (null, "x") are written as (0L, "x").
      if (values[i] == null && m_propertyTypeIsLong[i]) {
        values[i] = 0L;//null in 'Long' fields is written as '0'
      }
    }
    return values;
  }

  @Override
  public Object getPropertyValue(Object component, int index) {
    K key = (K) component;
    // The same zero rule applies on read, so a null key asked for a long part yields 0L.
    Object value = (key != null ? key.unwrap()[index] : null);
    if (value == null && m_propertyTypeIsLong[index]) {
      value = 0L;//null in 'Long' fields is returned as '0'
    }
    return value;
  }

}
