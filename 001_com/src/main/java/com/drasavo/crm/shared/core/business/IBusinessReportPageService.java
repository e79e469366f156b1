package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.service.IService;

public interface IBusinessReportPageService extends IService {
}
