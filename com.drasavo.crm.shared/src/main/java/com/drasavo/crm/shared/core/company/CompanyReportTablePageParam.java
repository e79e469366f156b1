/*
 * Field-less serializable parameter passed to ICompanyReportPageService.getCompanyReportTableData.
 */
package com.drasavo.crm.shared.core.company;

import java.io.Serializable;

public class CompanyReportTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
