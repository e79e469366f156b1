/*
 * Form data carrying a single Long number as a bean property, with no field entries of its own.
 * The value stays null until setDragAndDropSummaryNr is called.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DragAndDropSummaryFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  private Long m_dragAndDropSummaryNr;

  @BsiCaseBeanProperty
  public Long getDragAndDropSummaryNr() {

    return m_dragAndDropSummaryNr;
  }

  @BsiCaseBeanProperty
  public void setDragAndDropSummaryNr(Long dragAndDropSummaryNr) {

    this.m_dragAndDropSummaryNr = dragAndDropSummaryNr;
  }

}
