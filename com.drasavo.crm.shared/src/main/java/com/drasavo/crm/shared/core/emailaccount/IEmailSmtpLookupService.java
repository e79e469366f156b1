package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service of the email smtp lookup (implemented by EmailSmtpLookupService).
 */
public interface IEmailSmtpLookupService extends ILookupService {
}
