/*
 * Lookup call whose requests go to ILegalEntityLookupService, carrying two extra filters, company
 * types and ignored keys; both start as null.
 */
package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class LegalEntityLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ILegalEntityLookupService.class;
  }

  private Uid[] m_companyTypes;

  public Uid[] getCompanyTypes() {
    return m_companyTypes;
  }

  /**
   * Keeps the caller's array itself, not a copy, so later edits to that array change what the call
   * carries.
   */
  public void setCompanyTypes(Uid[] companyTypes) {
    m_companyTypes = companyTypes;
  }

  private Object[] m_ignoredKeys;

  public Object[] getIgnoredKeys() {
    return m_ignoredKeys;
  }

  public void setIgnoredKeys(Object[] ignoredKeys) {
    m_ignoredKeys = ignoredKeys;
  }
}
