/*
 * Form data for a link between process steps, holding a navigation link and an order-by value as
 * two Long holders fetched by inner class through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ProcessStepLinkFormData extends AbstractFormData {

	private static final long serialVersionUID = 1L;

	public NavigationLink getNavigationLink() {
		return getFieldByClass(NavigationLink.class);
	}

	public OrderBy getOrderBy() {
		return getFieldByClass(OrderBy.class);
	}

	public class NavigationLink extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

	public class OrderBy extends AbstractValueFieldData<Long> {

		private static final long serialVersionUID = 1L;

	}

}
