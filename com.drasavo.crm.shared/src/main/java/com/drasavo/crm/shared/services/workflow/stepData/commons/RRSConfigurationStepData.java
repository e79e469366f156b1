/*
 * RRSStepData specialised for RRSConfigurationStepFormData, inheriting its inquiry parameters,
 * score and details; @XmlRootElement makes it marshallable as a JAXB document root.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs.RRSConfigurationStepFormData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RRSConfigurationStepData extends RRSStepData<RRSConfigurationStepFormData>{

	private static final long serialVersionUID = 1L;

}
