/*
 * Looks up exchange dates of one currency, with the currency uid as the lookup master. Each lookup
 * row has a date as its key and a text made of the formatted rate, ": " and the date formatted
 * with the default locale's long pattern, month names shortened. Key lookups return one row for an
 * exact date; text lookups list the currency's dates and filter them by the typed text.
 */
package com.drasavo.crm.server.core.configuration.currency;

import static org.eclipse.scout.ql.QL.eq;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.currency.ExchangeDateLookupCall;
import com.drasavo.crm.shared.core.configuration.currency.IExchangeDateLookupService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.lookup.LocalLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class ExchangeDateLookupService extends AbstractCoreLookupService implements IExchangeDateLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    // Without a null call, a Date key and a Uid master the query cannot be bound, so an empty
    // array is returned.
    if (call == null || !(call.getKey() instanceof Date) || !(call.getMaster() instanceof Uid)) {
      return LookupRow.EMPTY_ARRAY;
    }

    CoreBinds binds = new CoreBinds();
    // @formatter:off
    BigDecimal exchangeRate = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(BigDecimal.class,
        QL.select("exchangeRate")
        .from("BsiUcCurrency")
        .where(
           eq("currencyDate", binds.setObject(call.getKey(), Date.class)),
           eq("currencyUid", binds.setObject(call.getMaster(), Uid.class))
        )
      )).uniqueResult();
    // @formatter:on
    String codeName = getCodeName(exchangeRate, (Date) call.getKey(), getDateFormatPattern());
    // Exactly one row is returned, even when no rate row matches the key and date.
    return new LookupRow[]{new LookupRow(call.getKey(), codeName)};
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Needs the concrete lookup call type for its max row count, and the master for the currency.
    if (!(call instanceof ExchangeDateLookupCall) || !(call.getMaster() instanceof Uid)) {
      return LookupRow.EMPTY_ARRAY;
    }

    ExchangeDateLookupCall c = (ExchangeDateLookupCall) call;
    CoreBinds binds = new CoreBinds();
    // @formatter:off
    List<Object[]> data = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("currencyDate","exchangeRate")
        .from("BsiUcCurrency")
        .where(eq("currencyUid", binds.setObject(call.getMaster(), Uid.class)))
     ))
        .setMaxResults(getQueryMaxResults(c.getMaxRowCount()))
        .list();
    // @formatter:on

    sortData(data, 0);

    // The pattern is built only when text was typed; with no text every fetched row is returned.
    Pattern pattern = null;
    if (StringUtility.hasText(c.getText())) {
      pattern = LocalLookupCall.createLowerCaseSearchPattern(c.getText());
    }
    String dateFormatPattern = getDateFormatPattern();
    List<LookupRow> lookupRows = new ArrayList<LookupRow>();
    for (Object[] row : data) {
      String codeName = getCodeName((BigDecimal) row[1], (Date) row[0], dateFormatPattern);

      // filter values according to the given search pattern (if given)
      if (pattern != null && (codeName == null || !pattern.matcher(codeName.toLowerCase()).matches())) {
        continue;
      }

      lookupRows.add(new LookupRow(row[0], codeName));
    }

    return lookupRows.toArray(new LookupRow[lookupRows.size()]);
  }

  /**
   * Builds the display text by joining the formatted rate and the formatted date with ": ".
   */
  protected String getCodeName(BigDecimal exchangeRate, Date exchangeDate, String datePattern) {
    String pattern = getDateFormatPattern();
    return StringUtility.join(": ", new Object[]{NumberUtility.format(exchangeRate), DateUtility.format(exchangeDate, pattern)});
  }

  /**
   * Takes the default locale's long date pattern and replaces the full month name "MMMM" with the
   * short form "MMM", so a pattern "MMMM d, y" becomes "MMM d, y".
   */
  protected String getDateFormatPattern() {
    SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG);
    return dateFormat.toPattern().replace("MMMM", "MMM");
  }
}
