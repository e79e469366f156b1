/*
 * Holds one emission monitoring search criterion, the client as a String, in a Scout form data
 * object. getClient returns the inner field data instance through which the value is read and set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmissionMonitoringClientSearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmissionMonitoringClientSearchFormData() {
		super();
	}

	public Client getClient() {
		return getFieldByClass(Client.class);
	}

	public class Client extends AbstractValueFieldData<String> {
		private static final long serialVersionUID = 1L;
	}
}
