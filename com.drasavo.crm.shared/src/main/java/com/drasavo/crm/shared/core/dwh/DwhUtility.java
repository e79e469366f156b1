package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeVisitor;

/**
 * Helpers of the data warehouse. A dwh time stamp is a month written as yyyyMM (e.g. 201403);
 * values are loaded from {@link #oldestDwhTimestamp()} to {@link #newestDwhTimestamp()}.
 */
public final class DwhUtility {
  /**
   * months loaded before the current one: two years, so that last year's YTD values exist
   */
  private static final int MONTHS_BACK = 24;
  /**
   * months loaded after the current one (targets of future months)
   */
  private static final int MONTHS_AHEAD = 12;
  /**
   * Decimal places kept by roundDwhValues.
   */
  private static final int SCALE = 2;

  private DwhUtility() {
  }

  /**
   * Counts months from year 0: 201403 becomes 2014*12 + 2 = 24170. This assumes the month part is
   * 1 to 12; 13 would spill into the next year.
   */
  private static long monthIndex(long ts) {
    return (ts / 100) * 12 + (ts % 100 - 1);
  }

  /**
   * The inverse of monthIndex. floorDiv and floorMod keep the month within 1 to 12 even for
   * negative indexes.
   */
  private static long fromMonthIndex(long index) {
    return Math.floorDiv(index, 12) * 100 + Math.floorMod(index, 12) + 1;
  }

  public static long currentDwhTimestamp() {
    Calendar c = Calendar.getInstance();
    // Calendar.MONTH is zero-based, hence the +1. The month is taken in the default time zone.
    return c.get(Calendar.YEAR) * 100L + c.get(Calendar.MONTH) + 1;
  }

  public static long oldestDwhTimestamp() {
    // E.g. a current month of 201403 gives 201203.
    return dwhTimestampAdd(currentDwhTimestamp(), -MONTHS_BACK);
  }

  public static long newestDwhTimestamp() {
    // E.g. a current month of 201403 gives 201503.
    return dwhTimestampAdd(currentDwhTimestamp(), MONTHS_AHEAD);
  }

  /**
   * @return the time stamp months later (earlier if negative)
   */
  public static long dwhTimestampAdd(long ts, int months) {
    return fromMonthIndex(monthIndex(ts) + months);
  }

  /**
   * @return the number of months from ts0 to ts1
   */
  public static long dwhTimestampDiff(long ts0, long ts1) {
    return monthIndex(ts1) - monthIndex(ts0);
  }

  /**
   * @return the first millisecond of the month
   */
  public static Date dwhTimestampBeginDate(long ts) {
    Calendar c = Calendar.getInstance();
    c.clear();
    // clear() zeroes the time fields first, so the result is midnight of day 1 in the default time
    // zone. The Calendar month is zero-based, hence the -1.
    c.set((int) (ts / 100), (int) (ts % 100) - 1, 1);
    return c.getTime();
  }

  /**
   * @return the last millisecond of the month
   */
  public static Date dwhTimestampEndDate(long ts) {
    // One millisecond before the next month begins, which covers differing month lengths and year
    // ends.
    return new Date(dwhTimestampBeginDate(dwhTimestampAdd(ts, 1)).getTime() - 1);
  }

  /**
   * @return the month months after ts formatted with the date pattern
   */
  public static String dwhTimestampToString(Long ts, int months, String pattern) {
    if (ts == null) {
      return null;
    }
    // SimpleDateFormat is not thread-safe, so one is built per call rather than shared. The month
    // is shifted before formatting.
    return new SimpleDateFormat(pattern).format(dwhTimestampBeginDate(dwhTimestampAdd(ts, months)));
  }

  /**
   * @return all dwh indexes (active or not) by uid
   */
  public static Map<Uid, IDwhIndex> getAllIndexes() {
    // LinkedHashMap keeps the visit order. A later code with the same id replaces the earlier one
    // but keeps its position.
    final Map<Uid, IDwhIndex> map = new LinkedHashMap<Uid, IDwhIndex>();
    DwhIndexCodeType codeType = CODES.getCodeType(DwhIndexCodeType.class);
    // If the code type is not available, the map is empty, not null.
    if (codeType != null) {
      // Returning true continues through all codes, and the false argument includes inactive ones.
      codeType.visit(new ICodeVisitor() {
        @Override
        public boolean visit(ICode code, int treeLevel) {
          if (code instanceof IDwhIndex) {
            map.put(((IDwhIndex) code).getId(), (IDwhIndex) code);
          }
          return true;
        }
      }, false);
    }
    return map;
  }

  /**
   * @return the dwh index of the uid, null if there is none
   */
  public static IDwhIndex getIndex(Uid indexUid) {
    // A null uid returns null without visiting. Otherwise all codes are visited on every call.
    return indexUid != null ? getAllIndexes().get(indexUid) : null;
  }

