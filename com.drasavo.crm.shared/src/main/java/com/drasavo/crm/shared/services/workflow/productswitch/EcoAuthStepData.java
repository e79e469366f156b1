/*
 * Step data for the product switch workflow's EcoAuth step. It pairs EcoAuthWizardFormData with
 * the CRM step base under definition number 757026 and is marked as a JAXB root element. Beyond
 * the form data, it carries a list of other CRM workflow data objects that callers set and read
 * through plain accessors.
 */
package com.drasavo.crm.shared.services.workflow.productswitch;

import com.drasavo.crm.shared.services.process.EcoAuthWizardFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EcoAuthStepData extends AbstractZalvovioCRMWorkflowStepData<EcoAuthWizardFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 757026L;

  /**
   * The fully qualified name is the same ArrayList type the accessors use. The field is null until
   * set, and the getter returns the stored list itself, so changes a caller makes to it show up in
   * this step.
   */
  private java.util.ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas;

  public ArrayList<AbstractZalvovioCRMWorkflowData> getExternalWorkflowDatas() {
    return externalWorkflowDatas;
  }

  public void setExternalWorkflowDatas(ArrayList<AbstractZalvovioCRMWorkflowData> externalWorkflowDatas) {
    this.externalWorkflowDatas = externalWorkflowDatas;
  }

}
