package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the email account lookup (implemented by EmailAccountLookupService).
 */
public interface IEmailAccountLookupService extends ILookupService {
}