  /**
   * @return the indexes a script of an index grouped by the given entity may use (those grouped the
   *         same way), by their text
   */
  public static Map<String, Uid> getScriptScope(AttributeMappingKey attributeMappingKey) {
    Map<String, Uid> map = new LinkedHashMap<String, Uid>();
    for (IDwhIndex index : getAllIndexes().values()) {
      // Objects.equals lets a null key match indexes whose key is null. Indexes without text are
      // left out, and for a shared text the later index's uid wins.
      if (Objects.equals(attributeMappingKey, index.getAttributeMappingKey()) && index.getText() != null) {
        map.put(index.getText(), index.getId());
      }
    }
    return map;
  }

  /**
   * @return true if targets of the index are states (averaged over months), false if they are sums
   */
  public static boolean hasAbsoluteTargetValues(IDwhIndex index) {
    // A null index counts as not point-in-time.
    return index != null && index.isPointInTime();
  }

  /**
   * rounds actual and target values to 2 decimals
   */
  public static void roundDwhValues(DwhValue[] values) {
    if (values == null) {
      return;
    }
    for (DwhValue v : values) {
      if (v == null) {
        continue;
      }
      if (v.getActualValue() != null) {
        // HALF_UP rounding: 2.345 becomes 2.35 and -2.345 becomes -2.35. The caller's value
        // objects are changed in place.
        v.setActualValue(v.getActualValue().setScale(SCALE, RoundingMode.HALF_UP));
      }
      if (v.getTargetValue() != null) {
        v.setTargetValue(v.getTargetValue().setScale(SCALE, RoundingMode.HALF_UP));
      }
    }
  }

  /**
   * Turns columns of values (one value per entity) into rows by entity, in the order the entities
   * first appear.
   *
   * @param fillMissing
   *          true: an entity missing in a column gets an empty value there; false: null
   */
  public static DwhRow[] createValueMatrixByEntity(boolean fillMissing, DwhValue[][] columns) {
    Map<Long, DwhRow> rows = new LinkedHashMap<Long, DwhRow>();
    Map<Long, String> texts = new LinkedHashMap<Long, String>();
    // The first pass creates every row before any value is placed, in first-seen order, with the
    // first non-null display text. A null entity key, the total, is a valid map key.
    for (DwhValue[] column : columns) {
      if (column == null) {
        continue;
      }
      for (DwhValue v : column) {
        if (v != null && texts.get(v.getEntityKey()) == null) {
          texts.put(v.getEntityKey(), v.getDisplayText());
        }
      }
    }
    for (Map.Entry<Long, String> e : texts.entrySet()) {
      // Each row gets one slot per column, including columns that are null.
      rows.put(e.getKey(), new DwhRow(e.getKey(), e.getValue(), columns.length));
    }
    for (int i = 0; i < columns.length; i++) {
      if (columns[i] != null) {
        for (DwhValue v : columns[i]) {
          if (v != null) {
            // The row always exists from the first pass. A second value for the same entity in one
            // column overwrites the first.
            rows.get(v.getEntityKey()).getValues()[i] = v;
          }
        }
      }
      // This runs for each column after placing, so even a null column gets filled.
      if (fillMissing) {
        for (DwhRow row : rows.values()) {
          if (row.getValues()[i] == null) {
            // The placeholder carries only the key and text; the actual value, target value and
            // rank stay null.
            DwhValue empty = new DwhValue();
            empty.setEntityKey(row.getEntityKey());
            empty.setDisplayText(row.getDisplayText());
            row.getValues()[i] = empty;
          }
        }
      }
    }
    return rows.values().toArray(new DwhRow[rows.size()]);
  }

  /**
   * Ranks the values of a column by their actual value (no value counts as zero); equal values get
   * the same rank. All value domains rank the maximum best.
   *
   * @param reverse
   *          true: the minimum is best
   */
  public static void assignRankBySumValueAndDomain(Uid valueDomainUid, DwhValue[] column, final boolean reverse) {
    if (column == null) {
      return;
    }
    // Null entries are skipped and are not given a rank.
    List<DwhValue> list = new ArrayList<DwhValue>();
    for (DwhValue v : column) {
      if (v != null) {
        list.add(v);
      }
    }
    DwhValue[] sorted = list.toArray(new DwhValue[list.size()]);
    // Arrays.sort is stable for objects, so equal values keep their column order.
    Arrays.sort(sorted, new Comparator<DwhValue>() {
      @Override
      public int compare(DwhValue a, DwhValue b) {
        // Comparing b to a sorts descending, so the largest value gets rank 1 unless reverse is
        // set.
        int c = value(b).compareTo(value(a));
        return reverse ? -c : c;
      }
    });
    for (int i = 0; i < sorted.length; i++) {
      // Ties share the rank of the first in their run, and the next distinct value skips ahead:
      // 10, 8, 8, 5 rank as 1, 2, 2, 4.
      boolean tie = i > 0 && value(sorted[i]).compareTo(value(sorted[i - 1])) == 0;
      sorted[i].setRank(tie ? sorted[i - 1].getRank() : i + 1);
    }
  }

  private static BigDecimal value(DwhValue v) {
    // A null actual value counts as zero, so it ranks below positive values and above negative
    // ones.
    return v.getActualValue() != null ? v.getActualValue() : BigDecimal.ZERO;
  }
}
