/*
 * Holds the inputs for a target-plan report document: a template string, document variables and
 * bookmarks, and row grids for red flags, key persons and analysis, all stored as Object[][]. Each
 * setter keeps the array reference it is given without copying, so later changes to that array
 * show through the getter.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPlanReportData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(TargetPlanReportData.class);
	
	private static final long serialVersionUID = 1L;

	private String m_template;
	public String getTemplate() {
		return m_template;
	}
	public void setTemplate(String template) {
		m_template = template;
	}

	private Object[][] m_docVariables;
	public Object[][] getDocVariables() {
		return m_docVariables;
	}
	public void setDocVariables(Object[][] variables) {
		m_docVariables = variables;
	}

	private Object[][] m_docBookmarks;
	public Object[][] getDocBookmarks() {
		return m_docBookmarks;
	}
	public void setDocBookmarks(Object[][] bookmarks) {
		m_docBookmarks = bookmarks;
	}

	/*
	 * red flags
	 */
	Object[][] m_redFlagTable = null;

	public Object[][] getRedFlagTable() {
		return m_redFlagTable;
	}
	public void setRedFlagTable(Object[][] redFlagTable) {
		this.m_redFlagTable = redFlagTable;
	}

	/**
	 * The table fields are package-private and start as null, so code in this package can read or
	 * set them without the accessors.
	 */
	Object[][] m_keyPersonsTable = null;

	public Object[][] getKeyPersonsTable() {
		return m_keyPersonsTable;
	}
	public void setKeyPersonsTable(Object[][] keyPersonsTable) {
		this.m_keyPersonsTable = keyPersonsTable;
	}

	Object[][] m_analysisTable = null;

	public Object[][] getAnalysisTable() {
		return m_analysisTable;
	}
	public void setAnalysisTable(Object[][] analysisTable) {
		this.m_analysisTable = analysisTable;
	}


}
