// Stand-in for the framework class org.eclipse.scout.rt.persistence.sql92.DefaultTableColumnConnectionImplementor, written from its callers.
package org.eclipse.scout.rt.persistence.sql92;

import org.hibernate.type.Type;

/**
 * Writes the comparison of two mapped properties (a.x = b.y) column by column.
 */
public class DefaultTableColumnConnectionImplementor {

  /**
   * Called for each comparison of two properties; subclasses may adapt the columns before connecting them.
   */
  public String connectColumnAndColumn(Type type1, String[] columnNames1, Type type2, String[] columnNames2) {
    return connectDefault(type1, columnNames1, type2, columnNames2);
  }

  /**
   * Column i of one side equals column i of the other; both sides need the same number of columns.
   */
  protected String connectDefault(Type type1, String[] columnNames1, Type type2, String[] columnNames2) {
    if (columnNames1.length != columnNames2.length) {
      throw new IllegalArgumentException("cannot compare " + columnNames1.length + " columns with " + columnNames2.length + " columns: " + type1 + " / " + type2);
    }
    if (columnNames1.length == 1) {
      return columnNames1[0] + " = " + columnNames2[0];
    }
    StringBuilder buf = new StringBuilder("(");
    for (int i = 0; i < columnNames1.length; i++) {
      buf.append(i > 0 ? " AND " : "").append(columnNames1[i]).append(" = ").append(columnNames2[i]);
    }
    return buf.append(")").toString();
  }
}
