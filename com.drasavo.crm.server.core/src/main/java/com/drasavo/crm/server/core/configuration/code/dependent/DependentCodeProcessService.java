/*
 * Permission-checked entry points for dependent codes. Each operation checks a code permission,
 * throws a VetoException when access is denied, and otherwise delegates to
 * IDependentCodeBaseService. After a create or store, the code type cache is reloaded and a fresh
 * form data object carrying only the code uid is returned. Rows of a code type can also be loaded
 * together with their dependencies.
 */
package com.drasavo.crm.server.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeRow;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DependentCodeProcessService extends AbstractService implements IDependentCodeProcessService {

  public AbstractFormData prepareCreate(DependentCodeFormParam param) throws ProcessingException {
    // The create permission is checked against the partition uid in the request parameter.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(DependentCodeFormData.class);
    IDependentCodeBaseService service = SERVICES.getService(IDependentCodeBaseService.class);
    service.prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;

    // Here the permission is checked against the owner value in the submitted form data, not
    // against a request parameter.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    IDependentCodeBaseService service = SERVICES.getService(IDependentCodeBaseService.class);
    service.create(formData);
    // Reload code master data (code type cache) automatically after stored a code.
    CODES.reloadCodeType(formData.getCodeTypeClass());

    // The returned form data holds only the code uid, so a caller that needs the other fields must
    // load it again.
    DependentCodeFormData newFormData = DomainRegistry.newFormData(DependentCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(DependentCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Reading is checked against the code's own key.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(DependentCodeFormData.class);
    SERVICES.getService(IDependentCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;

    // Updating is checked against the owner value in the form data, as in create.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    IDependentCodeBaseService service = SERVICES.getService(IDependentCodeBaseService.class);
    service.store(formData);
    // Reload code master data (code type cache) automatically after stored a code.
    CODES.reloadCodeType(formData.getCodeTypeClass());

    DependentCodeFormData newFormData = DomainRegistry.newFormData(DependentCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public <T extends DependentCodeRow> List<T> loadDependentCodes(long codeTypeId, Class<T> codeRowType) throws ProcessingException {
    // Loads the plain rows of the code type, then runs one extra dependency lookup per row and
    // sets the result on that row.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(codeTypeId, codeRowType);
    IDependentCodeBaseService dependentBaseService = SERVICES.getService(IDependentCodeBaseService.class);
    for (T row : codeRows) {
      row.setDependingOn(dependentBaseService.loadDependingOn(row.getKey()));
    }
    return codeRows;
  }
}
