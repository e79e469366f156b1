/*
 * Step data for CheckApplicationStepFormData that adds four plain bean properties around Rrs and
 * Gwg values, each stored and returned as given. @XmlRootElement lets JAXB marshal it as a
 * document root, writing each getter/setter pair as an element by default.
 */
package com.drasavo.crm.shared.services.workflow.stepData.commons;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.CheckApplicationStepFormData;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.AbstractZalvovioCRMWorkflowStepData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CheckApplicationStepData extends AbstractZalvovioCRMWorkflowStepData<CheckApplicationStepFormData> {

	private static final long serialVersionUID = 1L;

	public static final long DEFINITION_NR = 710008L;

	/**
	 * Boxed Long, so null stands for no report number yet, unlike the int and boolean fields,
	 * which start at 0 and false.
	 */
	private Long rrsReportNr;
	private int rrsDetailsGeneration;
	private String gwgCheckIndicatorBank;
	private boolean rrsDisplayed;


	/**
	 * Boolean getter named with "is", giving the bean property name rrsDisplayed.
	 */
	public boolean isRrsDisplayed() {
		return rrsDisplayed;
	}

	public void setRrsDisplayed(boolean rrsDisplayed) {
		this.rrsDisplayed = rrsDisplayed;
	}

	public Long getRrsReportNr() {
		return rrsReportNr;
	}

	public void setRrsReportNr(Long rrsReportNr) {
		this.rrsReportNr = rrsReportNr;
	}

	public int getRrsDetailsGeneration() {
		return rrsDetailsGeneration;
	}

	public void setRrsDetailsGeneration(int rrsDetailsGeneration) {
		this.rrsDetailsGeneration = rrsDetailsGeneration;
	}

	public String getGwgCheckIndicatorBank() {
		return gwgCheckIndicatorBank;
	}

	public void setGwgCheckIndicatorBank(String gwgCheckIndicatorBank) {
		this.gwgCheckIndicatorBank = gwgCheckIndicatorBank;
	}
}
