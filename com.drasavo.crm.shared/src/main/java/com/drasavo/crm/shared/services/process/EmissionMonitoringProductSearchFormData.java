/*
 * Holds one emission monitoring search criterion, the product schema as a Long number, in a Scout
 * form data object. getProductSchema returns the inner field data instance through which that
 * value is read and set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmissionMonitoringProductSearchFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public EmissionMonitoringProductSearchFormData() {
		super();
	}

	public ProductSchema getProductSchema() {
		return getFieldByClass(ProductSchema.class);
	}

	public class ProductSchema extends AbstractValueFieldData<Long> {
		private static final long serialVersionUID = 1L;
	}
}
