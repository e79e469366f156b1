/*
 * RRSStepData specialised for RRSResultStepFormData that also exposes an int definition number;
 * JAXB can marshal it as a document root.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs.RRSResultStepFormData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RRSResultStepData extends RRSStepData<RRSResultStepFormData> {

  private static final long serialVersionUID = 1L;
  public static final int DEFINITION_NR = 756406;
}
