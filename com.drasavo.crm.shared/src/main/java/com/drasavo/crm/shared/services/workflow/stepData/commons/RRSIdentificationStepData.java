/*
 * RRSStepData specialised for RRSIdentificationStepFormData; it adds nothing but a serial version
 * and the @XmlRootElement mark for JAXB.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs.RRSIdentificationStepFormData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RRSIdentificationStepData extends RRSStepData<RRSIdentificationStepFormData> {

	private static final long serialVersionUID = 1L;

}
