/*
 * Base Hibernate composite user type that maps a value of type T to several columns, one per
 * property. On read, nullSafeGet fills an array with one value per property type and hands it to
 * wrapArray. On write, nullSafeSet takes the array from unwrapArray and binds each element through
 * the matching property type. Subclasses supply the array shape and the wrapping in both
 * directions. Values are treated as immutable, so copy, cache and merge pass the same object
 * through.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

public abstract class AbstractWrappedArrayHibernateType<T> implements CompositeUserType {

  private final Class<T> m_wrappedClass;
  /**
   * Number of properties and columns; it comes from the property name count and bounds every loop
   * over the array.
   */
  private final int m_cardinality;
  private final String[] m_propertyNames;
  private final Type[] m_propertyTypes;

  /**
   * propertyTypes must hold at least as many entries as propertyNames, since both read and write
   * index it up to the cardinality.
   */
  public AbstractWrappedArrayHibernateType(Class<T> wrappedClass, String[] propertyNames, Type[] propertyTypes) {
    m_wrappedClass = wrappedClass;
    m_propertyNames = propertyNames;
    m_cardinality = propertyNames.length;
    m_propertyTypes = propertyTypes;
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
    // Copies are returned, so callers cannot change the internal name and type arrays.
    return Arrays.copyOf(m_propertyNames, m_propertyNames.length);
  }

  @Override
  public Type[] getPropertyTypes() {
    return Arrays.copyOf(m_propertyTypes, m_propertyTypes.length);
  }

  /**
   * Receives the array built by createEmptyArray and filled in property order; it builds the
   * domain value from it.
   */
  protected abstract T wrapArray(Object values);

  /**
   * May return null; nullSafeSet then binds an empty array instead.
   */
  protected abstract Object unwrapArray(T wrapped);

  protected abstract Object createEmptyArray(int cardinality);

  /**
   * Writes through a property are ignored, so the mapped value cannot be changed piece by piece.
   */
  @Override
  public void setPropertyValue(Object component, int property, Object value) {
    // nop/read-only
  }

  @Override
  public boolean equals(Object x, Object y) {
    // Identity or both null gives true; otherwise x's own equals decides. A null x with a non-null
    // y gives false.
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
    // Columns are resolved relative to the first name's position. If names has fewer entries than
    // the cardinality, the missing names come from the result set's column labels that follow it.
    // Example: names={"K"}, cardinality 3, K at column 5 gives labels at columns 5, 6 and 7.
    Object concreteArray = createEmptyArray(m_cardinality);
    int index = rs.findColumn(names[0]);
    ResultSetMetaData meta = rs.getMetaData();
    for (int i = 0; i < m_cardinality; i++) {
      String name;
      if (names.length > i) {
        name = names[i];
      }
      else {
        try {
          name = meta.getColumnLabel(index + i);
        }
        catch (Exception e) {
          name = names[0] + "_" + i;
        }
      }
      // Each property type does its own null-aware read, so an element may be null.
      Array.set(concreteArray, i, m_propertyTypes[i].nullSafeGet(rs, name, session, owner));
    }
    return wrapArray(concreteArray);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    // Unchecked cast; value must be a T or null.
    T domainKey = (T) value;
    Object concreteArray = unwrapArray(domainKey);
    // A null value, or an unwrap that returns null, binds an array of the empty shape. For an
    // Object array that means every column gets the property type's null handling.
    if (concreteArray == null) {
      concreteArray = createEmptyArray(m_cardinality);
    }
    for (int i = 0; i < m_cardinality; i++) {
      // Parameters are bound at consecutive positions starting at index, one per property.
      m_propertyTypes[i].nullSafeSet(st, Array.get(concreteArray, i), index + i, session);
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
    // The value must itself be Serializable, or this cast throws ClassCastException.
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
