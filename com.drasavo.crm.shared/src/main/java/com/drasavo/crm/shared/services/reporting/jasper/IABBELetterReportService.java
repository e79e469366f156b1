/*
 * Jasper report service extension configured by setters: the report type (one of the nested enum's
 * values AB or BE), the recipient number and the language locale.
 */
package com.drasavo.crm.shared.services.reporting.jasper;

import com.drasavo.scout.reporting.jasper.shared.services.IJasperReportService;

import java.util.Locale;

public interface IABBELetterReportService extends IJasperReportService {

  void setReportType(ABBE type);

  void setRecipientNr(Long recipientNr);

  void setLangLocale(Locale locale);

  enum ABBE {
    AB,
    BE
  }
}
