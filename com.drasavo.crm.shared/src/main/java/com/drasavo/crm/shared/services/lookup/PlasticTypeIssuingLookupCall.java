/*
 * Binds an issuing lookup to the plastic type service, inheriting everything else from
 * AbstractIssuingLookupCall.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class PlasticTypeIssuingLookupCall extends AbstractIssuingLookupCall {

	private static final long serialVersionUID = 1L;

	@Override
	public Class<? extends ILookupService> getConfiguredService() {
		return IPlasticTypeIssuingLookupService.class;
	}

}
