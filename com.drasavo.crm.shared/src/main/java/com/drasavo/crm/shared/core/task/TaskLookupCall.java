/*
 * Lookup call whose rows come from the service registered for ITaskLookupService. Besides the
 * standard lookup call state it carries restrictions by red flag, company, business and task keys
 * to leave out, which travel with the call to that service.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TaskLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Scout resolves the lookup service from this interface type when the call is executed.
    return ITaskLookupService.class;
  }

  /**
   * red flag of a capture plan or of a target plan the tasks are restricted to
   */
  private IDomainKey m_redFlagKey;

  /**
   * Typed as IDomainKey, not a specific key class, so any domain key can be stored here.
   */
  public IDomainKey getRedFlagKey() {
    return m_redFlagKey;
  }

  public void setRedFlagKey(IDomainKey redFlagKey) {
    m_redFlagKey = redFlagKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  /**
   * Keys of tasks to leave out; the setter stores the array as given, not a copy.
   */
  private TaskKey[] m_ignoreTaskKeys;

  public TaskKey[] getIgnoreTaskKeys() {
    return m_ignoreTaskKeys;
  }

  public void setIgnoreTaskKeys(TaskKey[] ignoreTaskKeys) {
    m_ignoreTaskKeys = ignoreTaskKeys;
  }
}
