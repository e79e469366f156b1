/*
 * Guards a store of deletion-deadline form data: the permission check for the current partition
 * runs first, and only when it passes is the data handed to the base service.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.process.pcase.ExtendDeletionDeadlinePermission;
import com.drasavo.crm.shared.core.process.pcase.IExtendDeletionDeadlineProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ExtendDeletionDeadlineProcessService extends AbstractService implements IExtendDeletionDeadlineProcessService {

  /**
   * business methods
   */
  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new ExtendDeletionDeadlinePermission(PartitionUid.get()))) {
      // A failed check ends the call here with a VetoException carrying a translated message, so
      // nothing is written.
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(IExtendDeletionDeadlineBaseService.class).store(formData);

    // The same instance that came in is returned. Whatever the base service's store returns is
    // discarded, so changes reach the caller only if made on this formData object.
    return formData;
  }
}
