/*
 * Resolves deliveries for lookup fields and labels each one with its display name followed by the
 * planned date in parentheses. A key lookup reads the name and date of one delivery. A text lookup
 * lists the deliveries of the business passed as the call's master. It sorts them with the newest
 * planned date first and then by name, and keeps those whose label matches the typed text. Both
 * paths build their labels through getCodeName, and the text path sorts through
 * sortDataPlannedDescNameAsc and its comparator.
 */
package com.drasavo.crm.server.core.business.delivery;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.business.delivery.DeliveryLookupCall;
import com.drasavo.crm.shared.core.business.delivery.IDeliveryLookupService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.ArrayComparator;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class DeliveryLookupService extends AbstractCoreLookupService implements IDeliveryLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // A null call or any other key type yields no rows rather than an error.
    if (call != null && call.getKey() instanceof DeliveryKey) {
      CoreBinds b = new CoreBinds();
      // Exactly two columns are selected, which the length check below relies on; the null check
      // there covers a key with no delivery.
      Object[] row = b.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class, QL.select("displayName", "evtPlanned")
          .from("BsiDelivery")
          .where(QL.eq("key", b.setDeliveryKey((DeliveryKey) call.getKey())))))
          .uniqueResult();
      if (row != null && row.length == 2) {
        String codeName = getCodeName((String) row[0], (Date) row[1]);
        return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
      }
      else {
        return LookupRow.EMPTY_ARRAY;
      }
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Only a DeliveryLookupCall whose master is a business key is served; without a business there
    // is nothing to list.
    if (call instanceof DeliveryLookupCall && call.getMaster() instanceof BusinessKey) {
      DeliveryLookupCall c = (DeliveryLookupCall) call;
      CoreBinds b = new CoreBinds();
      // Columns are key, name and planned date, in that order; the sort below and the label
      // building read them by index (2 for the date, 1 for the name). Rows keyed QL.NULL_KEY are
      // left out.
      List<Object[]> data = b.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select("key", "displayName", "evtPlanned")
          .from("BsiDelivery")
          .where(
              QL.ne("key", QL.NULL_KEY),
              QL.eq("businessKey", b.setBusinessKey((BusinessKey) c.getMaster()))
              )))
          .list();
      sortDataPlannedDescNameAsc(data, 2, 1);

      // Without search text every row is kept; otherwise matches() must cover the whole
      // lower-cased label, so any wildcard handling comes from createLowerCaseSearchPattern.
      Pattern pattern = (StringUtility.hasText(c.getText())) ? LocalLookupCall.createLowerCaseSearchPattern(c.getText()) : null;
      List<LookupRow> lookupRows = new ArrayList<>();
      for (Object[] row : data) {
        // Collection stops once the list has grown past the call's row limit, and because the rows
        // were sorted first, the deliveries with the newest planned dates are the ones kept.
        if (lookupRows.size() > c.getMaxRowCount()) {
          break;
        }
        else {
          String codeName = getCodeName((String) row[1], (Date) row[2]);
          if (pattern == null || (codeName != null && pattern.matcher(codeName.toLowerCase()).matches())) {
            lookupRows.add(new LookupRow(row[0], codeName));
          }
        }
      }
      return lookupRows.toArray(new LookupRow[lookupRows.size()]);
    }
    else {
      return LookupRow.EMPTY_ARRAY;
    }
  }

  /**
   * Joins the name and the parenthesised formatted date with a space: name "Kickoff" with a
   * planned date gives "Kickoff (", then the formatted date, then ")".
   */
  protected String getCodeName(String codeName, Date date) {
    return StringUtility.join(" ", codeName, StringUtility.box("(", DateUtility.formatDate(date), ")"));
  }

  /**
   * Orders rows by the first sort column, with dates descending and null cells first; ties and
   * non-date values fall through to ArrayComparator, which compares all sort columns in the given
   * order, so the name column settles equal dates.
   */
  protected class ComparatorPlannedDescNameAsc extends ArrayComparator {

    /**
     * Kept locally so that compare can read which column comes first.
     */
    private int[] m_sortColumns;

    public ComparatorPlannedDescNameAsc(Locale locale, int... sortCols) {
      super(locale, sortCols);
      m_sortColumns = sortCols;
    }

    @Override
    public int compare(Object[] o1, Object[] o2) {
      // Without sort columns all rows compare as equal.
      if (m_sortColumns == null || m_sortColumns.length == 0) {
        return 0;
      }
      if (o1 == null && o2 == null) {
        return 0;
      }
      // Null rows sort before non-null rows, and a null cell sorts before a filled one in the same
      // way.
      if (o1 == null) {
        return -1;
      }
      if (o2 == null) {
        return 1;
      }
      if (m_sortColumns.length > 0) {
        Object rawCell1 = o1[m_sortColumns[0]];
        Object rawCell2 = o2[m_sortColumns[0]];
        int c = 0;
        if (rawCell1 == null && rawCell2 == null) {
          c = 0;
        }
        else if (rawCell1 == null) {
          c = -1;
        }
        else if (rawCell2 == null) {
          c = 1;
        }
        else if (rawCell1 instanceof Date && rawCell2 instanceof Date) {
          // Negated so that a later planned date comes before an earlier one.
          c = -(((Date) rawCell1).compareTo((Date) rawCell2));
        }

        if (c != 0) {
          return c;
        }
      }

      return super.compare(o1, o2);
    }
  }

  protected void sortDataPlannedDescNameAsc(List<Object[]> data, int plannedColumn, int nameColumn) {
    // sort rows by planned date descending, then by name ascending
    if (data != null && data.size() >= 2) {
      // Lists with fewer than two rows need no sorting; the thread's locale is passed on for the
      // superclass's fallback comparison.
      Collections.sort(data, new ComparatorPlannedDescNameAsc(LocaleThreadLocal.get(), plannedColumn, nameColumn));
    }
  }

}
