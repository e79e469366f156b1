/*
 * Backs the business status code form on the server: it prepares, creates, loads and stores a
 * code. The common code fields go to ICodeBaseService, the business type uids the status depends
 * on go to IDependentCodeBaseService, and the primary process id goes to a BsiUcBusinessStatus JPA
 * entity keyed by the same uid as the code. prepareCreate either copies a template through this
 * class's own load or uses the generic preparation. Both create and store tell the generic service
 * not to reload the code type; create reloads it at the end, and store leaves that to its caller.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.business.BsiUcBusinessStatus;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.configuration.code.dependent.IDependentCodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormParam;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessStatusCodeBaseService extends AbstractService implements IBusinessStatusCodeBaseService {

  @Override
  public void prepareCreate(BusinessStatusCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    // With a template uid, the form is filled by this class's load, so the template's dependencies
    // and primary process id are copied along with the common fields.
    if (param.getTemplateCodeUid() != null) {
      // copy from template code
      BusinessStatusCodeFormParam loadParam = DomainRegistry.newFormParam(BusinessStatusCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      // nullify codeUid and childUid
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    // The reload is held back here so that it happens once, at the end, after the dependencies and
    // the status entity are written.
    SERVICES.getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    // This relies on the generic create having put the new code uid into formData; it must run
    // after the line above.
    SERVICES.getService(IDependentCodeBaseService.class).storeDependingOn(formData.getCodeUid(), formData.getDependingOn().getValue());

    // The new entity shares the code's uid as its key, which gives a one-to-one link that load and
    // store look up by.
    BsiUcBusinessStatus ucBusinessStatus = ServerDomainRegistry.newJPAEntity(BsiUcBusinessStatus.class);
    ucBusinessStatus.setKey(formData.getCodeUid());
    ucBusinessStatus.setPrimaryProcessId(formData.getPrimaryProcessId().getValue());
    JPA.persist(ucBusinessStatus);

    CODES.reloadCodeType(BusinessStatusCodeType.class);
  }

  @Override
  public void load(BusinessStatusCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    SERVICES.getService(ICodeBaseService.class).load(param, formData);

    Uid[] businessTypes = SERVICES.getService(IDependentCodeBaseService.class).loadDependingOn(formData.getCodeUid());
    formData.getDependingOn().setValue(businessTypes);

    // The status row is read with the requested key, which is the code uid; only its primary
    // process id is copied into the form.
    BsiUcBusinessStatus ucBusinessStatus = JPA.get(BsiUcBusinessStatus.class, param.getKey());
    formData.getPrimaryProcessId().setValue(ucBusinessStatus.getPrimaryProcessId());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    BusinessStatusCodeFormData formData = (BusinessStatusCodeFormData) abstractFormData;
    // No code type reload happens here; BusinessStatusCodeProcessService.store reloads after
    // calling this.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    SERVICES.getService(IDependentCodeBaseService.class).storeDependingOn(formData.getCodeUid(), formData.getDependingOn().getValue());

    // The entity returned by JPA.get is changed in place, and no persist call is made for it.
    BsiUcBusinessStatus ucBusinessStatus = JPA.get(BsiUcBusinessStatus.class, formData.getCodeUid());
    ucBusinessStatus.setPrimaryProcessId(formData.getPrimaryProcessId().getValue());
  }
}
