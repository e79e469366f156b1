/*
 * Forwards loading and storing of attribute code activation to IActivateCodeBaseService, but only
 * when at least one code uid is given. When storing, it asks that service to reload the code type
 * through the RELOAD_CODE_TYPE instruction.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.IActivateCodeBaseService;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeActivateCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AttributeActivateCodeBaseService extends AbstractService implements IAttributeActivateCodeBaseService {

  @Override
  public void load(AttributeActivateCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    Uid[] uids = param.getCodeUids();
    // Without code uids, formData is returned untouched and the delegate is never called.
    if (uids == null || uids.length == 0) {
      return;
    }
    SERVICES.getService(IActivateCodeBaseService.class).load(param, formData);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    // formData must be an ActivateCodeFormData; any other form data type throws
    // ClassCastException.
    ActivateCodeFormData activateCodeFormData = (ActivateCodeFormData) formData;
    if (activateCodeFormData.getCodeUids() == null || activateCodeFormData.getCodeUids().length == 0) {
      return;
    }
    SERVICES.getService(IActivateCodeBaseService.class).store(activateCodeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
  }
}
