/*
 * Wraps a Hibernate ScrollableResults, passing cursor movement, row number and close straight to
 * it. Values are read through get(), which flattens a row whose single element is itself an
 * Object[]. Each typed getter casts one column of that flattened row.
 */
package com.drasavo.crm.server.core.persistence;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.hibernate.ScrollableResults;
import org.hibernate.type.Type;

public class ScrollableResultsWrapper implements ScrollableResults {

  private final ScrollableResults m_impl;

  /**
   * The wrapped results own the cursor; this class keeps no position of its own.
   */
  public ScrollableResultsWrapper(ScrollableResults realScrollableResults) {
    m_impl = realScrollableResults;
  }

  protected ScrollableResults unwrap() {
    return m_impl;
  }

  /**
   * Fetches and flattens the whole row on every call. Class.cast passes null through and throws
   * ClassCastException for a value of another type, for example getLong on an Integer column.
   */
  protected <T> T getTypedValue(int col, Class<T> clazz) {
    return clazz.cast(get()[col]);
  }

  @Override
  public boolean next() {
    return m_impl.next();
  }

  @Override
  public boolean previous() {
    return m_impl.previous();
  }

  public boolean scroll(int i) {
    //nop
    return false;
  }

  @Override
  public boolean last() {
    return m_impl.last();
  }

  @Override
  public boolean first() {
    return m_impl.first();
  }

  @Override
  public void beforeFirst() {
    m_impl.beforeFirst();
  }

  public void afterLast() {
    //nop
  }

  @Override
  public boolean isFirst() {
    return m_impl.isFirst();
  }

  @Override
  public boolean isLast() {
    return m_impl.isLast();
  }

  @Override
  public void close() {
    m_impl.close();
  }

  @Override
  public Object[] get() {
    // Returns the flattened row, so column indexes refer to the inner array when the row was
    // doubly wrapped.
    return fixDoubleWrapping(m_impl.get());
  }

  @Override
  public Object get(int col) {
    return getTypedValue(col, Object.class);
  }

  public Type getType(int col) {
    return null;
  }

  public Integer getInteger(int col) {
    return getTypedValue(col, Integer.class);
  }

  public Long getLong(int col) {
    return getTypedValue(col, Long.class);
  }

  public Float getFloat(int col) {
    return getTypedValue(col, Float.class);
  }

  public Boolean getBoolean(int col) {
    return getTypedValue(col, Boolean.class);
  }

  public Double getDouble(int col) {
    return getTypedValue(col, Double.class);
  }

  public Short getShort(int col) {
    return getTypedValue(col, Short.class);
  }

  public Byte getByte(int col) {
    return getTypedValue(col, Byte.class);
  }

  public Character getCharacter(int col) {
    return getTypedValue(col, Character.class);
  }

  @Override
  public byte[] getBinary(int col) {
    // Casts to byte[] like the other getters; no conversion from Blob is done.
    return getTypedValue(col, byte[].class);
  }

  public String getText(int col) {
    return getTypedValue(col, String.class);
  }

  public Blob getBlob(int col) {
    return getTypedValue(col, Blob.class);
  }

  public Clob getClob(int col) {
    return getTypedValue(col, Clob.class);
  }

  public String getString(int col) {
    return getTypedValue(col, String.class);
  }

  public BigDecimal getBigDecimal(int col) {
    return getTypedValue(col, BigDecimal.class);
  }

  public BigInteger getBigInteger(int col) {
    return getTypedValue(col, BigInteger.class);
  }

  public Date getDate(int col) {
    return getTypedValue(col, Date.class);
  }

  public Locale getLocale(int col) {
    return getTypedValue(col, Locale.class);
  }

  public Calendar getCalendar(int col) {
    return getTypedValue(col, Calendar.class);
  }

  public TimeZone getTimeZone(int col) {
    return getTypedValue(col, TimeZone.class);
  }

  @Override
  public int getRowNumber() {
    return m_impl.getRowNumber();
  }

  @Override
  public boolean setRowNumber(int rowNumber) {
    return m_impl.setRowNumber(rowNumber);
  }

  /**
   * Unwraps only a one-element row whose element is an Object[]: a row whose only element is {a,
   * b} gives {a, b}. A row {a}, a two-element row and null come back unchanged.
   */
  public static Object[] fixDoubleWrapping(Object[] row) {
    if (row != null && row.length == 1 && (row[0] instanceof Object[])) {
      return (Object[]) row[0];
    }
    return row;
  }
}
