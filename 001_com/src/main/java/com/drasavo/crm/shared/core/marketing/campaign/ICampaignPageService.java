package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.service.IService;

public interface ICampaignPageService extends IService {
}
