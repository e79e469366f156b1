/*
 * Adds server-side name formatting to the shared company domain. A single-line name can be built
 * from a BsiCompany_aliased or a BsiImportData_aliased record, while a multi-line name can be
 * built only from a BsiCompany_aliased. Each method also takes CoreBinds.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;
import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.company.ICompanyDomain;

public interface ICompanyServerDomain extends ICompanyDomain, IServerDomain {

  String getCompanyNameSingleLined(BsiCompany_aliased company, CoreBinds binds);

  String getCompanyNameSingleLined(BsiImportData_aliased bsiImportData, CoreBinds binds);

  String getCompanyNameMultiLined(BsiCompany_aliased company, CoreBinds binds);
}
