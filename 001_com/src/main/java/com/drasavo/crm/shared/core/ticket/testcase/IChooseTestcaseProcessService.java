package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.service.IService;

public interface IChooseTestcaseProcessService extends IService {
}
