/*
 * Base Hibernate composite user type that maps a value of type T to a fixed number of consecutive
 * BIGINT columns. Every property is typed as Hibernate's LongType. Reads turn the columns into a
 * long array and pass it to wrapLongArray. Writes call unwrapLongArray and bind each long back.
 * Values are treated as immutable, so copy, cache and merge return the same object.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

public abstract class AbstractWrappedLongArrayHibernateType<T> implements CompositeUserType {

  private final Class<T> m_wrappedClass;
  private final int m_cardinality;
  private final String[] m_propertyNames;
  private final Type[] m_propertyTypes;

  /**
   * The number of names fixes the column count. For example, "typeId", "key0" gives two long
   * columns.
   */
  public AbstractWrappedLongArrayHibernateType(Class<T> wrappedClass, String... propertyNames) {
    m_wrappedClass = wrappedClass;
    m_propertyNames = propertyNames;
    m_cardinality = propertyNames.length;
    m_propertyTypes = new Type[m_cardinality];
    Arrays.fill(m_propertyTypes, LongType.INSTANCE);
  }

  public int getCardinality() {
    return m_cardinality;
  }

  @Override
  public Class<T> returnedClass() {
    return m_wrappedClass;
  }

  @Override
  public String[] getPropertyNames() {
    return Arrays.copyOf(m_propertyNames, m_propertyNames.length);
  }

  @Override
  public Type[] getPropertyTypes() {
    return Arrays.copyOf(m_propertyTypes, m_propertyTypes.length);
  }

  protected abstract T wrapLongArray(long[] values);

  protected abstract long[] unwrapLongArray(T wrapped);

  @Override
  public void setPropertyValue(Object component, int property, Object value) {
    // nop/read-only
  }

  @Override
  public boolean equals(Object x, Object y) {
    if (x == y) {
      return true;
    }
    if (x == null) {
      return false;
    }
    if (!x.equals(y)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode(Object x) {
    return x != null ? x.hashCode() : 0;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner) throws SQLException {
    // Only names[0] is looked up. The following columns are read by position. For example, if
    // names[0] is column 4 and the cardinality is 3, columns 4, 5 and 6 are read. Under JDBC,
    // getLong returns 0 for SQL NULL, so wrapLongArray sees 0 rather than null.
    long[] values = new long[m_cardinality];
    int index = rs.findColumn(names[0]);
    for (int i = 0; i < values.length; i++) {
      values[i] = rs.getLong(index + i);
    }
    return wrapLongArray(values);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    T domainKey = (T) value;
    long[] values = unwrapLongArray(domainKey);
    // A null key, or an unwrap that returns null, is written as all zeros.
    if (values == null) {
      values = new long[m_cardinality];
    }
    // The loop runs over the array's own length, so the number of parameters bound follows what
    // unwrapLongArray returns.
    for (int i = 0; i < values.length; i++) {
      st.setLong(index + i, values[i]);
    }
  }

  @Override
  public Object deepCopy(Object value) {
    return value;
  }

  @Override
  public boolean isMutable() {
    return false;
  }

  @Override
  public Serializable disassemble(Object value, SessionImplementor session) {
    return (Serializable) value;// immutable
  }

  @Override
  public Object assemble(Serializable cached, SessionImplementor session, Object owner) {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, SessionImplementor session, Object owner) {
    return original;// immutable
  }

}
