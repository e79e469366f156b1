/*
 * Provides a remote file service for reaction resources, taking all file handling from
 * RemoteFileService; @Priority(-1) gives it a negative priority, and the constructor only
 * delegates to super.
 */
package com.drasavo.crm.server.core.marketing.portal.internal;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;

/**
 * The {@link ActionReactionFileService} provides access to the reaction resource methods
 */
@Priority(-1)
public class ActionReactionFileService extends RemoteFileService implements IActionReactionFileService {

  public ActionReactionFileService() throws ProcessingException {
    super();
  }

}
