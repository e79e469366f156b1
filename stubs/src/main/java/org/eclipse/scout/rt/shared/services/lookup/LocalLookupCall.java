/*
 * Stand-in for the framework's local lookup call, written from the project's callers: the rows come from
 * execCreateLookupRows() in the calling VM and are filtered here by key, text pattern, parent key and active.
 */
package org.eclipse.scout.rt.shared.services.lookup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.TriState;
import org.eclipse.scout.commons.exception.ProcessingException;

public class LocalLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  public List<LookupRow> execCreateLookupRows() throws ProcessingException {
    return new ArrayList<LookupRow>();
  }

  /**
   * Turns a search text with * wildcards into a case-insensitive pattern matching from the start.
   */
  protected static Pattern createSearchPattern(String s) {
    return Pattern.compile(toSearchRegex(s), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  }

  /**
   * Like {@link #createSearchPattern(String)}, of the lowercased search text: it matches lowercased texts and the
   * texts as they are.
   */
  public static Pattern createLowerCaseSearchPattern(String s) {
    return Pattern.compile(toSearchRegex(s == null ? null : s.toLowerCase()), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  }

  private static String toSearchRegex(String s) {
    if (s == null) {
      s = "";
    }
    StringBuilder b = new StringBuilder();
    for (String part : s.split("\\*", -1)) {
      if (b.length() > 0 || s.startsWith("*")) {
        b.append(".*");
      }
      b.append(Pattern.quote(part));
    }
    b.append(".*");
    return b.toString();
  }

  private List<LookupRow> activeRows() throws ProcessingException {
    List<LookupRow> result = new ArrayList<LookupRow>();
    List<LookupRow> rows = execCreateLookupRows();
    if (rows == null) {
      return result;
    }
    TriState active = getActive();
    for (LookupRow r : rows) {
      if (active == null || active == TriState.UNDEFINED || (active == TriState.TRUE) == r.isActive()) {
        result.add(r);
      }
    }
    return result;
  }

  private LookupRow[] limit(List<LookupRow> list) {
    int max = getMaxRowCount();
    if (max > 0 && list.size() > max) {
      list = list.subList(0, max);
    }
    return list.toArray(new LookupRow[list.size()]);
  }

  @Override
  public LookupRow[] getDataByKey() throws ProcessingException {
    List<LookupRow> list = new ArrayList<LookupRow>();
    Object key = getKey();
    if (key == null) {
      return LookupRow.EMPTY_ARRAY;
    }
    for (LookupRow r : execCreateLookupRows()) {
      if (key.equals(r.getKey())) {
        list.add(r);
      }
    }
    return list.toArray(new LookupRow[list.size()]);
  }

  @Override
  public LookupRow[] getDataByText() throws ProcessingException {
    Pattern p = createSearchPattern(getText());
    List<LookupRow> list = new ArrayList<LookupRow>();
    for (LookupRow r : activeRows()) {
      if (r.getText() != null && p.matcher(r.getText()).matches()) {
        list.add(r);
      }
    }
    return limit(list);
  }

  @Override
  public LookupRow[] getDataByAll() throws ProcessingException {
    List<LookupRow> list = activeRows();
    if (getAll() != null) {
      Pattern p = createSearchPattern(getAll());
      List<LookupRow> filtered = new ArrayList<LookupRow>();
      for (LookupRow r : list) {
        if (r.getText() != null && p.matcher(r.getText()).matches()) {
          filtered.add(r);
        }
      }
      list = filtered;
    }
    return limit(list);
  }

  @Override
  public LookupRow[] getDataByRec() throws ProcessingException {
    Object parent = getRec();
    List<LookupRow> list = new ArrayList<LookupRow>();
    for (LookupRow r : activeRows()) {
      if (parent == null ? r.getParentKey() == null : parent.equals(r.getParentKey())) {
        list.add(r);
      }
    }
    return limit(list);
  }
}
