/*
 * Server-side process-frame domain adapter for companies, keyed by CompanyKey, with no added
 * behaviour.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.company.CompanyKey;

public class CompanyProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<CompanyKey> {
}
