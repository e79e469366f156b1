/*
 * Serializable parameter that names a business role by business key, customer legal entity key and
 * role uid. IBusinessRoleProcessService.load takes one, and remove takes any number of them.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class BusinessRoleFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
  /**
   * Typed by the ILegalEntityKey interface, so the customer can be given as a company key or a
   * person key.
   */
  private ILegalEntityKey m_customerKey;

  public ILegalEntityKey getCustomerKey() {
    return m_customerKey;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public void setCustomerKey(ILegalEntityKey customerKey) {
    m_customerKey = customerKey;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
}
