/*
 * Entry points for the move-code form: each checks the update permission for the current
 * partition, then delegates the work to IMoveCodeBaseService.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.IMoveCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.MoveCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.UpdateMoveCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MoveCodeProcessService extends AbstractService implements IMoveCodeProcessService {

  public AbstractFormData load(MoveCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateMoveCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // Creates the form data through DomainRegistry, and the base service fills in the code's text;
    // the base service casts it to MoveCodeFormData.
    AbstractFormData formData = DomainRegistry.newFormData(MoveCodeFormData.class);
    SERVICES.getService(IMoveCodeBaseService.class).load(param, formData);
    return formData;
  }

  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    if (!CoreAccess.check(new UpdateMoveCodePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    // The base service repeats the permission check and does all validation and persistence; the
    // same form data instance is handed back.
    SERVICES.getService(IMoveCodeBaseService.class).store(formData);
    return formData;
  }
}
