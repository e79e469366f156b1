package com.drasavo.crm.server.core.marketing.portal.internal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.IRemoteFileService;

/**
 * The {@link IActionReactionFileService} provides access to the reaction resource methods
 */
public interface IActionReactionFileService extends IRemoteFileService {

  /**
   * Adds only this root-path setter to the inherited remote file operations.
   */
  public void setRootPath(String path) throws ProcessingException;
}
