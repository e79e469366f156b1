/*
 * Carries the inputs for a detailed target-plan report: a template, document variables and
 * bookmarks, and contact and task row grids as Object[][]. The setters keep the given array
 * references without copying, and every property stays null until it is set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TargetPlanReportDetailData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(TargetPlanReportDetailData.class);
	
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

	/**
	 * Package-private, so classes in this package can reach both grids directly as well as through
	 * the accessors.
	 */
	Object[][] m_contactsTable = null;
	public Object[][] getContactsTable() {
		return m_contactsTable;
	}
	public void setContactsTable(Object[][] table) {
		this.m_contactsTable = table;
	}

	Object[][] m_tasksTable = null;
	public Object[][] getTasksTable() {
		return m_tasksTable;
	}
	public void setTasksTable(Object[][] table) {
		this.m_tasksTable = table;
	}


}
