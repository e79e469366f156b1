/*
 * Server-side process service for communications: it checks permissions and then hands the real
 * reading and writing to ICommunicationBaseService and helper services for reactions, documents,
 * change history and notifications. load gathers the whole form from these services, while store
 * first calls load to keep a snapshot of the old state and then writes each part. semanticCopy
 * builds on load and strips identities so the result can be saved as a new record. Further lookups
 * query communications by subject and dates, by case and channel, and collect participant email
 * addresses.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.document.IDocumentBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep_aliased;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CreateCommunicationPermission;
import com.drasavo.crm.shared.core.communication.DeleteCommunicationPermission;
import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;
import com.drasavo.crm.shared.core.communication.ReadCommunicationPermission;
import com.drasavo.crm.shared.core.communication.UpdateCommunicationPermission;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CommunicationProcessService extends AbstractService implements ICommunicationProcessService {

  /**
   * Only a partition-wide permission check is done here, because there is no record yet to check
   * against; the base service fills the fresh form data from the parameter.
   */
  public AbstractFormData prepareCreate(CommunicationFormParam param) throws ProcessingException {
    if (!CoreAccess.quickCheck(CreateCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    SERVICES.<ICommunicationBaseService> getService(ICommunicationBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formDataOrig) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) formDataOrig;

    // The create permission is checked against the chosen responsible value, so whether a user may
    // register depends on who the record is assigned to.
    if (!CoreAccess.check(new CreateCommunicationPermission(formData.getResponsible().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    SERVICES.<ICommunicationBaseService> getService(ICommunicationBaseService.class).create(formData);

    // The caller gets back a new, mostly empty form data that carries only the new key and the
    // keys of the communications created and deleted during the save, not the whole saved form.
    CommunicationFormData retFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    retFormData.setCommunicationKey(formData.getCommunicationKey());
    retFormData.setKeyStartEndOfCreatedCommunications(formData.getKeyStartEndOfCreatedCommunications());
    retFormData.setKeysOfDeletedCommunications(formData.getKeysOfDeletedCommunications());
    return retFormData;

  }

  @Override
  public AbstractFormData load(CommunicationFormParam param) throws ProcessingException {

    CommunicationKey communicationKey = param.getCommunicationKey();

    if (!CoreAccess.check(new ReadCommunicationPermission(communicationKey))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    // A null key is rejected with a veto instead of loading an empty form.
    if (communicationKey == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    CommunicationFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
    formData.setCommunicationKey(communicationKey);

    // When a lock is requested but the semaphore service vetoes, the form still loads without a
    // lock; the semaphore is cleared and the locked-by box is filled from the veto so the client
    // can show who holds the lock.
    if (param.isAcquireLock()) {
      try {
        formData.setSemaphore(SERVICES.<ISemaphoreBaseService> getService(ISemaphoreBaseService.class).acquire(communicationKey));
      }
      catch (VetoException e) {
        formData.setSemaphore(null);
        SemaphoreUtility.fillLockedByBoxData(formData.getLockedByBox(), e);
      }
    }

    ICommunicationBaseService baseSvc = SERVICES.getService(ICommunicationBaseService.class);

    baseSvc.loadFlat(param, formData);

    // This writes into the caller's parameter: the loaded action key is stored there so the
    // reaction loader and semanticCopy can use it afterwards.
    param.setActionKey(formData.getAction().getValue());
    if (formData.getOrigin().getValue() == CommunicationOriginCodeType.MarketingCode.UID) {
      // Reactions aus Marketing Aktion.
      SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(param, formData.getReactionTable());
    }

    baseSvc.loadCasesTable(param, formData);
    baseSvc.loadParticipantTable(param, formData);
    SERVICES.getService(IDocumentBoxBaseService.class).loadDocuments(formData.getDocumentsBox(), formData.getCommunicationKey());
    SERVICES.<ITimemachineBaseService> getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getCommunicationKey());

    baseSvc.loadCustomFormFieldData(param, formData);

    // Opening the record removes its notification for the current user, so every load, including
    // the internal ones from store and semanticCopy, has this side effect.
    SERVICES.<INotificationBaseService> getService(INotificationBaseService.class).removeNotificationFromUser(param.getCommunicationKey());

    return formData;

  }

  public AbstractFormData store(AbstractFormData formDataOrig) throws ProcessingException {

    CommunicationFormData formData = (CommunicationFormData) formDataOrig;

    if (!CoreAccess.check(new UpdateCommunicationPermission(formData.getCommunicationKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setCommunicationKey(formData.getCommunicationKey());
    param.setAcquireLock(false);
    // The old state must be read before storeFlat and the other writes; the change history entry
    // below compares this snapshot with the new data. Reading it through load also requires read
    // permission and removes the user's notification.
    CommunicationFormData oldFormData = (CommunicationFormData) load(param);

    ICommunicationBaseService baseSvc = SERVICES.getService(ICommunicationBaseService.class);

    // Parts are written one after another: flat fields, reactions, participants, documents, custom
    // fields, then notifications, and last the history entry built from the old and new form data.
    baseSvc.storeFlat(formData);
    baseSvc.storeReactionTable(formData);
    baseSvc.storeParticipantTable(formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getCommunicationKey());
    baseSvc.storeCustomFormFieldData(formData);
    baseSvc.setNotifications(formData.getCommunicationKey());
    SERVICES.<ITimemachineBaseService> getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, formData, formData.getCommunicationKey());

    // As in create, only the keys of created and deleted communications go back to the client.
    CommunicationFormData retFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    retFormData.setKeyStartEndOfCreatedCommunications(formData.getKeyStartEndOfCreatedCommunications());
    retFormData.setKeysOfDeletedCommunications(formData.getKeysOfDeletedCommunications());
    return retFormData;
  }

  @Override
  public AbstractFormData semanticCopy(CommunicationFormParam param) throws ProcessingException {
    // The copy starts from a full load, so read permission and the param's lock flag apply as for
    // opening the record.
    CommunicationFormData formData = (CommunicationFormData) load(param);

    formData.getTimemachineBox().getChangesTable().clearRows();

    IDocumentBaseService docSvc = SERVICES.getService(IDocumentBaseService.class);
    for (AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row : formData.getDocumentsBox().getDocumentTable().getRows()) {
      DocumentData doc = row.getDocumentData();
      // Documents kept in the database are loaded with their content before the key is cleared, so
      // the copy carries the bytes and does not merely point at the source document.
      if (doc.getDocumentTypeUid() == DocumentTypeCodeType.DocumentInDatabaseCode.UID) { // load content if needed
        docSvc.load(doc, true);
      }
      doc.setDocumentKey(null);
    }

    // With the communication key and document keys set to null, a later save stores everything as
    // new rows instead of overwriting the source.
    formData.setCommunicationKey(null);

    formData.getReactionTable().clearRows();

    // Reactions are reloaded with no communication key and the action key that load wrote into
    // param, so the copy gets the action's reactions without the source's own reaction rows.
    CommunicationFormParam subParam = DomainRegistry.newFormParam(CommunicationFormParam.class, param.getPartitionUid());
    subParam.setCommunicationKey(null);
    subParam.setActionKey(param.getActionKey());
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(subParam, formData.getReactionTable());

    // The series pattern loses its key and is flagged for regeneration, so saving the copy builds
    // a new series.
    if (formData.getSeriesPattern() != null) {
      formData.getSeriesPattern().setSeriesPatternKey(null);
      formData.getSeriesPattern().setRegenerate(true);
    }
    return formData;
  }

  @Override
  public int remove(CommunicationKey... communicationKeys) throws ProcessingException {
    return remove(false, communicationKeys);
  }

  /**
   * An empty or null key list returns 0 before any permission check. After the partition-wide
   * check, each key is checked on its own and keys the user may not delete are dropped without
   * error; only if none remain is the call vetoed. For example, three keys with one permitted
   * means the base service removes just that one, and its return value is passed on.
   */
  protected int remove(boolean force, CommunicationKey... communicationKeys) throws ProcessingException {
    if (communicationKeys == null || communicationKeys.length == 0) {
      return 0;
    }

    if (!CoreAccess.quickCheck(DeleteCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    // The boolean force flag is not used here; it is passed unchanged to the base service.
    List<CommunicationKey> communications = new LinkedList<CommunicationKey>();
    for (CommunicationKey communicationKey : communicationKeys) {
      if (CoreAccess.check(new DeleteCommunicationPermission(communicationKey))) {
        communications.add(communicationKey);
      }
    }

    if (communications.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.<ICommunicationBaseService> getService(ICommunicationBaseService.class).remove(force, communications.toArray(new CommunicationKey[communications.size()]));
  }

  public boolean communicationExists(CommunicationKey communicationKey) throws ProcessingException {
    return JPA.exists(BsiCommunication.class, communicationKey);
  }

  public CommunicationKey getExistingCommunicationBySubjectAndDate(String subject, Date startDate, Date endDate) throws ProcessingException {
    // Delegates with a null person, so the participant condition then relies on the current user
    // branch of the query.
    return getExistingCommunicationBySubjectPersonAndDate(subject, null, startDate, endDate);
  }

  /**
   * The match needs the same start and end date, a case-insensitive like on the display name, and
   * at least one participant row that is either the given person or the current session user, with
   * a role other than the one excluded by its number. The key is read with uniqueResult.
   */
  public CommunicationKey getExistingCommunicationBySubjectPersonAndDate(String subject, PersonKey personKey, Date startDate, Date endDate) throws ProcessingException {

    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("M");
    BsiCommunicationPerson_aliased participants = new BsiCommunicationPerson_aliased("MP");

    CommunicationKey key = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL.<CommunicationKey> select(communication.key)
            .from(communication.TABLE)
            .where(
                QL.ne(communication.key, QL.NULL_KEY),
                QL.eq(communication.evtStart, binds.setDate(startDate)),
                QL.eq(communication.evtEnd, binds.setDate(endDate)),
                QL.ilike(communication.displayName, binds.setString(subject)),
                QL.existsInTable(participants.TABLE).where(
                    QL.eq(communication.key, participants.communicationKey),
                    QL.or(
                        QL.eq(participants.personKey, binds.setPersonKey(personKey)),
                        QL.eq(participants.personKey, binds.setPersonKey(AbstractCoreServerSession.get().getUserPersonKey()))),
                    QL.ne(participants.roleUid, 336474L)))))
        .uniqueResult();

    return key;
  }

  /**
   * Returns a two-element array: index 0 holds the to addresses and index 1 the cc addresses, and
   * each is null instead of empty when nothing was found. Participants whose email is null or
   * blank are skipped.
   */
  public String[][] getEmailAddresses(AbstractFormData formDataOrig, boolean inform) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) formDataOrig;
    String[][] retVal = new String[2][];
    ArrayList<String> to = new ArrayList<String>();
    ArrayList<String> cc = new ArrayList<String>();

    IPersonProcessService ppsvc = SERVICES.getService(IPersonProcessService.class);
    for (CommunicationFormData.ParticipantTable.ParticipantTableRowData row : formData.getParticipantTable().getRows()) {
      // row state 3: row marked as deleted
      if (row.getRowState() != 3) {
        String email = ppsvc.getEmail(row.getPerson());
        if (email == null || email.trim().length() == 0) {
          continue;
        }
        // In inform mode only rows flagged as distributor go into to and cc always stays null.
        // Otherwise contact persons and participants go into to, and rows with the distributor
        // role and the distributor flag go into cc. For example, one participant and one flagged
        // distributor give one address in each list.
        if (inform) {
          if (CompareUtility.equals(Boolean.TRUE, row.getDistributor())) {
            to.add(email);
          }
        }
        else {
          if (CommunicationRoleCodeType.ContactPersonCode.UID == row.getRole() || CommunicationRoleCodeType.ParticipantCode.UID == row.getRole()) {
            to.add(email);
          }
          else if (CommunicationRoleCodeType.DistributorCode.UID == row.getRole() && Boolean.TRUE.equals(row.getDistributor())) {
            cc.add(email);
          }
        }
      }
    }

    retVal[0] = to.size() == 0 ? null : to.toArray(new String[to.size()]);
    retVal[1] = cc.size() == 0 ? null : cc.toArray(new String[cc.size()]);
    return retVal;
  }

  /**
   * The base service changes the passed form data itself, and the same object is returned.
   */
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    SERVICES.getService(ICommunicationBaseService.class).handleFieldChange(formData, changedField);
    return formData;
  }

  public CommunicationKey getLastCommunicationForCase(CaseKey caseKey) throws ProcessingException {
    return getLastCommunicationForCaseAndChannel(caseKey, null);
  }

  /**
   * The subquery for the latest start time does not filter by channel, so a Twitter communication
   * is found only if it starts at the same time as the case's latest communication of any channel.
   */
  public CommunicationKey getLastTwitterCommunicationNrForCase(CaseKey caseKey) throws ProcessingException {
    return getLastCommunicationForCaseAndChannel(caseKey, MessageChannelCodeType.TwitterCode.UID);
  }

  /**
   * Finds, across all case steps of the case, the communications whose start equals the latest
   * start of that case, and returns the highest key among them, so ties on start time go to the
   * largest key. When channelUid is null, null is passed in place of a channel condition.
   */
  protected CommunicationKey getLastCommunicationForCaseAndChannel(CaseKey caseKey, Uid channelUid) throws ProcessingException {
    BsiCommunication_aliased communication = new BsiCommunication_aliased("C");
    BsiCaseStep_aliased caseStep = new BsiCaseStep_aliased("CS");
    BsiCommunication_aliased maxCommunication = new BsiCommunication_aliased("MC");
    BsiCaseStep_aliased maxCaseStep = new BsiCaseStep_aliased("MCS");

    CoreBinds binds = new CoreBinds();
    CommunicationKey communicationKey = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
        QL.<CommunicationKey> select(QL.max(communication.key))
            .from(caseStep.TABLE)
            .joinImplicit(caseStep.joinCommunications, communication.ALIAS)
            .where(
                QL.eq(caseStep.caseKey, binds.setCaseKey(caseKey)),
                QL.ne(communication.key, QL.NULL_KEY),
                channelUid == null ? null : QL.eq(communication.channelUid, binds.setUid(channelUid)),
        // Max key mit max. Dat. durchsuchen
                QL.eq(
                    communication.evtStart,
                    QL.select(QL.max(maxCommunication.evtStart))
                        .from(maxCaseStep.TABLE)
                        .joinImplicit(maxCaseStep.joinCommunications, maxCommunication.ALIAS)
                        .where(
                            QL.eq(maxCaseStep.caseKey, caseStep.caseKey))))))
        .uniqueResult();
    return communicationKey;
  }

  public boolean writeCommunicationToPIM(AbstractFormData formDataOrig, boolean includeAllParticipants) throws ProcessingException {
    return false;
  }

  /**
   * Works like remove: empty input returns 0, a partition-wide update check comes first, and then
   * reactions that are null, have no communication key or whose communication the user may not
   * update are dropped. A veto follows only when nothing remains.
   */
  public int removeReactions(CommunicationReactionKey... communicationReactions) throws ProcessingException {
    if (communicationReactions == null || communicationReactions.length == 0) {
      return 0;
    }

    if (!CoreAccess.quickCheck(UpdateCommunicationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    List<CommunicationReactionKey> reactions = new LinkedList<CommunicationReactionKey>();
    for (CommunicationReactionKey communicationReaction : communicationReactions) {
      // A reaction without a communication key can't be checked against a record, so it is skipped
      // rather than passed on.
      if (communicationReaction == null || communicationReaction.getCommunicationKey() == null) {
        continue;
      }
      if (CoreAccess.check(new UpdateCommunicationPermission(communicationReaction.getCommunicationKey()))) {
        reactions.add(communicationReaction);
      }
    }

    if (reactions.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.<ICommunicationBaseService> getService(ICommunicationBaseService.class).removeReactions(reactions.toArray(new CommunicationReactionKey[reactions.size()]));
  }

}
