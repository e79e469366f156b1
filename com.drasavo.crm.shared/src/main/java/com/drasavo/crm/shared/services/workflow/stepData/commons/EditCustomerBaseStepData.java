package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.EditCustomerBaseStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Step in which the base data of the customer (limits among them) is edited.
 */
@XmlRootElement
public class EditCustomerBaseStepData extends AbstractZalvovioCRMWorkflowStepData<EditCustomerBaseStepFormData> {

  /**
   * Adds nothing to its base class; XmlRootElement lets JAXB marshal an instance as a document on
   * its own.
   */
  private static final long serialVersionUID = 1L;
}
