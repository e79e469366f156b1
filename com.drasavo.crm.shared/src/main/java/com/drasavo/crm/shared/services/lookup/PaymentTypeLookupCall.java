/*
 * Lookup call for payment types, carrying three optional string filters: superproduct id, customer
 * category and client id. Scout serializes the call with these values and hands it to the service
 * registered for IPaymentTypeLookupService. Nothing here requires any filter, so each stays null
 * until its setter is called.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PaymentTypeLookupCall extends LookupCall {

	private static final long serialVersionUID = 1L;
	private String m_superproductId;
	private String m_customerCategory;
	private String m_clientId;

	@Override
	public Class<? extends ILookupService> getConfiguredService() {
		return IPaymentTypeLookupService.class;
	}

	public void setCustomerCategory(String customerCategory) {
		m_customerCategory = customerCategory;
	}

	public String getCustomerCategory() {
		return m_customerCategory;
	}

	public void setSuperproductId(String superproductId) {
		m_superproductId = superproductId;
	}

	public String getSuperproductId() {
		return m_superproductId;
	}

	public void setClientId(String clientId) {
		m_clientId = clientId;
	}

	public String getClientId() {
		return m_clientId;
	}
}
