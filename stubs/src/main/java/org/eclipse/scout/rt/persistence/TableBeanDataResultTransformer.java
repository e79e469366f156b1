// Stand-in for the framework class org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer, written from its callers.
package org.eclipse.scout.rt.persistence;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.hibernate.HibernateException;
import org.hibernate.transform.ResultTransformer;

/**
 * Adds one row to the table data per result row: each column goes to the row property named by its alias (setter
 * set + alias); custom columns (an alias that stands for another column id) and columns without such a property become
 * custom column values.
 */
public class TableBeanDataResultTransformer implements ResultTransformer {
  private static final long serialVersionUID = 1L;

  private final AbstractTableFieldBeanData m_tableData;
  private final int m_rowState;

  public TableBeanDataResultTransformer(AbstractTableFieldBeanData tableData) {
    this(tableData, AbstractTableRowData.STATUS_NON_CHANGED);
  }

  public TableBeanDataResultTransformer(AbstractTableFieldBeanData tableData, int rowState) {
    m_tableData = tableData;
    m_rowState = rowState;
  }

  /**
   * The column id a query alias stands for: the alias itself.
   */
  protected String queryAliasToId(String queryAlias) {
    return queryAlias;
  }

  /**
   * The row property a query alias fills: the column id of the alias.
   */
  protected String getColumnId(String alias) {
    return queryAliasToId(alias);
  }

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    AbstractTableRowData row = m_tableData.addRow(m_rowState);
    for (int i = 0; i < tuple.length; i++) {
      String id = aliases != null && i < aliases.length ? getColumnId(aliases[i]) : null;
      if (id == null) {
        continue;
      }
      Method setter = id.equals(aliases[i]) ? findSetter(row.getClass(), id) : null;
      if (setter == null) {
        row.setCustomColumnValue(id, tuple[i]);
        continue;
      }
      try {
        setter.invoke(row, convert(tuple[i], setter.getParameterTypes()[0]));
      }
      catch (Exception e) {
        throw new HibernateException("cannot set column " + id + " of " + row.getClass().getName(), e);
      }
    }
    return row;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List transformList(List list) {
    return list;
  }

  private static Method findSetter(Class<?> c, String id) {
    String name = "set" + Character.toUpperCase(id.charAt(0)) + id.substring(1);
    for (Method m : c.getMethods()) {
      if (m.getParameterTypes().length == 1 && m.getName().equalsIgnoreCase(name)) {
        return m;
      }
    }
    return null;
  }

  /**
   * Numbers to the numeric type of the property, numbers to booleans (non-zero is true).
   */
  private static Object convert(Object v, Class<?> type) {
    if (v == null || type.isInstance(v)) {
      return v;
    }
    if (v instanceof Number) {
      Number n = (Number) v;
      if (type == Long.class || type == long.class) {
        return n.longValue();
      }
      if (type == Integer.class || type == int.class) {
        return n.intValue();
      }
      if (type == Double.class || type == double.class) {
        return n.doubleValue();
      }
      if (type == BigDecimal.class) {
        return new BigDecimal(n.toString());
      }
      if (type == BigInteger.class) {
        return BigInteger.valueOf(n.longValue());
      }
      if (type == Boolean.class || type == boolean.class) {
        return n.intValue() != 0;
      }
    }
    if (v instanceof Boolean && (type == Long.class || type == Integer.class)) {
      return type == Long.class ? (Object) ((Boolean) v ? 1L : 0L) : (Object) ((Boolean) v ? 1 : 0);
    }
    return v;
  }
}
