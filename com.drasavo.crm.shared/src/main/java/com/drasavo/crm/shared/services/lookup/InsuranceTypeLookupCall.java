/*
 * Lookup call that routes its queries to IInsuranceTypeLookupService and carries two optional Long
 * filters, a code type and an insurance type reason group id. Callers set them before running the
 * call, and the service reads them back through the getters. Both filters can be set on their own,
 * and each stays null until it is set.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class InsuranceTypeLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(InsuranceTypeLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setCodeType is called; the value is passed on unchanged.
   */
  private Long m_codeType;
  /**
   * Null until it is set; held as given, with no check on its range.
   */
  private Long m_insuranceTypeReasonGroupId;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IInsuranceTypeLookupService.class;
  }

  public Long getCodeType() {
    return m_codeType;
  }

  public void setCodeType(Long codeType) {
    m_codeType = codeType;
  }

  public Long getInsuranceTypeReasonGroupId() {
    return m_insuranceTypeReasonGroupId;
  }

  public void setInsuranceTypeReasonGroupId(Long insuranceTypeReasonGroupId) {
    m_insuranceTypeReasonGroupId = insuranceTypeReasonGroupId;
  }

}
