/*
 * Entry point for the attribute code activation form, delegating all persistence to
 * IAttributeActivateCodeBaseService. load creates a fresh AttributeActivateCodeFormData and lets
 * the base service fill it. store first keeps only the code uids the caller holds
 * UpdateAttributeConfigurationPermission for, then hands the reduced form data to the base
 * service.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeActivateCodeFormData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeActivateCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeActivateCodeProcessService;
import com.drasavo.crm.shared.core.configuration.attribute.UpdateAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AttributeActivateCodeProcessService extends AbstractService implements IAttributeActivateCodeProcessService {

  @Override
  public AbstractFormData load(AttributeActivateCodeFormParam param) throws ProcessingException {
    AttributeActivateCodeFormData formData = DomainRegistry.newFormData(AttributeActivateCodeFormData.class);
    SERVICES.getService(IAttributeActivateCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    ActivateCodeFormData activateCodeFormData = (ActivateCodeFormData) formData;

    AttributeActivateCodeFormData result = DomainRegistry.newFormData(AttributeActivateCodeFormData.class);

    // With no uids, a new empty form data is returned instead of the input, and nothing is stored.
    if (activateCodeFormData.getCodeUids() == null || activateCodeFormData.getCodeUids().length == 0) {
      return result;
    }

    List<Uid> result2 = new ArrayList<Uid>();

    for (Uid uid : activateCodeFormData.getCodeUids()) {
      // Uids failing the permission check are dropped silently instead of raising an access error.
      // For uids a, b and c where only b passes, just b is stored.
      if (CoreAccess.check(new UpdateAttributeConfigurationPermission(uid))) {
        result2.add(uid);
      }
    }

    // The filtered array replaces the input's uids, so the caller's object is changed and
    // returned. If every uid was filtered out, the base service finds an empty array and skips the
    // store.
    activateCodeFormData.setCodeUids(result2.toArray(new Uid[0]));

    SERVICES.getService(IAttributeActivateCodeBaseService.class).store(activateCodeFormData);
    return activateCodeFormData;
  }
}
