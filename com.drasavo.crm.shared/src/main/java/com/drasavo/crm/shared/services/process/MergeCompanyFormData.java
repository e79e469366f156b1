/*
 * Carries a pair of Long values as ordered field data: the OldCompany entry first and the
 * NewCompany entry second.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergeCompanyFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MergeCompanyFormData.class);

	private static final long serialVersionUID = 1L;

	public MergeCompanyFormData() {
	}

	public OldCompany getOldCompany() {
		return getFieldByClass(OldCompany.class);
	}

	public NewCompany getNewCompany() {
		return getFieldByClass(NewCompany.class);
	}

	@Order(10)
	public class OldCompany extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class NewCompany extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

}
