/*
 * Binds the shared process-frame server adapter logic to business keys, adding no behaviour of its
 * own.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.server.core.processframe.AbstractProcessFrameServerDomainAdapter;
import com.drasavo.crm.shared.core.business.BusinessKey;

public class BusinessProcessFrameServerDomainAdapter extends AbstractProcessFrameServerDomainAdapter<BusinessKey> {
}
