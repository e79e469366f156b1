/*
 * Carries a single boxed virtual team number as a bean property marked @BsiCaseBeanProperty; it
 * reads as null until setVirtualTeamNr is called.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseVirtualTeamFormData extends AbstractFormData{

  private static final long serialVersionUID = 1L;

  private Long m_virtualTeamNr;

  @BsiCaseBeanProperty
  public Long getVirtualTeamNr() {
    return m_virtualTeamNr;
  }

  @BsiCaseBeanProperty
  public void setVirtualTeamNr(Long virtualTeamNr) {
    m_virtualTeamNr = virtualTeamNr;
  }

}
