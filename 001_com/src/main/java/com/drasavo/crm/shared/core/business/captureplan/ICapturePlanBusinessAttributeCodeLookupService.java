package com.drasavo.crm.shared.core.business.captureplan;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICapturePlanBusinessAttributeCodeLookupService extends ILookupService {
}
