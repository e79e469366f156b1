/*
 * Carries a template string and three two-dimensional Object arrays, for document variables,
 * document bookmarks and history, as plain properties of a form-data object; none of them is a
 * field-data entry.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketReportData extends AbstractFormData {
	private static IScoutLogger logger = ScoutLogManager.getLogger(TicketReportData.class);
	private static final long serialVersionUID = 1L;

	/**
	 * The setters keep the array reference they are given and the getters return that same
	 * reference, so changes a caller makes to an array after setting it show up here. All four
	 * properties stay null until set.
	 */
	private String m_template;
	private Object[][] m_docVariables;
	private Object[][] m_docBookmarks;
	private Object[][] m_history;
	

	public TicketReportData() {
	}

	public String getTemplate() {
		return m_template;
	}

	public void setTemplate(String template) {
		this.m_template = template;
	}

	public Object[][] getDocVariables() {
		return m_docVariables;
	}

	public void setDocVariables(Object[][] docVariables) {
		this.m_docVariables = docVariables;
	}

	public Object[][] getDocBookmarks() {
		return m_docBookmarks;
	}

	public void setDocBookmarks(Object[][] docBookmarks) {
		this.m_docBookmarks = docBookmarks;
	}

	public Object[][] getHistory() {
		return m_history;
	}

	public void setHistory(Object[][] history) {
		this.m_history = history;
	}
}
