/*
 * Carries a pair of Long values as ordered field data: the OldProject entry first and the
 * NewProject entry second.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergeProjectFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MergeProjectFormData.class);

	private static final long serialVersionUID = 1L;

	public MergeProjectFormData() {
	}

	public OldProject getOldProject() {
		return getFieldByClass(OldProject.class);
	}

	public NewProject getNewProject() {
		return getFieldByClass(NewProject.class);
	}

	@Order(10)
	public class OldProject extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class NewProject extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

}
