/*
 * Parameters for loading the advisor table page: the person table page parameters plus a legal
 * entity key, null until set.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.person.AbstractPersonTablePageParam;
import com.drasavo.crm.shared.core.domain.IDomainKey;

public class AdvisorTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;

  private IDomainKey m_legalEntityKey;

  public IDomainKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(IDomainKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }
}
