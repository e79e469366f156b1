/*
 * Lookup call that getConfiguredService binds to IPersonTitleProposalLookupService, carrying an
 * array of language Uids set through setLanguageUids.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonTitleProposalLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonTitleProposalLookupService.class;
  }

  /**
   * Null until set; the setter stores the given array without copying, so changes the caller makes
   * afterwards are visible here.
   */
  private Uid[] m_languageUids;

  public Uid[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Uid[] languageUids) {
    m_languageUids = languageUids;
  }
}
