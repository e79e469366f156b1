package com.drasavo.crm.shared.core.marketing.channel;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IDefaultOptInLookupService extends ILookupService {
}
