/*
 * Step data for a topic-selection step that carries ChooseTopicStepFormData, identified by
 * definition number 756571 and usable as a JAXB root element.
 */
package com.drasavo.crm.shared.services.workflow.flexdmckundenanfragen;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.ChooseTopicStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.AbstractZalvovioWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal and unmarshal this class as a top-level XML element, not only nested inside
 * another type.
 */
@XmlRootElement
public class ChooseTopicStepData extends AbstractZalvovioWorkflowStepData<ChooseTopicStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 756571;

}
