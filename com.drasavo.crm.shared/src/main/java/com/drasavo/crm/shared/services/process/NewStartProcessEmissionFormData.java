/*
 * Pairs a visit number bean property with an IndexingInformation group. getIndexingInformation()
 * looks that group up by class, just as value fields are looked up.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class NewStartProcessEmissionFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private Long m_visitNr;

  @BsiCaseBeanProperty
  public Long getVisitNr() {
    return m_visitNr;
  }

  @BsiCaseBeanProperty
  public void setVisitNr(Long visitNr) {
    this.m_visitNr = visitNr;
  }

  public IndexingInformation getIndexingInformation() {
    return getFieldByClass(IndexingInformation.class);
  }

  /**
   * Declares no fields of its own, so its content is exactly what
   * AbstractIndexingInformationGroupBoxData defines.
   */
  public class IndexingInformation extends AbstractIndexingInformationGroupBoxData {

    private static final long serialVersionUID = 1L;
  }
}
