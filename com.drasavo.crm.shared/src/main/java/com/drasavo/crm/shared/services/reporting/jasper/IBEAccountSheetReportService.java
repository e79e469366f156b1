/*
 * Jasper report service extension whose data source is passed in as an untyped Object.
 */
package com.drasavo.crm.shared.services.reporting.jasper;

import com.drasavo.scout.reporting.jasper.shared.services.IJasperReportService;

public interface IBEAccountSheetReportService extends IJasperReportService {

  void setResultSet(Object ds);
}
