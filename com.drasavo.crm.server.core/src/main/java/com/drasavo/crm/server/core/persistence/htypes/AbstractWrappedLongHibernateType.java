/*
 * Base Hibernate user type that stores a value of type T in one BIGINT column as a long.
 * Subclasses supply wrapLong and unwrapLong. Reads, string parsing and sequence values all go
 * through wrapLong; writes and string output go through unwrapLong. Through
 * IDomainKeySequenceWrapper, DomainKeySequenceGenerator can turn a raw sequence number into a T.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.StringRepresentableType;
import org.hibernate.usertype.UserType;

/**
 *      Object-relational mapping datatype that is a wrapper of the Hibernate LongType.
 */
public abstract class AbstractWrappedLongHibernateType<T> implements UserType, StringRepresentableType<T>, IDomainKeySequenceWrapper<T> {

  /**
   * Always a single column; every instance returns this same array.
   */
  private final static int[] SQL_TYPES = new int[] { Types.BIGINT };

  private final Class<T> m_wrappedClass;

  public AbstractWrappedLongHibernateType(Class<T> wrappedClass) {
    m_wrappedClass = wrappedClass;
  }

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class<T> returnedClass() {
    return m_wrappedClass;
  }

  @Override
  public T wrapSequenceValue(long scalar) {
    return wrapLong(scalar);
  }

  protected abstract T wrapLong(long scalar);

  protected abstract long unwrapLong(T domainKey);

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
    long n;
    try {
      // Under JDBC, getLong returns 0 for SQL NULL, so wrapLong decides what a 0 column becomes.
      // Runtime and SQL failures are both rethrown as SQLException naming the column.
      n = rs.getLong(names[0]);
    }
    catch (RuntimeException e) {
      throw new SQLException("Calling getLong on " + names[0], e);
    }
    catch (SQLException e) {
      throw new SQLException("Calling getLong on " + names[0], e);
    }
    return wrapLong(n);
  }

  @Override
  public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session) throws SQLException {
    T domainKey = (T) value;
    // The subclass decides how a null value maps to a number.
    long n = unwrapLong(domainKey);
    st.setLong(index, n);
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
  public Serializable disassemble(Object value) {
    return (Serializable) value;
  }

  @Override
  public Object assemble(Serializable cached, Object owner) {
    return cached;
  }

  @Override
  public Object replace(Object original, Object target, Object owner) {
    return original;
  }

  @Override
  public String toString(T value) throws HibernateException {
    // Round trip through decimal text: a value that unwraps to 42 becomes "42", and "42" wraps
    // back. fromStringValue throws NumberFormatException on text that is not a long.
    return String.valueOf(unwrapLong(value));
  }

  @Override
  public T fromStringValue(String string) throws HibernateException {
    return wrapLong(Long.parseLong(string));
  }
}
