package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A range of dwh time stamps (months, see {@link DwhUtility}): the months up to a last one, either
 * from the first month of its year (YTD) or a number of months (or from a first month).
 */
public class DwhTimeRange implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum Kind {
    /**
     * from the first month (or the count of months, default 1) up to the last month
     */
    Months,
    /**
     * from January of the last month's year up to the last month
     */
    YTD
  }

  private final Kind m_kind;
  private final Long m_from;
  private final Long m_to;
  private final Long m_count;

  /**
   * @param from
   *          first month (Months only; null: count months)
   * @param to
   *          last month
   * @param count
   *          number of months (Months only, when from is null)
   */
  public DwhTimeRange(Kind kind, Long from, Long to, Long count) {
    m_kind = kind;
    m_from = from;
    m_to = to;
    m_count = count;
  }

  public Long getTo() {
    return m_to;
  }

  /**
   * @return the same range one year earlier
   */
  public DwhTimeRange lastYear() {
    // Shifting by 12 months keeps the month and lowers the year, e.g. 201403 becomes 201303. The
    // count is kept as it is.
    return new DwhTimeRange(m_kind, m_from != null ? DwhUtility.dwhTimestampAdd(m_from, -12) : null, m_to != null ? DwhUtility.dwhTimestampAdd(m_to, -12) : null, m_count);
  }

  /**
   * @return the months of the range, first to last
   */
  public Long[] expandToArray() {
    // Without a last month the range is empty.
    if (m_to == null) {
      return new Long[0];
    }
    long first;
    if (m_kind == Kind.YTD) {
      // Steps back to January of the same year: for 201405 it goes 5 - 1 = 4 months back, to
      // 201401.
      first = DwhUtility.dwhTimestampAdd(m_to, -(int) (m_to % 100 - 1));
    }
    else if (m_from != null) {
      first = m_from;
    }
    else {
      // A missing or non-positive count means one month. Count 3 with to 201402 gives 201312,
      // 201401 and 201402.
      long n = m_count != null ? Math.max(1, m_count) : 1;
      first = DwhUtility.dwhTimestampAdd(m_to, (int) -(n - 1));
    }
    List<Long> list = new ArrayList<Long>();
    // dwhTimestampAdd rolls over year ends. If the first month is after the last one, the loop
    // does not run and the array is empty.
    for (long ts = first; ts <= m_to; ts = DwhUtility.dwhTimestampAdd(ts, 1)) {
      list.add(ts);
    }
    return list.toArray(new Long[list.size()]);
  }

  @Override
  public String toString() {
    return "DwhTimeRange[" + m_kind + "," + m_from + "," + m_to + "," + m_count + "]";
  }

  /**
   * the range of the kind ending with the current month
   */
  public DwhTimeRange(Kind kind) {
    // The current month is read once, at construction; the range does not move later.
    this(kind, null, DwhUtility.currentDwhTimestamp(), null);
  }
}
