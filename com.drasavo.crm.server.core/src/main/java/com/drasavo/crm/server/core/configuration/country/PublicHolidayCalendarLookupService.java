/*
 * Serves the holiday entries of one country as lookup rows. Each row's key is the entry's id
 * attribute, and its text is the entry's text in the session language followed by its stored date.
 * Every lookup builds the full list through getDataByAllInternal, which reads the country's XML
 * through the process and base services. Key and text lookups then filter that list in memory. The
 * read-code permission check lives in getDataByAll, which the text lookup goes through; the key
 * lookup calls the internal method directly.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarLookupService;
import com.drasavo.crm.shared.core.configuration.country.IPublicHolidayCalendarProcessService;
import com.drasavo.crm.shared.core.configuration.country.PublicHolidayCalendarLookupCall;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.SERVICES;

public class PublicHolidayCalendarLookupService extends AbstractCoreLookupService implements IPublicHolidayCalendarLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    List<LookupRow> filteredLookupRows = new ArrayList<>();
    // Keeps the rows whose key equals the call's key and returns an empty array, never null, when
    // none match.
    LookupRow[] allLookupRows = getDataByAllInternal(call);
    if (allLookupRows != null) {
      for (LookupRow lookupRow : allLookupRows) {
        if (CompareUtility.equals(call.getKey(), lookupRow.getKey())) {
          filteredLookupRows.add(lookupRow);
        }
      }
    }
    return filteredLookupRows.toArray(new LookupRow[0]);
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    // Rejects callers who lack read-code permission in the current partition before any file is
    // read.
    if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return getDataByAllInternal(call);
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Asterisks are removed and the text is split on spaces; for example, "new yea*" gives the
    // tokens "new" and "yea". A row matches only if its text contains every token, ignoring case,
    // so an empty search text matches all rows.
    String[] tokens = StringUtility.tokenize(StringUtility.emptyIfNull(call.getText()).replace("*", ""), ' ');
    List<LookupRow> filteredLookupRows = new ArrayList<>();
    LookupRow[] allLookupRows = getDataByAll(call);
    if (allLookupRows != null) {
      for (LookupRow lookupRow : allLookupRows) {
        // The row text is never null here, because getDataByAllInternal always builds it from a
        // buffer.
        String text = lookupRow.getText().toLowerCase(LocaleThreadLocal.get());
        boolean match = true;
        for (String token : tokens) {
          if (!text.contains(token.toLowerCase(LocaleThreadLocal.get()))) {
            match = false;
            break;
          }
        }
        if (match) {
          filteredLookupRows.add(lookupRow);
        }
      }
    }
    return filteredLookupRows.toArray(new LookupRow[0]);
  }

  protected LookupRow[] getDataByAllInternal(LookupCall call) throws ProcessingException {
    List<LookupRow> result = new ArrayList<>();
    // The call must be a PublicHolidayCalendarLookupCall, because the country code comes from it;
    // any other call type throws a ClassCastException.
    PublicHolidayCalendarLookupCall holidayCall = (PublicHolidayCalendarLookupCall) call;
    String isoCountryCode = holidayCall.getIsoCountryCode();
    RemoteFile rf = SERVICES.getService(IPublicHolidayCalendarProcessService.class).getHolidayFileForISOCountryCode(isoCountryCode);
    SimpleXmlElement xml = SERVICES.getService(IPublicHolidayCalendarBaseService.class).getXMLfromRemoteFile(rf);
    for (SimpleXmlElement elem : xml.getChildren("holiday")) {
      String languageIsoCode = SERVICES.getService(IPublicHolidayCalendarProcessService.class).getSessionLanguageIsoCode();
      Object id = elem.getAttribute("id");
      StringBuffer text = new StringBuffer();
      // A missing text attribute for the session language adds an empty string rather than "null".
      text.append(StringUtility.emptyIfNull(elem.getStringAttribute("text_" + languageIsoCode)));
      // The date is the raw stored attribute, so yearly entries show year 0000 in the lookup text.
      text.append(StringUtility.box(" (", StringUtility.nvl(elem.getAttribute("date"), null), ")"));

      result.add(new LookupRow(id, text.toString()));
    }
    return result.toArray(new LookupRow[0]);
  }
}
