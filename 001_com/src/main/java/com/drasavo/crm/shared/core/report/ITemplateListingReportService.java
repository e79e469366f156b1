package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.service.IService;

public interface ITemplateListingReportService extends IService {
}
