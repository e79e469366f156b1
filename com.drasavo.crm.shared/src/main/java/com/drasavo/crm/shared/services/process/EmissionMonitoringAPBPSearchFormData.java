/*
 * Holds the single search criterion of an emission monitoring query, the AffinityBrandingPartner
 * value as a Long. getAffinityBrandingPartner returns the inner field data instance that stores
 * it, and the value stays null until set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmissionMonitoringAPBPSearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmissionMonitoringAPBPSearchFormData() {
		super();
	}

	public AffinityBrandingPartner getAffinityBrandingPartner() {
		return getFieldByClass(AffinityBrandingPartner.class);
	}

	public class AffinityBrandingPartner extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}
}
