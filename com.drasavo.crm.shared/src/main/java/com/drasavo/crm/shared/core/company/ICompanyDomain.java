/*
 * Domain contract that formats company name parts, from varargs or name box data, as single- or
 * multi-line text.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared part of the Company domain.
 */
public interface ICompanyDomain extends IDomain {
  String getCompanyNameMultiLined(String... names);

  String getCompanyNameSingleLined(String... names);

  String getCompanyNameSingleLined(AbstractCompanyNameBoxData companyNameBoxData);
}
