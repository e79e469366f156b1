/*
 * Exposes the template code operations on the server. Each method delegates to
 * ITemplateCodeBaseService, which is looked up through SERVICES on every call. Operations that
 * return form data create an empty instance through DomainRegistry, let the base service fill it
 * in place, and return that same instance. prepareCreate, create, store and deleteTemplate first
 * check a create, update or delete permission for the current partition. The remaining methods
 * pass their arguments straight through with no check here.
 */
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationFormData;
import com.drasavo.crm.shared.core.report.AddressRequirementData;
import com.drasavo.crm.shared.core.report.CreateTemplatePermission;
import com.drasavo.crm.shared.core.report.DeleteTemplatePermission;
import com.drasavo.crm.shared.core.report.DocumentBean;
import com.drasavo.crm.shared.core.report.ITemplateCodeProcessService;
import com.drasavo.crm.shared.core.report.ProcessTemplatesFormData;
import com.drasavo.crm.shared.core.report.TemplateBarFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateSearchBean;
import com.drasavo.crm.shared.core.report.UpdateTemplatePermission;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.eclipse.scout.rt.shared.validate.InputValidation;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The NO_CHECK validation strategy applies to every method of the service, so incoming form data
 * reaches the base service without input validation at this layer.
 */
@InputValidation(IValidationStrategy.NO_CHECK.class)
public class TemplateCodeProcessService extends AbstractService implements ITemplateCodeProcessService {
  @Override
  public AbstractFormData prepareCreate(TemplateCodeFormParam codeFormParam) throws ProcessingException {
    // The permission is bound to the current partition. On failure a VetoException carrying the
    // localized "AuthorizationFailed" text is thrown before any form data is created.
    if (!CoreAccess.check(new CreateTemplatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // The form data comes from DomainRegistry rather than a constructor, and the base service
    // fills it in place, so the returned object is the one built here.
    TemplateCodeFormData codeFormData = DomainRegistry.newFormData(TemplateCodeFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).prepareCreate(codeFormParam, codeFormData);
    return codeFormData;
  }

  @Override
  public AbstractFormData load(TemplateCodeFormParam codeFormParam) throws ProcessingException {
    // Loading performs no permission check in this class.
    TemplateCodeFormData codeFormData = DomainRegistry.newFormData(TemplateCodeFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).load(codeFormParam, codeFormData);
    return codeFormData;
  }

  @Override
  public AbstractFormData create(AbstractFormData codeFormData, ProcessingInstructions pi) throws ProcessingException {
    if (!CoreAccess.check(new CreateTemplatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    // The caller's form data object is returned, as changed by the base service; no new instance
    // is created.
    SERVICES.getService(ITemplateCodeBaseService.class).create(codeFormData, pi);
    return codeFormData;
  }

  @Override
  public AbstractFormData store(AbstractFormData codeFormData, ProcessingInstructions pi) throws ProcessingException {
    // Storing needs the update permission, not the create permission checked by create.
    if (!CoreAccess.check(new UpdateTemplatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(ITemplateCodeBaseService.class).store(codeFormData, pi);
    return codeFormData;
  }

  @Override
  public RemoteFile loadDocument(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException {
    // The fallback flag and the three uids are passed through unchanged.
    return SERVICES.getService(ITemplateCodeBaseService.class).loadDocument(templateUid, partitionUid, languageUid, fallback);
  }

  @Override
  public RemoteFile loadDocumentHtml(Uid templateUid, Uid partitionUid, Uid languageUid, boolean fallback) throws ProcessingException {
    return SERVICES.getService(ITemplateCodeBaseService.class).loadDocumentHtml(templateUid, partitionUid, languageUid, fallback);
  }

  @Override
  public DocumentBean[] loadDocuments(Uid templateUid) throws ProcessingException {
    return SERVICES.getService(ITemplateCodeBaseService.class).loadDocuments(templateUid);
  }

  @Override
  public AbstractFormData loadTemplateBarFormData(TemplateSearchBean templateSearchBean) throws ProcessingException {
    // The declared return type is AbstractFormData, but the instance is always a
    // TemplateBarFormData.
    AbstractFormData formData = DomainRegistry.newFormData(TemplateBarFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).loadTemplateBarFormData(templateSearchBean, formData);
    return formData;
  }

  @Override
  public AbstractFormData loadTemplateSharingFormData(TemplateSearchBean templateSearchBean) throws ProcessingException {
    // Sharing data is returned as a TemplateCodeFormData, the same type used by load.
    TemplateCodeFormData formData = DomainRegistry.newFormData(TemplateCodeFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).loadTemplateSharingFormData(templateSearchBean, formData);
    return formData;
  }

  @Override
  public void deleteTemplate(Uid[] templateUids, boolean acquireLock) throws ProcessingException {
    // The delete permission is checked once for the whole array, then the uids and acquireLock go
    // to the base service together.
    if (!CoreAccess.check(new DeleteTemplatePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("AuthorizationFailed"));
    }
    SERVICES.getService(ITemplateCodeBaseService.class).deleteTemplate(templateUids, acquireLock);
  }

  @Override
  public AddressRequirementData loadAddressRequirementData(Uid templateUid) throws ProcessingException {
    return SERVICES.getService(ITemplateCodeBaseService.class).loadAddressRequirementData(templateUid);
  }

  @Override
  public AbstractFormData loadAssignedProcessTemplates(Uid processUid) throws ProcessingException {
    // The filled instance is a ProcessTemplatesFormData.
    AbstractFormData formData = DomainRegistry.newFormData(ProcessTemplatesFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).loadAssignedProcessTemplates(processUid, formData);
    return formData;
  }

  @Override
  public void assignTemplatesToProcess(String primaryProcessId, Uid... selectedTemplateUids) throws ProcessingException {
    // The template uids are varargs, so a call with no uids passes an empty array; this class
    // makes no permission check here.
    SERVICES.getService(ITemplateCodeBaseService.class).assignTemplatesToProcess(primaryProcessId, selectedTemplateUids);
  }

  @Override
  public AbstractFormData loadAssignedEmailRuleOperationTemplates(Set<Uid> selectedTemplateUids) throws ProcessingException {
    // The filled instance is an EmailRuleOperationFormData built from the given set of template
    // uids.
    AbstractFormData formData = DomainRegistry.newFormData(EmailRuleOperationFormData.class);
    SERVICES.getService(ITemplateCodeBaseService.class).loadAssignedEmailRuleOperationTemplates(selectedTemplateUids, formData);
    return formData;
  }

  @Override
  public void storeDocument(Uid templateUid, DocumentBean documentBean) throws ProcessingException {
    // The document is stored without a permission check in this class.
    SERVICES.getService(ITemplateCodeBaseService.class).storeDocument(templateUid, documentBean);
  }

  @Override
  public String getSubjectFromTemplate(Uid templateUid, Uid partitionUid, Uid languageUid) throws ProcessingException {
    return SERVICES.getService(ITemplateCodeBaseService.class).getSubjectFromTemplate(templateUid, partitionUid, languageUid);
  }
}
