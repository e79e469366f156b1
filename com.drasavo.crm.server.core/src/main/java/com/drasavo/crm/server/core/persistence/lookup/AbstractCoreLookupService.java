package com.drasavo.crm.server.core.persistence.lookup;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.lookup.BatchKeyLookupBean;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

/**
 * Base of the core lookup services: helpers to limit, sort and convert query results into lookup
 * rows. Result rows use the lookup row cell layout: key, text, iconId, tooltipText,
 * backgroundColor, foregroundColor, font, enabled, parentKey, active.
 */
public abstract class AbstractCoreLookupService extends AbstractService implements ILookupService {

  @Override
  public abstract LookupRow[] getDataByKey(LookupCall call) throws ProcessingException;

  @Override
  public abstract LookupRow[] getDataByText(LookupCall call) throws ProcessingException;

  /**
   * All rows: the text lookup, which applies no text filter when the call has no text.
   */
  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    return getDataByText(call);
  }

  /**
   * The child rows of the call's rec key (the top rows when it has none): the rows of the all lookup with that parent
   * key.
   */
  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    List<LookupRow> rows = new ArrayList<LookupRow>();
    for (LookupRow row : getDataByAll(call)) {
      // A null parent key matches only a null rec, so a call without a rec returns the top rows.
      if (row.getParentKey() == null ? call.getRec() == null : row.getParentKey().equals(call.getRec())) {
        rows.add(row);
      }
    }
    return rows.toArray(new LookupRow[rows.size()]);
  }

  /**
   * Resolves the keys of several key lookups of this service; this default runs one key lookup per
   * bean and stores its first row on the bean.
   */
  public void processBatchKeyLookup(Collection<BatchKeyLookupBean> batchKeyLookups) throws ProcessingException {
    for (BatchKeyLookupBean bean : batchKeyLookups) {
      // A bean without a call, and a lookup with no rows, both leave the bean's row null.
      LookupRow[] rows = (bean.getCall() != null ? getDataByKey(bean.getCall()) : null);
      bean.setLookupRow(rows != null && rows.length > 0 ? rows[0] : null);
    }
  }

  /**
   * The SQL expression of the row text; the display name column by default.
   */
  protected String getCodeNameColumn(CoreBinds binds) {
    return "displayName";
  }

  /**
   * @return the query row limit for a call's max row count; no limit if none is set
   */
  protected int getQueryMaxResults(int maxRowCount) {
    // Zero or a negative count means no limit.
    return maxRowCount > 0 ? maxRowCount : Integer.MAX_VALUE;
  }

  /**
   * Turns the user wildcard '*' of a search text into the SQL LIKE wildcard '%'.
   */
  protected static String replaceWildcardCharacter(String text) {
    // Only '*' is replaced; any '%' or '_' already in the text still acts as a LIKE wildcard.
    return text != null ? text.replace('*', '%') : null;
  }

  /**
   * A literal, comma separated list of the numeric ids of the given keys or numbers, for an IN
   * clause. Only numeric values are accepted, so the list cannot carry SQL.
   */
  protected String getInList(Object... keys) {
    // Null keys are skipped: (7, null, 12L) gives "7,12"; no keys, or only null ones, give "".
    StringBuilder sb = new StringBuilder();
    if (keys != null) {
      for (Object key : keys) {
        if (key == null) {
          continue;
        }
        long id;
        if (key instanceof IDomainRootKey) {
          id = ((IDomainRootKey) key).unwrap();
        }
        else if (key instanceof Number) {
          id = ((Number) key).longValue();
        }
        else {
          throw new IllegalArgumentException("not a numeric key: " + key);
        }
        if (sb.length() > 0) {
          sb.append(",");
        }
        sb.append(id);
      }
    }
    return sb.toString();
  }

  /**
   * Sorts result rows by the given columns, in that order of precedence; texts are compared case
   * insensitively, nulls first.
   */
  protected void sortData(List<Object[]> data, final int... sortColumns) {
    if (data == null || data.size() < 2) {
      return;
    }
    Collections.sort(data, new Comparator<Object[]>() {
      @Override
      public int compare(Object[] a, Object[] b) {
        for (int col : sortColumns) {
          // A column beyond a row's length compares as null, so such rows sort first on that
          // column.
          int c = compareValues(a != null && col < a.length ? a[col] : null, b != null && col < b.length ? b[col] : null);
          if (c != 0) {
            return c;
          }
        }
        return 0;
      }
    });
  }

  /**
   * Sorts lookup rows by their text, case insensitively, nulls first.
   */
  protected void sortLookupRows(List<LookupRow> rows) {
    if (rows == null || rows.size() < 2) {
      return;
    }
    Collections.sort(rows, new Comparator<LookupRow>() {
      @Override
      public int compare(LookupRow a, LookupRow b) {
        return compareValues(a != null ? a.getText() : null, b != null ? b.getText() : null);
      }
    });
  }

  @SuppressWarnings("unchecked")
  protected static int compareValues(Object a, Object b) {
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return -1;
    }
    if (b == null) {
      return 1;
    }
    if (a instanceof String && b instanceof String) {
      return ((String) a).compareToIgnoreCase((String) b);
    }
    if (a instanceof Number && b instanceof Number) {
      // Mixed number types are compared as doubles, so Integer 2 and Long 2 are equal; longs above
      // 2^53 may compare equal when they differ.
      return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }
    // Only if b is of a's class or a subclass of it; other pairs fall through to the text
    // comparison.
    if (a instanceof Comparable && a.getClass().isInstance(b)) {
      return ((Comparable<Object>) a).compareTo(b);
    }
    // Unrelated types compare by their text, so the number 10 sorts before the string "9".
    return a.toString().compareToIgnoreCase(b.toString());
  }

  /**
   * One lookup row per result row, from all its cells.
   */
  protected LookupRow[] createLookupRowArray(List<Object[]> data, LookupCall call) {
    return createLookupRowArray(data, Integer.MAX_VALUE, call);
  }

  /**
   * One lookup row per result row, from its cells up to and including maxColumnIndex; the cells
   * after it (e.g. sort columns) are not part of the row.
   */
  protected LookupRow[] createLookupRowArray(List<Object[]> data, int maxColumnIndex, LookupCall call) {
    if (data == null || data.isEmpty()) {
      return LookupRow.EMPTY_ARRAY;
    }
    List<LookupRow> rows = new ArrayList<LookupRow>(data.size());
    for (Object[] cells : data) {
      if (cells == null) {
        // Null rows are skipped, so the result can be shorter than the data.
        continue;
      }
      // With 12 cells and maxColumnIndex 9, the first 10 cells are copied; a negative index, or
      // one at or after the last cell, uses the array unchanged.
      Object[] rowCells = (maxColumnIndex >= 0 && maxColumnIndex < cells.length - 1 ? Arrays.copyOf(cells, maxColumnIndex + 1) : cells);
      rows.add(new LookupRow(rowCells));
    }
    return rows.toArray(new LookupRow[rows.size()]);
  }
}
