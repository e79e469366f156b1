/*
 * Wizard-step form data holding a step uid as a bean property and one String field value,
 * ManualStep, reached through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlRootElement lets JAXB marshal an instance of this class as a top-level XML element.
 */
@XmlRootElement
public class InformationStepWizardFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;
  private Long m_stepUid;

  @BsiCaseBeanProperty
  public Long getStepUid() {
    return m_stepUid;
  }

  @BsiCaseBeanProperty
  public void setStepUid(Long stepUid) {
    this.m_stepUid = stepUid;
  }
  public ManualStep getManualStep() {
    return getFieldByClass(ManualStep.class);
  }

  public class ManualStep extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
