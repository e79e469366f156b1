package com.drasavo.crm.shared.core.processframe;

import org.eclipse.scout.service.IService;

public interface ICaseFramePageService extends IService {
}
