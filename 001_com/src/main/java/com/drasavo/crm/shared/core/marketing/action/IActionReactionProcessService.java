package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.service.IService;

public interface IActionReactionProcessService extends IService {
}
