package com.drasavo.crm.shared.core.document;

import org.eclipse.scout.service.IService;

public interface IDocumentPageService extends IService {
}
