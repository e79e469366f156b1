/*
 * Server entry points for the merge-code form: store checks MergeCodePermission and hands the
 * merge to IMergeCodeBaseService, and handleFieldChange checks the old code as soon as that field
 * changes. Both return the same form data instance they receive.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.IMergeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.MergeCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.MergeCodePermission;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class MergeCodeProcessService extends AbstractService implements IMergeCodeProcessService {

  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    MergeCodeFormData typeSpecificFormData = (MergeCodeFormData) formData;
    // Permission is checked against the old code only; the target code is not checked here.
    if (!CoreAccess.check(new MergeCodePermission(typeSpecificFormData.getOldCode().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    SERVICES.getService(IMergeCodeBaseService.class).merge(typeSpecificFormData);
    return formData;
  }

  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> fieldEvent) throws ProcessingException {
    MergeCodeFormData codeFormData = (MergeCodeFormData) formData;

    //prevent users from merging built-in codes
    if (MergeCodeFormData.OldCode.class.isAssignableFrom(fieldEvent)) {
      // Only a change of the OldCode field triggers this check; a code that cannot be found is
      // refused just like a built-in one, the same rule the merge job applies again.
      BsiUc oldUc = JPA.get(BsiUc.class, (Serializable) codeFormData.getOldCode().getValue());
      if (oldUc == null || oldUc.isBuiltin()) {
        // This VetoException carries no message, unlike the ProtectedCodeMsg veto raised inside
        // the merge job.
        throw new VetoException();
      }
    }
    return formData;
  }
}
