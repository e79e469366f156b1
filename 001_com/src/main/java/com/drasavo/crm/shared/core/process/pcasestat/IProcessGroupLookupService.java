package com.drasavo.crm.shared.core.process.pcasestat;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IProcessGroupLookupService extends ILookupService {
}
