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
   * Column i of one side equals column i of the other. A key of fewer columns than the other side (a root key against
   * a generic multi-column item key, whose unused columns hold 0) is compared as if its missing trailing columns were 0.
   */
  protected String connectDefault(Type type1, String[] columnNames1, Type type2, String[] columnNames2) {
    if (columnNames1.length == 0 || columnNames2.length == 0) {
      throw new IllegalArgumentException("cannot compare " + columnNames1.length + " columns with " + columnNames2.length + " columns: " + type1 + " / " + type2);
    }
    if (columnNames1.length < columnNames2.length) {
      columnNames1 = padWithZeros(columnNames1, columnNames2.length);
    }
    else if (columnNames2.length < columnNames1.length) {
      columnNames2 = padWithZeros(columnNames2, columnNames1.length);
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

  private static String[] padWithZeros(String[] columnNames, int length) {
    String[] padded = new String[length];
    System.arraycopy(columnNames, 0, padded, 0, columnNames.length);
    for (int i = columnNames.length; i < length; i++) {
      padded[i] = "0";
    }
    return padded;
  }
}
