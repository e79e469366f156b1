/*
 * Extends the attribute code base operations with a "depending on" list of code uids for dependent
 * attribute codes. Each method first runs the plain attribute step and then reads or writes the
 * dependencies through IDependentCodeBaseService, keyed by the form's code uid. Create and load go
 * through IAttributeCodeBaseService, while store goes through IAttributeCodeProcessService.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.server.core.configuration.code.dependent.IDependentCodeBaseService;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AttributeDependentCodeBaseService extends AbstractService implements IAttributeDependentCodeBaseService {

  @Override
  public void prepareCreate(AttributeDependentCodeFormParam formParam, AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(IAttributeCodeBaseService.class).prepareCreate(formParam, formData);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    AttributeDependentCodeFormData attributeDependentCodeFormData = (AttributeDependentCodeFormData) formData;
    // The attribute create must run first, because the dependency write below uses the code uid
    // taken from the form data after it.
    SERVICES.getService(IAttributeCodeBaseService.class).create(attributeDependentCodeFormData);
    SERVICES.getService(IDependentCodeBaseService.class).storeDependingOn(attributeDependentCodeFormData.getCodeUid(), attributeDependentCodeFormData.getDependingOn().getValue());
  }

  @Override
  public void load(AttributeDependentCodeFormParam formParam, AbstractFormData formData) throws ProcessingException {
    AttributeDependentCodeFormData attributeDependentCodeFormData = (AttributeDependentCodeFormData) formData;
    // The base load fills the code uid that the dependency lookup is keyed on, so these two steps
    // cannot be swapped.
    SERVICES.getService(IAttributeCodeBaseService.class).load(formParam, attributeDependentCodeFormData);
    Uid[] loadDependingOn = SERVICES.getService(IDependentCodeBaseService.class).loadDependingOn(attributeDependentCodeFormData.getCodeUid());
    attributeDependentCodeFormData.getDependingOn().setValue(loadDependingOn);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    AttributeDependentCodeFormData attributeDependentCodeFormData = (AttributeDependentCodeFormData) formData;
    // Going through the process service means the UpdateCodePermission check and the code type
    // reload apply to this store, unlike create and load here.
    SERVICES.getService(IAttributeCodeProcessService.class).store(attributeDependentCodeFormData);
    // The dependencies are written after the attribute store; a veto or failure there throws
    // before this line runs.
    SERVICES.getService(IDependentCodeBaseService.class).storeDependingOn(attributeDependentCodeFormData.getCodeUid(), attributeDependentCodeFormData.getDependingOn().getValue());
  }

}
