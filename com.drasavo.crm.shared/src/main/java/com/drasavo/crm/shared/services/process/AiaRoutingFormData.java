/*
 * Holds four routing criteria as value-field holders: process, product line and product type as
 * Strings, and team as a Long. Each getter fetches its holder through the inherited
 * getFieldByClass. The class has no bean properties of its own.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class AiaRoutingFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	// Sort: 1 Getter 2 Field-Class

	public Process getProcess() {
		return getFieldByClass(Process.class);
	}

	public ProductLine getProductLine() {
		return getFieldByClass(ProductLine.class);
	}

	public ProductType getProductType() {
		return getFieldByClass(ProductType.class);
	}

	public Team getTeam() {
		return getFieldByClass(Team.class);
	}

	/**
	 * This inner class is named Process, so inside this file the simple name refers to it and not
	 * to java.lang.Process.
	 */
	public class Process extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class ProductLine extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class ProductType extends AbstractValueFieldData<String> {

		private static final long serialVersionUID = 1L;
	}

	public class Team extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;
	}
}
