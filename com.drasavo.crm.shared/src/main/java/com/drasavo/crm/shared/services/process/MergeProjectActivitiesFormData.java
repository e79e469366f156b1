/*
 * Carries a Long project number as a plain property, along with a pair of ordered Long field data
 * entries: the OldProjectActivity entry first and the NewProjectActivity entry second.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergeProjectActivitiesFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MergeProjectActivitiesFormData.class);

	private static final long serialVersionUID = 1L;

	/**
	 * A plain Long outside the field map. getFieldByClass never returns it, so it is set only
	 * through setProjectNr and stays null until then.
	 */
	private Long m_projectNr;

	public MergeProjectActivitiesFormData() {
	}

	public Long getProjectNr() {
		return m_projectNr;
	}

	public void setProjectNr(Long m_projectNr) {
		this.m_projectNr = m_projectNr;
	}

	public OldProjectActivity getOldProjectActivity() {
		return getFieldByClass(OldProjectActivity.class);
	}

	public NewProjectActivity getNewProjectActivity() {
		return getFieldByClass(NewProjectActivity.class);
	}

	@Order(10)
	public class OldProjectActivity extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class NewProjectActivity extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

}
