package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.service.IService;

public interface IMarketingPageService extends IService {
}
