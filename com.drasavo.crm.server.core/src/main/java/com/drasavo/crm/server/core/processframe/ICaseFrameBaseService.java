/*
 * Declares a server service that builds a display text for whoever is responsible for a given case
 * frame.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import org.eclipse.scout.service.IService;

/**
 * Service Interface for server services
 */
public interface ICaseFrameBaseService extends IService {

  public String getResponsibleDisplayText(CaseFrameKey key);

}
