/*
 * Server-side entry point for the knowledge form and related lists. Most methods first check the
 * matching create, read, update or delete permission for the current partition and throw a
 * VetoException if it fails. They then delegate to IKnowledgeBaseService, which does the actual
 * reading and writing. checkUniqueIdentifier, getPersonPosition, getKnowledgeVariableDescriptors
 * and checkKnowledgeValidity check no permission here. load resolves the key from an identifier if
 * needed and optionally takes a semaphore lock before filling the form.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.knowledge.CreateKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.DeleteKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgeProcessService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeFormParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;
import com.drasavo.crm.shared.core.process.knowledge.ReadKnowledgePermission;
import com.drasavo.crm.shared.core.process.knowledge.UpdateKnowledgePermission;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class KnowledgeProcessService extends AbstractService implements IKnowledgeProcessService {

  /**
   * Returns fresh form data prepared by the base service, with the question/answer table already
   * loaded for the given param.
   */
  public AbstractFormData prepareCreate(KnowledgeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(KnowledgeFormData.class);
    SERVICES.getService(IKnowledgeBaseService.class).prepareCreate(param, formData);
    SERVICES.getService(IKnowledgeBaseService.class).loadQuestionAnswerTable(param, formData);
    return formData;
  }

  /**
   * Stores the main knowledge data first, then the question/answer, process and user tables, all
   * from the same form data instance.
   */
  public AbstractFormData create(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (!CoreAccess.check(new CreateKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    SERVICES.getService(IKnowledgeBaseService.class).createKnowledgeData(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeQuestionAnswerTable(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeProcessTable(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeUserTable(formData);

    // The returned form data is a new instance holding only the knowledge key read from the input
    // after all stores ran; no other stored values are copied back.
    KnowledgeFormData retFormData = DomainRegistry.newFormData(KnowledgeFormData.class);
    retFormData.setKnowledgeKey(formData.getKnowledgeKey());
    return retFormData;
  }

  @Override
  public AbstractFormData load(KnowledgeFormParam param) throws ProcessingException {
    KnowledgeKey knowledgeKey = param.getKnowledgeKey();
    String identifier = param.getIdentifier();
    boolean acquireLock = param.isAcquireLock();
    boolean updateHitCount = param.isUpdateHitCount();
    boolean showOnlyActiveCategories = param.isShowOnlyActiveCategories();

    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    KnowledgeFormData formData = DomainRegistry.newFormData(KnowledgeFormData.class);
    BsiKnowledge_aliased knowledge = new BsiKnowledge_aliased("k");
    CoreBinds binds = new CoreBinds();

    // Matches the identifier case-insensitively with ilike and expects at most one entry. If
    // nothing matches, the key stays null.
    if (knowledgeKey == null && StringUtility.hasText(identifier)) {
      BsiKnowledge k = binds
          .applyQueryParameters(
              JPA.createSQL92Query(
                  BsiKnowledge.class,
                  QL
                      .select(knowledge.ALIAS)
                      .from(knowledge.TABLE)
                      .where(
                          QL.ilike(knowledge.identifier, binds.setString(identifier)))))
          .uniqueResult();
      knowledgeKey = k != null ? k.getKey() : null;
    }
    // Reached when there was no key and either no identifier text or no entry matching it.
    if (knowledgeKey == null) { // KnowledgeKey not found
      throw new VetoException(TEXTS.get("KnowledgeEntryNotFound"));
    }

    // The resolved key is written back into param as well as formData, so the loaders below see it
    // even when the caller passed only an identifier.
    param.setKnowledgeKey(knowledgeKey);
    formData.setKnowledgeKey(knowledgeKey);
    // A lock that is already held does not abort the load. The semaphore stays null and the
    // locked-by box is filled from the exception, so the form opens without the lock.
    if (acquireLock) {
      try {
        formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(knowledgeKey));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }
    // updateHitCount is passed only to the main data load, and showOnlyActiveCategories only to
    // the process table load.
    SERVICES.getService(IKnowledgeBaseService.class).loadKnowledgeData(param, formData, updateHitCount);
    SERVICES.getService(IKnowledgeBaseService.class).loadQuestionAnswerTable(param, formData);
    SERVICES.getService(IKnowledgeBaseService.class).loadUserTable(formData);
    SERVICES.getService(IKnowledgeBaseService.class).loadProcessTable(formData, showOnlyActiveCategories);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData inputFormData) throws ProcessingException {
    KnowledgeFormData formData = (KnowledgeFormData) inputFormData;
    if (!CoreAccess.check(new UpdateKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.getService(IKnowledgeBaseService.class).storeKnowledgeData(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeQuestionAnswerTable(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeUserTable(formData);
    SERVICES.getService(IKnowledgeBaseService.class).storeProcessTable(formData);
    return formData;
  }

  /**
   * Checks delete permission once for all keys, then returns the count reported by the base
   * service.
   */
  public int remove(KnowledgeKey... knowledgeKey) throws ProcessingException {
    if (!CoreAccess.check(new DeleteKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }
    return SERVICES.getService(IKnowledgeBaseService.class).remove(knowledgeKey);
  }

  /**
   * Passes 2 and the keywords to loadQuestionTable, while loadQuestionTableForProcess passes 1 and
   * no keywords. Both forward processUid.
   */
  public Object[][] loadQuestionTable(String keywords, Uid processUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.getService(IKnowledgeBaseService.class).loadQuestionTable(2, keywords, processUid);
  }

  public Object[][] loadQuestionTableForProcess(Uid processUid) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.getService(IKnowledgeBaseService.class).loadQuestionTable(1, null, processUid);
  }

  /**
   * No permission check here; the base service's answer is returned unchanged.
   */
  public String checkUniqueIdentifier(KnowledgeKey knowledgeKey, String identifier) throws ProcessingException {
    return SERVICES.getService(IKnowledgeBaseService.class).checkUniqueIdentifier(knowledgeKey, identifier);
  }

  public boolean checkUniqueProcessLeadStoryLink(String primaryProcessId) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    return SERVICES.getService(IKnowledgeBaseService.class).checkUniqueProcessLeadStoryLink(primaryProcessId);
  }

  public String getPersonPosition(PersonKey personKey) throws ProcessingException {
    return SERVICES.getService(IKnowledgeBaseService.class).getPersonPosition(personKey);
  }

  @Override
  public void checkKnowledgeValidity() throws ProcessingException {
    ServerJob j =
        ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("check knowledge validity", new ISuperUserJobFactory.JobRunnableWithProgress() {

      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        SERVICES.getService(IKnowledgeBaseService.class).checkKnowledgeValidity();
        return Status.OK_STATUS;
      }
    });

    // runNow executes the job synchronously, and throwOnError rethrows a failure from the job as
    // an exception to the caller.
    j.runNow(null);
    j.throwOnError();
  }

  /**
   * Loads into the form data passed in and returns that same instance, after a read-permission
   * check.
   */
  public AbstractFormData loadWizardEmbededFormData(AbstractFormData formData, boolean updateHitCount) throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    SERVICES.getService(IKnowledgeBaseService.class).loadWizardEmbededFormData(formData, updateHitCount);
    return formData;
  }

  @Override
  public String[][] getKnowledgeVariableDescriptors(Uid languageUid) throws ProcessingException {
    return SERVICES.getService(IKnowledgeBaseService.class).getKnowledgeVariableDescriptors(languageUid);
  }

  @Override
  public Object[][] loadAllKnowhowTable() throws ProcessingException {
    if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    return SERVICES.getService(IKnowledgeBaseService.class).loadAllKnowhowTable();
  }
}
