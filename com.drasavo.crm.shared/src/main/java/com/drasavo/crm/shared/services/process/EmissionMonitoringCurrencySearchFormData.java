/*
 * Holds one emission monitoring search criterion, the currency as a String, in a Scout form data
 * object. getCurrency returns the inner field data instance that stores the value, which stays
 * null until set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmissionMonitoringCurrencySearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmissionMonitoringCurrencySearchFormData() {
		super();
	}

	public Currency getCurrency() {
		return getFieldByClass(Currency.class);
	}

	public class Currency extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}
}
