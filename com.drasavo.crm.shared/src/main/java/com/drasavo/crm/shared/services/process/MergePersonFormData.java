/*
 * Carries a pair of Long values as ordered field data: the OldPerson entry first and the NewPerson
 * entry second.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MergePersonFormData extends AbstractFormData {

	private static IScoutLogger logger = ScoutLogManager.getLogger(MergePersonFormData.class);

	private static final long serialVersionUID = 1L;

	public MergePersonFormData() {
	}

	public OldPerson getOldPerson() {
		return getFieldByClass(OldPerson.class);
	}

	public NewPerson getNewPerson() {
		return getFieldByClass(NewPerson.class);
	}

	@Order(10)
	public class OldPerson extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

	@Order(20)
	public class NewPerson extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}

}
