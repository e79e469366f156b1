/*
 * PDF merge service extension configured with a recipient number, an untyped data source object
 * and a language locale.
 */
package com.drasavo.crm.shared.services.reporting.jasper;

import com.drasavo.scout.reporting.jasper.shared.services.IPdfMergeService;

import java.util.Locale;

public interface IBEPdfMergeService extends IPdfMergeService {

  void setRecipientNr(Long recipientNr);

  void setResultSet(Object ds);

  void setLangLocale(Locale locale);
}
