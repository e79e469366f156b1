// Stand-in for the framework class org.eclipse.scout.commons.MatrixUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for tables held as arrays of rows.
 */
public final class MatrixUtility {

  private MatrixUtility() {
  }

  /**
   * @return the values of column col, one per row.
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] getColumn(T[][] matrix, int col) {
    T[] a = (T[]) Array.newInstance(matrix.getClass().getComponentType().getComponentType(), matrix.length);
    for (int i = 0; i < matrix.length; i++) {
      a[i] = (matrix[i] != null && col < matrix[i].length ? matrix[i][col] : null);
    }
    return a;
  }

  /**
   * Turns a flat row of alternating names and values into rows of (name, value).
   */
  public static Object[][] toTupels(Object[] flat) {
    if (flat == null) {
      return new Object[0][];
    }
    Object[][] t = new Object[flat.length / 2][];
    for (int i = 0; i < t.length; i++) {
      t[i] = new Object[]{flat[2 * i], flat[2 * i + 1]};
    }
    return t;
  }

  /**
   * Turns the first row of the table (alternating names and values) into rows of (name, value).
   */
  public static Object[][] toTupels(Object[][] table) {
    if (table == null || table.length == 0) {
      return new Object[0][];
    }
    return toTupels(table[0]);
  }

  /**
   * @return the rows of all tables (each element an Object[][]), in order.
   */
  public static Object[][] union(Object[] tables) {
    List<Object[]> rows = new ArrayList<Object[]>();
    if (tables != null) {
      for (Object t : tables) {
        if (t != null) {
          rows.addAll(Arrays.asList((Object[][]) t));
        }
      }
    }
    return rows.toArray(new Object[rows.size()][]);
  }

  /**
   * Sorts the rows ascending by the columns, text with the locale's collation; null first.
   */
  public static void sort(Locale locale, Object[][] data, int[] sortColumns) {
    if (data != null) {
      Arrays.sort(data, new ArrayComparator(locale, sortColumns));
    }
  }
}
