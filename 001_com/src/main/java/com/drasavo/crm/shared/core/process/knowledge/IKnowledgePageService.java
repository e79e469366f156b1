package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.service.IService;

public interface IKnowledgePageService extends IService {
}
