/*
 * Carries a selected person as two independent bean properties, a Long number and a String number.
 * Neither setter checks or derives one from the other, so callers must keep them consistent.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class VisecaOneOverviewFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_selectedPersonNr;

  private String m_selectedPersonNo;

  @BsiCaseBeanProperty
  public Long getSelectedPersonNr() {
    return m_selectedPersonNr;
  }

  @BsiCaseBeanProperty
  public void setSelectedPersonNr(Long selectedPersonNr) {
    m_selectedPersonNr = selectedPersonNr;
  }

  @BsiCaseBeanProperty
  public String getSelectedPersonNo() {
    return m_selectedPersonNo;
  }

  @BsiCaseBeanProperty
  public void setSelectedPersonNo(String selectedPersonNo) {
    m_selectedPersonNo = selectedPersonNo;
  }
}
