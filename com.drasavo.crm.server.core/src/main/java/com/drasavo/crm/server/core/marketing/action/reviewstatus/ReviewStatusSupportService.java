/*
 * Maintains the recipients of marketing actions (BsiActionRecipient rows) and their review
 * statuses, and records a history row for each status change. Inserts go through
 * checkActionRecipientBeforeInsert and then insertActionRecipientInternal, which persists the
 * recipient and calls insertActionRecipientHistory. Status changes go through
 * updateActionRecipientStatus, which also writes history and refuses rows that are already
 * executed. Each recipient's address comes from computeAddressForActionReceiver: it loads an
 * ActionAddressingConfiguration for the action and lets getAddressByPreferenceConfig narrow the
 * candidates by the configured usage order. Address events and legal-entity merges either re-run
 * that address choice or delete duplicate recipients through deleteActionRecipient, which always
 * deletes history rows before the recipient row.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import static org.eclipse.scout.ql.QL.NULL_KEY;
import static org.eclipse.scout.ql.QL.castBoolean;
import static org.eclipse.scout.ql.QL.castInt;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.deleteFrom;
import static org.eclipse.scout.ql.QL.desc;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.existsInTable;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.action.IActionBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.server.core.task.ITaskBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IActionObjectFacade;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;

/**
 * The only field is the logger; every method builds its own CoreBinds and queries, so calls share
 * state only through the database rows they read and write.
 */
public class ReviewStatusSupportService extends AbstractService implements IReviewStatusSupportService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ReviewStatusSupportService.class);

  /**
   * Looks up the recipient whose action, person, company and role all match the bean exactly. A
   * missing person, company or role is matched against NULL_KEY rather than left out, so a bean
   * with only a company finds only rows that have neither a person nor a role. Returns null when
   * nothing matches, and the first row with a logged error when several match.
   */
  @Override
  public BsiActionRecipient findExactActionRecipient(ActionRecipientBean bean) throws ProcessingException {
    ActionKey actionKey = bean.getActionKey();
    PersonKey personKey = bean.getPersonKey();
    CompanyKey companyKey = bean.getCompanyKey();
    Uid roleUid = bean.getRoleUid();
    // Only the action key is mandatory; null person, company or role keys are legal and restrict
    // the match to rows where that column is empty.
    if (actionKey == null) {
      throw new ProcessingException("actionKey should not be null");
    }

    CoreBinds binds = new CoreBinds();

    // The contribution starts with the action condition, and each of the three branches below adds
    // one more equality condition to the same query.
    IContribution contrib = select(col("*"))
        .from("BsiActionRecipient")
        .where(eq("actionKey", binds.setActionKey(actionKey)))
        .toContribution();

    if (personKey != null) {
      contrib.where(eq("personKey", binds.setPersonKey(personKey)));
    }
    else {
      contrib.where(eq("personKey", NULL_KEY));
    }
    if (companyKey != null) {
      contrib.where(eq("companyKey", binds.setCompanyKey(companyKey)));
    }
    else {
      contrib.where(eq("companyKey", NULL_KEY));
    }

    if (roleUid != null) {
      contrib.where(eq("roleUid", binds.setUid(roleUid)));
    }
    else {
      contrib.where(eq("roleUid", NULL_KEY));
    }

    // The contribution is rendered to SQL text, and the binds collected above are applied before
    // the rows are listed as entities.
    final List<BsiActionRecipient> list = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class, contrib.toString())).list();
    if (list.size() == 1) {
      return list.get(0);
    }
    if (list.size() > 1) {
      // this should actually never be more than one!
      LOG.error("There are multiple action persons with the same actionKey, personKey, companyKey, roleUid. " + actionKey + " " + personKey + " " + companyKey + " " + roleUid);
      return list.get(0);
    }
    return null;
  }

  /**
   * Inserts an ActionRecipientHistory entry which contains the actualUserKey and
   * actualDateTime.
   *
   * @param actionRecipientKey
   * @param statusUid
   * @throws ProcessingException
   */
  @Override
  public void insertActionRecipientHistory(ActionRecipientKey actionRecipientKey, Uid statusUid) throws ProcessingException {
    // Does nothing when either argument is null, so callers such as updateActionRecipientStatus
    // and insertActionRecipientInternal need no check of their own. The entry is stamped with the
    // current session user and the current time.
    if (statusUid == null || actionRecipientKey == null) {
      return;
    }
    final BsiActionRecipientHistory history = ServerDomainRegistry.newJPAEntity(BsiActionRecipientHistory.class);
    history.setActionRecipientKey(actionRecipientKey);
    history.setStatusUid(statusUid);
    history.setEvtChange(new Date());
    history.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    JPA.persist(history);

  }

  /**
   * Returns false without any change for null arguments or when the stored row is executed.
   * Otherwise it sets the new status, change time and session user on the loaded entity, appends a
   * history row and returns true. Setting the status a row already has still writes a new history
   * row, which is why reallocationActionRecipientImpl compares the status before calling.
   */
  @Override
  public boolean updateActionRecipientStatus(ActionRecipientKey actionRecipientKey, Uid statusUid) throws ProcessingException {
    if (actionRecipientKey == null || statusUid == null) {
      return false;
    }
    final BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
    //if status executed in DB don't allow any changes. 
    if (actionRecipient.getStatusUid() == ActionReviewStatusCodeType.ExecutedCode.UID) {
      return false;
    }
    actionRecipient.setStatusUid(statusUid);
    actionRecipient.setEvtChange(new Date());
    actionRecipient.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());

    insertActionRecipientHistory(actionRecipientKey, statusUid);
    return true;
  }

  /**
   * Copies the person, company and role of the recipient linked to the communication into the
   * follow-up action as a preselected recipient. Only the first recipient found is used; when
   * there is none, a warning is logged and nothing is inserted. The batch overload runs with its
   * duplicate check on, so a matching recipient already in the follow-up action silently blocks
   * the insert instead of raising a veto.
   */
  @Override
  public void preselectForFollowupAction(ActionKey followupActionKey, CommunicationKey communicationKey) throws ProcessingException {
    if (followupActionKey == null || communicationKey == null) {
      return;
    }
    List<? extends BsiActionRecipient> oldActionRecipients = BsiActionRecipient.find(null, communicationKey);
    BsiActionRecipient oldActionRecipient = oldActionRecipients.isEmpty() ? null : oldActionRecipients.get(0);
    if (oldActionRecipient == null) {
      LOG.warn("BsiActionRecipient for communicationKey " + communicationKey + " not found");
      return;
    }
    computeAddressesAndInsertActionRecipient(true, ActionReviewStatusCodeType.PreselectedCode.UID, 
        new ActionRecipientBean(followupActionKey, oldActionRecipient.getPersonKey(), 
        oldActionRecipient.getCompanyKey(), oldActionRecipient.getRoleUid()));
  }

  /**
   * Sets the recipient linked to the communication to removed, but only while it is preselected or
   * confirmed; recipients in other statuses, executed included, stay as they are.
   * followupActionKey only takes part in the null check.
   */
  @Override
  public void removeFromFollowupAction(ActionKey followupActionKey, CommunicationKey communicationKey) throws ProcessingException {
    if (followupActionKey == null || communicationKey == null) {
      return;
    }
    List<? extends BsiActionRecipient> actionRecipients = BsiActionRecipient.find(null, communicationKey);
    BsiActionRecipient actionRecipient = actionRecipients.isEmpty() ? null : actionRecipients.get(0);
    // ActionRecipient this communication uses
    if (actionRecipient != null) {
      // if preselected or confirmed
      if (actionRecipient.getStatusUid() == ActionReviewStatusCodeType.PreselectedCode.UID || actionRecipient.getStatusUid() == ActionReviewStatusCodeType.ConfirmedCode.UID) {
        //status to removed
        updateActionRecipientStatus(actionRecipient.getKey(), ActionReviewStatusCodeType.RemovedCode.UID);
      }
    }

  }

  /**
   * Collects the keys of all recipients whose item is the given domain key and resets them through
   * the protected overload. With force set, row-level constraints are switched off for this
   * lookup, so it is not limited by them.
   */
  @Override
  public void removeExecuted(boolean force, IDomainRootKey key) throws ProcessingException {
    if (key == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    ActionRecipientKey[] actionRecipientKeys = binds.applyQueryParameters(JPA.createSQL92Query(ActionRecipientKey.class,
        select("key").from("BsiActionRecipient")
                    .where(eq("itemKey", binds.setDomainKey(key)))))
        .enableRowLevelConstraints(!force).arrayResult();
    removeExecuted(actionRecipientKeys);
  }

  /**
   * Removes a business relation between the item (BsiCommunication, BsiBusiness
   * or BsiTask) and the ActionRecipient (i.e. there is no need to remove the item
   * separately). The item will still exist, but not be related to the
   * ActionRecipient anymore (itemKey = NULL). But more important,
   * reset (history) the "standard demand state" of the ActionRecipient as if no
   * item ever exists.
   * <ul>
   * <li>Set ActionRecipient.itemKey to null.
   * <li>Set state to the state that was the default state before executing (the
   * one before the executed).
   * <li>If no default state exists, then the ActionRecipient was newly created
   * and therefore has now the state preselected.
   * </ul>
   *
   * History entries with the executed state are deleted, all others are kept.
   *
   * @param actionRecipientKeys
   * @throws ProcessingException
   */

  protected void removeExecuted(ActionRecipientKey... actionRecipientKeys) throws ProcessingException {
    if (actionRecipientKeys == null || actionRecipientKeys.length == 0) {
      return;
    }

    // Both queries are built once before the loop with a single reserved bind name and are
    // re-bound for each key, so the loop only swaps the bound recipient key.
    CoreBinds binds = new CoreBinds();
    BsiActionRecipientHistory_aliased actionRecipientHistoryAlias = new BsiActionRecipientHistory_aliased("arh");
    String actionRecipientKeyBindName = binds.setActionRecipientKey((ActionRecipientKey) null);
    // Deletes the current recipient's history rows whose statusUid equals the fixed value given
    // here. It runs before the select below, so the status restored next comes only from the
    // entries that remain.
    HQuery<?> deleteActionRecipientHistoryQuery = JPA.createSuperUserSQL92Query(deleteFrom(actionRecipientHistoryAlias.TABLE).where(
        eq(actionRecipientHistoryAlias.actionRecipientKey, actionRecipientKeyBindName),
        eq(actionRecipientHistoryAlias.statusUid, 315681L)));

    // Newest entry first, and entries with the same change time are ordered by higher key, so the
    // most recent remaining status is the one read back.
    HQuery<BsiActionRecipientHistory> selectActionRecipientHistoryQuery = JPA.createSuperUserSQL92Query(BsiActionRecipientHistory.class, select(actionRecipientHistoryAlias.ALIAS)
        .from(actionRecipientHistoryAlias.TABLE)
        .where(eq(actionRecipientHistoryAlias.actionRecipientKey, actionRecipientKeyBindName))
        .orderBy(desc(actionRecipientHistoryAlias.evtChange), desc(actionRecipientHistoryAlias.key)));

    for (ActionRecipientKey actionRecipientKey : actionRecipientKeys) {
      if (actionRecipientKey == null) {
        continue;
      }

      // Before each query the binds are cleared and the recipient key is registered again under
      // the reserved name, with that name's first character dropped.
      binds.clear();
      binds.putNamedObject(actionRecipientKeyBindName.substring(1), actionRecipientKey, ActionRecipientKey.class);
      binds.applyQueryParameters(deleteActionRecipientHistoryQuery).executeUpdate();

      binds.clear();
      binds.putNamedObject(actionRecipientKeyBindName.substring(1), actionRecipientKey, ActionRecipientKey.class);
      BsiActionRecipientHistory actionRecipientHistory = binds.applyQueryParameters(selectActionRecipientHistoryQuery).uniqueResult();
      Uid statusUid = null;
      UserKey userKey = null;
      Date changedDate = null;
      // With no history left, the recipient is treated as newly created: it becomes preselected,
      // stamped with the session user and the current time, and a fresh history row is written for
      // it further down.
      if (actionRecipientHistory == null) {
        statusUid = ActionReviewStatusCodeType.PreselectedCode.UID;
        userKey = AbstractCoreServerSession.get().getUserKey();
        changedDate = new Date();
      }
      else {
        // Otherwise the recipient takes over the status, user and time of the latest remaining
        // history row, and no new history row is added.
        statusUid = actionRecipientHistory.getStatusUid();
        userKey = actionRecipientHistory.getChangeUserKey();
        changedDate = actionRecipientHistory.getEvtChange();
      }

      // Loaded as super user, so the reset is not limited by row-level constraints. A key with no
      // row is skipped, but its history rows have already been deleted above.
      BsiActionRecipient actionRecipient = JPA.getSuperUser(BsiActionRecipient.class, actionRecipientKey);
      if (actionRecipient != null) {
        actionRecipient.setStatusUid(statusUid);
        actionRecipient.setChangeUserKey(userKey);
        actionRecipient.setEvtChange(changedDate);
        // Clearing the item key detaches the linked item from the recipient without deleting the
        // item itself.
        actionRecipient.setItemKey(null);
        JPA.persist(actionRecipient);
        if (actionRecipientHistory == null) {
          insertActionRecipientHistory(actionRecipientKey, statusUid);
        }
      }
    }
  }

  /**
   * Moves each listed recipient into actionKey one at a time via reallocationActionRecipientImpl,
   * which skips null entries; a null or empty list does nothing.
   */
  @Override
  public void reallocate(ActionKey actionKey, List<ActionRecipientKey> actionRecipientKeys) throws ProcessingException {
    if (actionKey == null || actionRecipientKeys == null || actionRecipientKeys.size() == 0) {
      return;
    }

    for (ActionRecipientKey k : actionRecipientKeys) {
      reallocationActionRecipientImpl(actionKey, k);
    }

  }

  /**
   * Copies a share of the preselected and confirmed recipients of actionKey into a target action.
   * The target is either targetActionKey or a newly created action that takes its campaign and
   * target-group settings from the source. Returns the target action key, or null when the source
   * action does not exist or percent is 0. Before any action is created, a source with no
   * preselected or confirmed recipients raises a veto and a missing output type raises an
   * exception.
   */
  @Override
  public ActionKey reallocate(ActionKey actionKey, double percent, ActionKey targetActionKey, UserKey userKey, ActionOutputType actionOutputType, Uid statusUid, String codeName, Date evtStart, Date evtEnd) throws ProcessingException {
    BsiAction sourceAction = JPA.get(BsiAction.class, actionKey);
    // percent is compared exactly with 0; any other value, however small, goes on.
    if (sourceAction == null || percent == 0) {
      return null;
    }
    CoreBinds binds = new CoreBinds();
    // The count uses the same action and status filter as the scroll below, so total is the number
    // of rows the cursor can deliver.
    Integer total = binds.applyQueryParameters(
        JPA.createSQL92Query(int.class, select(castInt(count("*"))).from("BsiActionRecipient")
            .where(eq("actionKey", binds.setActionKey(actionKey)),
                in("statusUid", binds.setList(ActionReviewStatusCodeType.PreselectedCode.UID, ActionReviewStatusCodeType.ConfirmedCode.UID))))).uniqueResult();

    if (total == 0) {
      throw new VetoException(TEXTS.get("NoAssignedPersonsFound"));
    }
    if (actionOutputType == null) {
      throw new ProcessingException("no actionOutputType set");
    }

    BsiAction targetAction = null;
    // Look for existing action 
    if (targetActionKey != null) {
      // An existing target action is only loaded. The name, user, output type, status and dates
      // passed in are used only when a new action is created.
      targetAction = JPA.get(BsiAction.class, targetActionKey);
    }
    else {
      // or create new one
      IActionBaseService actionBaseService = SERVICES.getService(IActionBaseService.class);
      // The new action goes through the regular action service: prepareCreate fills the form data
      // for the source's campaign, and the facade then sets name, output type, target group,
      // responsible user, dates and status. create persists the action, and the entity is read
      // back by the key the facade holds afterwards.
      ActionFormParam param = DomainRegistry.newFormParam(ActionFormParam.class, PartitionUid.get());
      AbstractFormData formData = DomainRegistry.newFormData(ActionFormData.class);

      param.setCampaignKey(sourceAction.getCampaignKey());
      actionBaseService.prepareCreate(param, formData);

      IActionObjectFacade actionFacade = DomainRegistry.newObjectFacade(IActionObjectFacade.class, formData);
      actionFacade.setName(codeName);
      actionFacade.setOutputType(actionOutputType);
      actionFacade.setTargetGroupTypeUid(sourceAction.getTargetGroupTypeUid());
      actionFacade.setTargetGroupCompanyTypeUid(sourceAction.getTargetGroupCompanyTypeUid());
      actionFacade.setTargetGroupRoleUid(sourceAction.getTargetGroupRoleUid());
      actionFacade.setResponsibleUserKey(userKey);
      actionFacade.setStartDate(evtStart);
      actionFacade.setEndDate(evtEnd);
      actionFacade.setStatusUid(statusUid);

      actionBaseService.create(formData);
      targetAction = JPA.get(BsiAction.class, actionFacade.getActionKey());
    }

    binds.clear();
    // Forward-only scrolling with a fetch size of 500 and the cache mode set to IGNORE reads the
    // recipient keys row by row instead of as one list.
    ScrollableResults data = binds.applyQueryParameters(
        JPA.createSQL92Query(ActionRecipientKey.class, select("key")
            .from("BsiActionRecipient").where(eq("actionKey", binds.setActionKey(actionKey)),
                in("statusUid", binds.setList(ActionReviewStatusCodeType.PreselectedCode.UID, ActionReviewStatusCodeType.ConfirmedCode.UID)))))
        .setFetchSize(500).setCacheMode(CacheMode.IGNORE).scroll(ScrollMode.FORWARD_ONLY);

    // Each source row owns a block of 100 loop steps: at the start of a block the cursor advances
    // and keyUsed is reset. The row is reallocated at the first step in its block that is a
    // multiple of rowMod, and at most once per block. The int cast truncates, so percent 30 gives
    // rowMod 3. With percent 0.5, rowMod is 200, so only blocks starting at i = 0, 200, 400, ...
    // qualify, and the first, third, fifth, ... rows are reallocated.
    int rowMod = (int) (100 / percent);
    boolean keyUsed = false;
    for (int i = 0; i < (total * 100); i++) {
      if (i % 100 == 0) {
        // The loop also ends early when the cursor runs out before total rows.
        if (!data.next()) {
          break;
        }
        keyUsed = false;
      }
      if (keyUsed == false && i % rowMod == 0) {
        ActionRecipientKey key = (ActionRecipientKey) data.get(0);
        reallocationActionRecipientImpl(targetAction.getKey(), key);
        keyUsed = true;
      }
    }
    data.close();
    return targetAction.getKey();
  }

  protected void reallocationActionRecipientImpl(ActionKey targetActionKey, ActionRecipientKey actionRecipientKey) throws ProcessingException {
    // Null keys and keys without a row are ignored. A recipient already in the target action is
    // only confirmed. Any other recipient is marked reallocated in its own action and copied into
    // the target as a confirmed recipient with quantity 1 and the same address, unless the target
    // already has an exact person/company/role match.
    if (actionRecipientKey == null) {
      return;
    }
    BsiActionRecipient actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);

    if (actionRecipient != null) {
      if (CompareUtility.equals(targetActionKey, actionRecipient.getActionKey())) {
        // The status comparisons avoid writing a history row when the status would not actually
        // change.
        if (CompareUtility.notEquals(actionRecipient.getStatusUid(), ActionReviewStatusCodeType.ConfirmedCode.UID)) {
          updateActionRecipientStatus(actionRecipient.getKey(), ActionReviewStatusCodeType.ConfirmedCode.UID);
        }
      }
      else {
        // set reallocated
        if (CompareUtility.notEquals(actionRecipient.getStatusUid(), ActionReviewStatusCodeType.ReallocatedCode.UID)) {
          updateActionRecipientStatus(actionRecipient.getKey(), ActionReviewStatusCodeType.ReallocatedCode.UID);
        }
        // add to target
        ActionRecipientBean newBean = new ActionRecipientBean(targetActionKey, actionRecipient.getPersonKey(), actionRecipient.getCompanyKey(), actionRecipient.getRoleUid());
        // The exact-match lookup replaces the veto that insertActionRecipient would raise. Because
        // insertActionRecipientInternal is called directly, the reduced-target-group rules of
        // checkActionRecipientBeforeInsert do not apply here.
        if (findExactActionRecipient(newBean) == null) {
          insertActionRecipientInternal(newBean, actionRecipient.getAddressKey(), ActionReviewStatusCodeType.ConfirmedCode.UID, 1);
        }
      }
    }
  }

  /**
   * computes the address and inserts the new BsiActionRecipient record,
   * returning its key
   *
   * @throws ProcessingException
   */
  @Override
  public ActionRecipientKey computeAddressesAndInsertActionRecipient(Uid statusUid, ActionRecipientBean bean, Integer quantity) throws ProcessingException {
    // A null bean gives null, and a null or zero quantity is stored as 1. When no address is found
    // and the action accepts only recipients with an address, a veto is raised; otherwise the
    // recipient is stored without an address. insertActionRecipient then vetoes duplicates, so
    // unlike the batch overload this one reports each refusal as an exception.
    if (bean == null) {
      return null;
    }

    if (quantity == null || quantity == 0) {
      quantity = 1;
    }

    BsiAction action = JPA.get(BsiAction.class, bean.getActionKey());
    AbstractAddressBean address = computeAddressForActionReceiver(bean.getActionKey(), bean.getPersonKey(), bean.getCompanyKey());
    if (address == null & action.isRecipientWithAddressOnly()) {
      throw new VetoException(TEXTS.get("VetoActionRequiresAddress"));
    }
    AddressKey addressKey = address != null ? address.getAddressKey() : null;

    return insertActionRecipient(action.getTargetGroupTypeUid(), bean, addressKey, statusUid, quantity);
  }

  /**
   * Inserts each bean and returns the number of rows actually created. Null beans, beans with an
   * invalid action key, beans that already carry a recipient key, beans refused by the duplicate
   * check, and beans without an address for an address-only action are all skipped rather than
   * reported. The action and its addressing configuration are kept across consecutive beans with
   * the same action key, so beans grouped by action avoid reloading them.
   */
  @Override
  public int computeAddressesAndInsertActionRecipient(boolean verifyExistsNoOtherReview, Uid statusUid, ActionRecipientBean... actionRecipientBeans) throws ProcessingException {
    if (actionRecipientBeans == null || actionRecipientBeans.length == 0) {
      return 0;
    }

    int retVal = 0;
    BsiAction currentAction = null;
    ActionAddressingConfiguration currentConfig = null;
    for (ActionRecipientBean actionRecipientBean : actionRecipientBeans) {
      if (actionRecipientBean == null) {
        continue;
      }

      // ----- cache action and addressing config -----
      if (currentAction == null || !currentAction.getKey().equals(actionRecipientBean.getActionKey())) {
        currentAction = JPA.get(BsiAction.class, actionRecipientBean.getActionKey());
        if (currentAction == null) {
          //action key of actionRecipientBean not valid. skip creating invalid action recipient.
          LOG.warn("ActionKey in ActionRecipientBean is invalid. Ignored this ActionRecipientBean instance. " + actionRecipientBean);
          continue;
        }
        currentConfig = getActionAddressingConfiguration(currentAction);
      }

      // ----- are we creating an already created action recipient? -----
      if (actionRecipientBean.getActionRecipientKey() != null) {
        LOG.warn("Tried to insert an already inserted ActionRecipient. " + actionRecipientBean);
        continue;
      }

      // With verifyExistsNoOtherReview false no duplicate check runs, so a bean can produce a
      // second recipient with the same person, company and role.
      if (verifyExistsNoOtherReview) {
        if (!checkActionRecipientBeforeInsert(actionRecipientBean, currentAction.getTargetGroupTypeUid())) {
          continue;
        }
      }

      AddressKey addressKey = null;
      AbstractAddressBean address = computeAddressForActionReceiver(currentConfig, actionRecipientBean.getPersonKey(), actionRecipientBean.getCompanyKey());
      if (address == null & currentAction.isRecipientWithAddressOnly()) {
        continue;
      }
      if (address != null) {
        addressKey = address.getAddressKey();
      }

      // Quantity defaults to 1. It is read from the person's interest record only when the action
      // has an interest and the bean names a person, and a null quantity on that record also falls
      // back to 1. Company-only beans therefore always get 1.
      int quantity = 1;
      if (currentAction.getInterestUid() != null && actionRecipientBean.getPersonKey() != null) {
        BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, PersonInterestKey.createEx(actionRecipientBean.getPersonKey(), currentAction.getInterestUid()));
        if (personInterest != null) {
          quantity = NumberUtility.nvl(personInterest.getQuantity(), 1);
        }
      }

      insertActionRecipientInternal(actionRecipientBean, addressKey, statusUid, quantity);
      retVal++;
    }

    return retVal;
  }

  /**
   * Chooses the address again for each preselected or confirmed recipient of the action, using the
   * action's current addressing configuration. A found address replaces the stored one. When none
   * is found the stored address is kept, unless the action requires an address, in which case the
   * recipient is set to removed.
   */
  @Override
  public void recomputeAddressesOfAction(BsiAction actionBean) throws ProcessingException {
    ActionAddressingConfiguration config = getActionAddressingConfiguration(actionBean);
    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("r");
    CoreBinds binds = new CoreBinds();
    List<BsiActionRecipient> actionRecipients = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class,
        select(actionRecipient.ALIAS).from(actionRecipient.TABLE)
                    .joinImplicit(actionRecipient.joinAction, action.ALIAS)
                    .where(eq(action.key, binds.setActionKey(actionBean.getKey())),
                                    in(actionRecipient.statusUid, binds.setList(new Uid[]{ActionReviewStatusCodeType.PreselectedCode.UID,
                                        ActionReviewStatusCodeType.ConfirmedCode.UID}, Uid.class))))).list();
    for (BsiActionRecipient recipient : actionRecipients) {
      AbstractAddressBean address = computeAddressForActionReceiver(config, recipient.getPersonKey(), recipient.getCompanyKey());
      if (address != null) {
        recipient.setAddressKey(address.getAddressKey());
        continue;
      }

      if (actionBean.isRecipientWithAddressOnly()) {
        updateActionRecipientStatus(recipient.getKey(), ActionReviewStatusCodeType.RemovedCode.UID);
      }
    }
  }

  /**
   * @return true if the bean may be inserted
   * @throws ProcessingException
   */
  protected boolean checkActionRecipientBeforeInsert(ActionRecipientBean bean, Uid actionTargetGroupTypeUid) throws ProcessingException {
    // A bean that already has a recipient key is never inserted again.
    if (bean.getActionRecipientKey() != null) {
      return false;
    }

    // exits one for the PERSON / COMPANY
    boolean reduceOnPerson = actionTargetGroupTypeUid == ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID;
    boolean reduceOnCompany = actionTargetGroupTypeUid == ActionTargetGroupTypeCodeType.CompanyCode.CompanyPersonalReducedCode.UID;
    // For the two reduced target-group types, an action keeps only one recipient per person
    // (PersonInCompanyReduced) or per company (CompanyPersonalReduced), whatever the other keys
    // are. Example: person P is preselected with company A and is now added with company B; the A
    // row is deleted and true is returned, so the B row replaces it. Had the A row been confirmed,
    // false would be returned and nothing would change.
    if (reduceOnPerson || reduceOnCompany) {
      CoreBinds binds = new CoreBinds();
      QL.ICondition reduceCondition = eq("personKey", binds.setPersonKey(bean.getPersonKey()));
      if (reduceOnCompany) {
        reduceCondition = eq("companyKey", binds.setCompanyKey(bean.getCompanyKey()));
      }
      IContribution contrib = select(col("*"))
          .from("BsiActionRecipient")
          .where(eq("actionKey", binds.setActionKey(bean.getActionKey())),
              reduceCondition)
          .toContribution();
      List<BsiActionRecipient> others = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class, contrib.toString())).list();
      if (!others.isEmpty()) {

        // is one of the other entries not in a preselected state? If yes do not add!
        boolean hasNoPreselectedStateEntry = false;
        // A single matching recipient in any status other than preselected blocks the insert.
        for (BsiActionRecipient recipient : others) {
          if (recipient.getStatusUid() != ActionReviewStatusCodeType.PreselectedCode.UID) {
            hasNoPreselectedStateEntry = true;
            break;
          }
        }
        if (hasNoPreselectedStateEntry) {
          return false;
        }

        // delete the others. With the granularity of the addressTypes
        // this seems the only way...
        for (BsiActionRecipient recipient : others) {
          // deleteActionRecipient gets no item key here, so only the recipient and its history
          // rows are deleted.
          deleteActionRecipient(recipient.getKey(), null);
        }
      }
      else {
        return true;
      }
    }
    else {
      // All other target-group types refuse only an exact person/company/role duplicate within the
      // same action.
      BsiActionRecipient bsiActionRecipient = findExactActionRecipient(bean);
      if (bsiActionRecipient != null) {
        return false;
      }
    }

    return true;
  }

  /**
   * Inserts without any duplicate or address check; those checks belong to the callers. The
   * history row uses the key read after persist and gets its own stamp of the session user and the
   * current time.
   */
  protected ActionRecipientKey insertActionRecipientInternal(ActionRecipientBean actionRecipientBean, AddressKey addressKey, Uid statusUid, Integer quantity) throws ProcessingException {

    BsiActionRecipient actionRecipient = ServerDomainRegistry.newJPAEntity(BsiActionRecipient.class);
    actionRecipient.setActionKey(actionRecipientBean.getActionKey());
    actionRecipient.setPersonKey(actionRecipientBean.getPersonKey());
    actionRecipient.setCompanyKey(actionRecipientBean.getCompanyKey());
    actionRecipient.setRoleUid(actionRecipientBean.getRoleUid());
    actionRecipient.setAddressKey(addressKey);
    actionRecipient.setStatusUid(statusUid);
    actionRecipient.setQuantity(quantity);
    actionRecipient.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    actionRecipient.setEvtChange(new Date());
    JPA.persist(actionRecipient);

    insertActionRecipientHistory(actionRecipient.getKey(), statusUid);
    return actionRecipient.getKey();
  }

  /**
   * Public insert path that turns a refused duplicate check into a DataAlreadyExists veto. For
   * reduced target-group types, a check that passes may already have deleted the preselected
   * recipients that the new row replaces.
   */
  @Override
  public ActionRecipientKey insertActionRecipient(Uid actionTargetGroupTypeUid, ActionRecipientBean bean, AddressKey addressKey, Uid statusUid, Integer quantity) throws ProcessingException {
    if (!checkActionRecipientBeforeInsert(bean, actionTargetGroupTypeUid)) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

    return insertActionRecipientInternal(bean, addressKey, statusUid, quantity);
  }

  @Override
  public <T extends ILegalEntityKey> void mergeLegalEntity(T oldKey, T newKey) throws ProcessingException {

    // Deletes duplicate action recipients when two persons or two companies are merged, and picks
    // person or company columns from the old key's descriptor. Pass one, run as super user,
    // deletes rows of the new entity whose itemKey_key0 is 0 when the old entity has a row with a
    // non-zero itemKey_key0 in the same action, with the same role and the same counterpart. Pass
    // two, run under normal row-level constraints, deletes each old-entity row that matches a
    // remaining new-entity row, together with its linked item.
    CoreBinds binds = new CoreBinds();
    boolean isPerson = oldKey.getDescriptor() == PersonKeyDescriptor.INSTANCE;
    BsiActionRecipient_aliased newActionRecipient = new BsiActionRecipient_aliased("m");
    BsiActionRecipient_aliased oldActionRecipient = new BsiActionRecipient_aliased("x");
    // delete new actionRecipient that is duplicate with already existing old entity
    List<Object[]> list = binds.applyQueryParameters(
        JPA.createSuperUserSQL92Query(Object[].class, select(newActionRecipient.key)
            .from(newActionRecipient.TABLE)
            .where(
                eq(newActionRecipient.itemKey_key0, 0L),
                isPerson ? eq(newActionRecipient.personKey, binds.setPersonKey((PersonKey) newKey)) : eq(newActionRecipient.companyKey, binds.setCompanyKey((CompanyKey) newKey)),
                existsInTable(oldActionRecipient.TABLE)
                    .where(
                        ne(oldActionRecipient.itemKey_key0, 0L),
                        eq(oldActionRecipient.actionKey, newActionRecipient.actionKey),
                        isPerson ? eq(oldActionRecipient.personKey, binds.setPersonKey((PersonKey) oldKey)) : eq(oldActionRecipient.companyKey, binds.setCompanyKey((CompanyKey) oldKey)),
                        eq(oldActionRecipient.roleUid, newActionRecipient.roleUid),
                        isPerson ? eq(oldActionRecipient.companyKey, newActionRecipient.companyKey) : eq(oldActionRecipient.personKey, newActionRecipient.personKey)))))
        .list();

    // Example: P1 is merged into P2, and both have a row in action X with role R and company A;
    // P1's row links communication C and P2's row has no item. Pass one deletes P2's row, pass two
    // then finds no match, so P1's row and C survive. If both rows carried items, pass one would
    // delete nothing and pass two would delete P1's row and remove C.
    for (Object[] ar : list) {
      deleteActionRecipient((ActionRecipientKey) ar[0], null);
    }

    // delete old actionRecipient that is duplicate with new entity
    list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        select(oldActionRecipient.key, oldActionRecipient.itemKey).from(oldActionRecipient.TABLE)
            .where(isPerson ? eq(oldActionRecipient.personKey, binds.setPersonKey((PersonKey) oldKey)) : eq(oldActionRecipient.companyKey, binds.setCompanyKey((CompanyKey) oldKey)),
                existsInTable(newActionRecipient.TABLE)
                    .where(eq(newActionRecipient.actionKey, oldActionRecipient.actionKey),
                        isPerson ? eq(newActionRecipient.personKey, binds.setPersonKey((PersonKey) newKey)) : eq(newActionRecipient.companyKey, binds.setCompanyKey((CompanyKey) newKey)),
                        eq(newActionRecipient.roleUid, oldActionRecipient.roleUid),
                        isPerson ? eq(newActionRecipient.companyKey, oldActionRecipient.companyKey) : eq(newActionRecipient.personKey, oldActionRecipient.personKey)))))
        .list();

    // Here the selected itemKey is passed on, so a linked communication, task, business or case of
    // the old row is removed as well.
    for (Object[] ar : list) {
      deleteActionRecipient((ActionRecipientKey) ar[0], (IDomainKey) ar[1]);
    }

  }

  /**
   * Remove all ActionRecipient history and remove ActionRecipient
   *
   * @param actionRecipientKey
   * @param itemKey
   * @throws ProcessingException
   */
  protected void deleteActionRecipient(ActionRecipientKey actionRecipientKey, IDomainKey itemKey) throws ProcessingException {
    // First removes the linked item through the service that matches its key type, always with
    // force true; a null key or any other key type removes no item. Then, as super user, it
    // deletes all history rows of the recipient and finally the recipient row, so no history row
    // is left referring to a removed recipient key.
    if (itemKey instanceof CommunicationKey) {
      ICommunicationBaseService commuService = SERVICES.getService(ICommunicationBaseService.class);
      commuService.remove(true, (CommunicationKey) itemKey);
    }
    else if (itemKey instanceof TaskKey) {
      ITaskBaseService service = SERVICES.getService(ITaskBaseService.class);
      service.remove(true, (TaskKey) itemKey);
    }
    else if (itemKey instanceof BusinessKey) {
      IBusinessBaseService service = SERVICES.getService(IBusinessBaseService.class);
      service.remove(true, (BusinessKey) itemKey);
    }
    else if (itemKey instanceof CaseKey) {
      IProcessWizardSupportService service = SERVICES.getService(IProcessWizardSupportService.class);
      service.remove(true, (CaseKey) itemKey);
    }

    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(deleteFrom("BsiActionRecipientHistory").where(
        eq("actionRecipientKey", binds.setActionRecipientKey(actionRecipientKey))))).executeUpdate();

    binds.clear();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(deleteFrom("BsiActionRecipient").where(
        eq("key", binds.setActionRecipientKey(actionRecipientKey))))).executeUpdate();
  }

  /**
   * Recomputes the address of every preselected or confirmed recipient of the given person or
   * company, skipping recipients whose action has a statusUid equal to the fixed value in the
   * query. Any other key type is ignored. Each row goes through validateAddressInActionReview, so
   * a row for which the new computation finds nothing loses its address.
   */
  @Override
  public void notifyNewAddressesAdded(IDomainRootKey key) throws ProcessingException {
    // re-validate the addresses of the preselected and confirmed recipients of this person or company

    if (key == null || (key.getDescriptor() != PersonKey.DESCRIPTOR && key.getDescriptor() != CompanyKey.DESCRIPTOR)) {
      return;
    }

    BsiAction_aliased action = new BsiAction_aliased("a");
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("m");
    CoreBinds binds = new CoreBinds();
    List<BsiActionRecipient> actionRecipients = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class, select(actionRecipient.ALIAS).from(actionRecipient.TABLE)
        .joinImplicit(actionRecipient.joinAction, action.ALIAS).where(key.getDescriptor() == PersonKey.DESCRIPTOR ? eq(actionRecipient.personKey, binds.setPersonKey((PersonKey) key))
                                                                                                                           : eq(actionRecipient.companyKey, binds.setCompanyKey((CompanyKey) key)),
                                                                                                                       ne(action.statusUid, 315311L),
                                                                                                                       in(actionRecipient.statusUid, binds.setList(new Uid[]{ActionReviewStatusCodeType.PreselectedCode.UID, ActionReviewStatusCodeType.ConfirmedCode.UID}, Uid.class))))).list();
    for (BsiActionRecipient row : actionRecipients) {
      validateAddressInActionReview(row);
    }
  }

  /**
   * Handles the recipients that still point at a deleted address. Rows in any status other than
   * preselected or confirmed only lose the address. Preselected and confirmed rows get a newly
   * computed address, or none if the configuration yields nothing.
   */
  @Override
  public void notifyAddressDeleted(AddressKey addressKey) throws ProcessingException {
    if (addressKey == null) {
      return;
    }

    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("m");
    CoreBinds binds = new CoreBinds();
    List<BsiActionRecipient> actionRecipients = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class,
        select(actionRecipient.ALIAS).from(actionRecipient.TABLE)
            .where(eq(actionRecipient.addressKey, binds.setAddressKey(addressKey))))).list();

    for (BsiActionRecipient row : actionRecipients) {
      if (row.getStatusUid() != ActionReviewStatusCodeType.PreselectedCode.UID && row.getStatusUid() != ActionReviewStatusCodeType.ConfirmedCode.UID) {
        row.setAddressKey(null);
      }
      else {
        // for status preselected and confirmed try to resolve other address
        validateAddressInActionReview(row);
      }
    }
  }

  @Override
  public void removeAll(ActionKey actionKey) throws ProcessingException {

    CoreBinds binds = new CoreBinds();
    // Vetoes with ReviewDeleteNotPossible when a recipient of the action has a statusUid equal to
    // the fixed value in this check. The query selects a constant true for a matching row; with no
    // match the result is null, which BooleanUtility.nvl turns into false.
    Boolean notEmpty = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Boolean.class, select(castBoolean("1")).from("BsiActionRecipient").where(
        eq("actionKey", binds.setActionKey(actionKey)), eq("statusUid", 315681L)))).uniqueResult();
    if (BooleanUtility.nvl(notEmpty)) {
      throw new VetoException(TEXTS.get("ReviewDeleteNotPossible"));
    }

    //  delete  BsiActionRecipientHistories for existing BsiActionRecipients 
    binds.clear();
    // History rows are deleted first through a sub-select on the action's recipient keys, because
    // once the recipients are deleted those keys can no longer be found.
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(deleteFrom("BsiActionRecipientHistory").where(
        in("actionRecipientKey",
            select("key")
                .from("BsiActionRecipient")
                .where(eq("actionKey", binds.setActionKey(actionKey))))))).executeUpdate();

    // delete BsiActionRecipient
    binds.clear();
    binds.applyQueryParameters(JPA.createSuperUserSQL92Query(deleteFrom("BsiActionRecipient").where(
        eq("actionKey", binds.setActionKey(actionKey))))).executeUpdate();
  }

  /**
   * Recomputes the address of the given recipient, or clears it if no suitable
   * address is found.
   *
   * @param actionRecipient
   * @throws ProcessingException
   */
  public void validateAddressInActionReview(BsiActionRecipient actionRecipient) throws ProcessingException {
    // Unlike recomputeAddressesOfAction, this clears the address of a recipient for which none is
    // found instead of keeping it, and it never touches the status. A recipient without a loaded
    // action is left unchanged.
    BsiAction action = actionRecipient.getBsiAction();
    if (action == null) {
      return;
    }
    AbstractAddressBean address = computeAddressForActionReceiver(getActionAddressingConfiguration(action), actionRecipient.getPersonKey(), actionRecipient.getCompanyKey());
    if (address != null) {
      actionRecipient.setAddressKey(address.getAddressKey());
    }
    else {
      actionRecipient.setAddressKey(null);
    }
  }

  /**
   * Returns null when there is no action key or when both person and company are missing.
   * Otherwise the action is loaded, and its addressing configuration drives the protected
   * overload.
   */
  @Override
  public AbstractAddressBean computeAddressForActionReceiver(ActionKey actionKey, PersonKey personKey, CompanyKey companyKey) throws ProcessingException {
    if (actionKey == null || (personKey == null && companyKey == null)) {
      return null;
    }
    return computeAddressForActionReceiver(getActionAddressingConfiguration(JPA.get(BsiAction.class, actionKey)), personKey, companyKey);
  }

  /**
   * Addressing rows stored for the action itself take priority; only when there are none are the
   * rows defined for the action's target-group type used. The manually flag passed to the
   * configuration records which of the two sources was used. When neither source has a row, a
   * ProcessingException is thrown, and it propagates out of every address computation and
   * insertion that needs the configuration.
   */
  @Override
  public ActionAddressingConfiguration getActionAddressingConfiguration(BsiAction action) throws ProcessingException {
    boolean manually = true;
    CoreBinds binds = new CoreBinds();
    List<BsiActionAddressing> result = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionAddressing.class, select(col("*"))
        .from("BsiActionAddressing")
        .where(eq("actionKey", binds.setActionKey(action.getKey())))
        .toString())).list();
    if (result.isEmpty()) {
      manually = false;
      binds.clear();
      result = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionAddressing.class, select(col("*"))
          .from("BsiActionAddressing")
          .where(eq("targetGroupTypeUid", binds.setUid(action.getTargetGroupTypeUid())))
          .toString())).list();
    }

    if (!result.isEmpty()) {
      return new ActionAddressingConfiguration(manually, result, action);
    }
    else {
      throw new ProcessingException("No ActionAddressingConfiguration found!");
    }
  }

  /**
   * Computes the address for a person and/or company according to the given
   * addressing configuration.
   *
   * @return the address found or null
   * @throws ProcessingException
   */
  protected AbstractAddressBean computeAddressForActionReceiver(ActionAddressingConfiguration config, PersonKey personKey, CompanyKey companyKey) throws ProcessingException {
    // Addresses are tried in this order: the person's interest address when the configuration asks
    // for it first, then the addresses picked by the person/company combination below. Example for
    // person P at company A: P's addresses that reference A are tried first, then P's other
    // addresses if considerOtherAddresses is set, then A's own addresses unless
    // ignoreCompanyAddress is set. The first pass that yields an address wins.
    AbstractAddressBean result = null;

    boolean hasPerson = personKey != null;
    boolean hasCompany = companyKey != null;

    IAddressBaseService addressService = SERVICES.getService(IAddressBaseService.class);
    Set<Uid> addressChannelUids = config.getAddressChannelUids();

    if (hasPerson && config.isCheckFirstInterest()) {
      result = getInterestAddress(personKey, config.getInterestUid());
      if (result != null) {
        return result;
      }
    }

    if (hasPerson && hasCompany) {
      // for a person there may be more addresses
      AbstractAddressBean[] allAddresses = addressService.loadAddressBeans(personKey, addressChannelUids.toArray(new Uid[addressChannelUids.size()]));

      List<AbstractAddressBean> personalAddresses = new ArrayList<>();
      List<AbstractAddressBean> personalCompanyAddresses = new ArrayList<>();

      // build both address collections
      for (AbstractAddressBean addressBean : allAddresses) {
        // companyKey is non-null on this path, so the split depends only on whether the address is
        // linked to this very company; addresses linked to another company count as personal.
        if (companyKey != null && companyKey.equals(addressBean.getReferencedCompanyKey())) {
          personalCompanyAddresses.add(addressBean);
        }
        else {
          personalAddresses.add(addressBean);
        }
      }

      // work on personal adresses with personalCompanyAddresses
      result = getAddressByPreferenceConfig(config, personKey, personalCompanyAddresses);
      // lookup other if required and no address found yet
      if (result == null && config.isConsiderOtherAddresses()) {
        result = getAddressByPreferenceConfig(config, personKey, personalAddresses);
      }

      // use company if we still havent found something
      if (result == null && !config.isIgnoreCompanyAddress()) {
        AbstractAddressBean[] companyAddresses = addressService.loadAddressBeans(companyKey,
            addressChannelUids.toArray(new Uid[addressChannelUids.size()]));
        // The company array is copied into an ArrayList because getAddressByPreferenceConfig
        // removes entries through an iterator, which a fixed-size Arrays.asList list rejects with
        // UnsupportedOperationException. The person key is passed rather than the company key, so
        // an interest-address rule still looks up the person's interest.
        result = getAddressByPreferenceConfig(config, personKey, new ArrayList<>(Arrays.asList(companyAddresses)));
      }
      return result;
    }
    else if (hasPerson) {
      // For a person without a company, addresses not linked to any company come first;
      // company-linked addresses are tried only when considerOtherAddresses is set.
      AbstractAddressBean[] allAddresses = addressService.loadAddressBeans(personKey, addressChannelUids.toArray(new Uid[addressChannelUids.size()]));
      List<AbstractAddressBean> personalAddresses = new ArrayList<>();
      List<AbstractAddressBean> nonPersonalAddresses = new ArrayList<>();
      for (AbstractAddressBean addressBean : allAddresses) {
        if (addressBean.getReferencedCompanyKey() != null) {
          nonPersonalAddresses.add(addressBean);
        }
        else {
          personalAddresses.add(addressBean);
        }
      }
      result = getAddressByPreferenceConfig(config, personKey, personalAddresses);
      if (result == null && config.isConsiderOtherAddresses()) {
        result = getAddressByPreferenceConfig(config, personKey, nonPersonalAddresses);
      }
      return result;
    }
    else if (hasCompany) {
      AbstractAddressBean[] companyAddresses = addressService.loadAddressBeans(companyKey, addressChannelUids.toArray(new Uid[addressChannelUids.size()]));
      // The company key is passed here, so interest-address rules find nothing, because
      // getInterestAddress resolves only persons.
      result = getAddressByPreferenceConfig(config, companyKey, new ArrayList<>(Arrays.asList(companyAddresses)));
      return result;
    }
    else {
      // Reached when both keys are null; the public overload returns null for that case instead of
      // getting here.
      throw new ProcessingException("BsiActionReview has no personKey nor companyKey");
    }
  }

  /**
   * @param config
   * @return an address that matches the preference configuration or null if there
   *         is no matching address to the given configuration
   * @throws ProcessingException
   */
  protected AbstractAddressBean getAddressByPreferenceConfig(ActionAddressingConfiguration config, ILegalEntityKey legalEntityKey, List<AbstractAddressBean> possibleAddresses) throws ProcessingException {
    // possibleAddresses is filtered in place, so the caller's list also loses the addresses whose
    // usages are not allowed.
    if (possibleAddresses.isEmpty()) {
      return null;
    }
    // Kick out the address if its validUsageUids does not match the config
    removeAddressesWithNotEnabledUsages(possibleAddresses, config);
    if (possibleAddresses.isEmpty()) {
      return null;
    }
    // A single remaining address is returned without consulting the usage order.
    if (possibleAddresses.size() == 1) {
      return possibleAddresses.get(0);
    }

    // Each configured rule narrows the set: no match keeps the set for the next rule, one match is
    // returned, and several matches become the new set. Example with allowed usages business and
    // private and addresses A (key 5, business), B (key 3, business, default) and C (key 9,
    // private): the rule order default, business returns B at once. The rule order business,
    // private narrows to A and B, private finds neither of them, and the smallest-key fallback
    // returns B.
    List<BsiActionAddressing> addressingSelectOrderList = config.getAddressingUsageOrder();

    // 1. apply configured selection order
    for (BsiActionAddressing addressPreferenceConfig : addressingSelectOrderList) {
      List<AbstractAddressBean> candidates = new ArrayList<>();
      Uid addressUsageUid = addressPreferenceConfig.getUsageUid();

      // 2. apply special addressUsageUid tags
      if (addressPreferenceConfig.isDefaultAddress()) {
        // fill candidate list
        for (Iterator<AbstractAddressBean> iterator = possibleAddresses.iterator(); iterator.hasNext();) {
          AbstractAddressBean addressBean = iterator.next();
          if (addressBean.isDefaultAddress()) {
            candidates.add(addressBean);
          }
        }
      }
      else if (addressPreferenceConfig.isNoUsage()) {
        // fill candidate list
        for (Iterator<AbstractAddressBean> iterator = possibleAddresses.iterator(); iterator.hasNext();) {
          AbstractAddressBean addressBean = iterator.next();
          if (addressBean.getAddressUsageUids().length == 0) {
            candidates.add(addressBean);
          }
        }
      }
      else if (addressPreferenceConfig.isInterestAddress() && config.getInterestUid() != null) {
        AbstractAddressBean interestAddress = getInterestAddress(legalEntityKey, config.getInterestUid());
        if (interestAddress != null) {
          return interestAddress;
        }
      }

      // 3. apply real addressUsage
      else if (addressUsageUid != null) {
        // fill candidate list
        for (Iterator<AbstractAddressBean> iterator = possibleAddresses.iterator(); iterator.hasNext();) {
          AbstractAddressBean addressBean = iterator.next();
          if (ArrayUtility.containsAny(addressBean.getAddressUsageUids(), addressUsageUid)) {
            candidates.add(addressBean);
          }
        }
      }
      else {
        // A rule with none of the flags and no usage uid is logged and adds no candidates, so the
        // set passes unchanged to the next rule.
        LOG.warn("BsiAddressPreferenceConfig contains illegal data; No special case nor an addressUsageUid set. Key: " + addressPreferenceConfig.getKey());
      }

      if (candidates.isEmpty()) {
        continue;
      }

      if (candidates.size() == 1) {
        return candidates.get(0);
      }

      // later on we will apply the candidate list with the
      // remaining next selectionOrder entries
      possibleAddresses = candidates;
    }

    // 4. find addressBean with smallest primary key
    AbstractAddressBean smallestKeyAddress = possibleAddresses.get(0);

    // Fallback when the rules did not single out one address: the address with the smallest
    // unwrapped key among those left is chosen.
    for (int i = 1; i < possibleAddresses.size(); i++) {
      if (possibleAddresses.get(i).getAddressKey().unwrap() < smallestKeyAddress.getAddressKey().unwrap()) {
        smallestKeyAddress = possibleAddresses.get(i);
      }
    }

    return smallestKeyAddress;
  }

  protected AbstractAddressBean getInterestAddress(ILegalEntityKey legalEntityKey, Uid interestUid) throws ProcessingException {
    // Interest addresses are resolved only for persons; a company key, or a person without a
    // matching interest record, yields null. The address is loaded through the address service by
    // the key stored on the interest record.
    if (legalEntityKey.getDescriptor() == PersonKeyDescriptor.INSTANCE) {
      BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, PersonInterestKey.createEx((PersonKey) legalEntityKey, interestUid));
      if (personInterest != null) {
        final IAddressBaseService service = SERVICES.getService(IAddressBaseService.class);
        return service.loadAddressBean(personInterest.getAddressKey());
      }
    }
    return null;
  }

  protected void removeAddressesWithNotEnabledUsages(List<AbstractAddressBean> possibleAddresses, ActionAddressingConfiguration config) {
    // An address is dropped as soon as one of its usages is missing from the allowed set, and an
    // address with no usages at all is kept. Example: with the allowed set {business}, an address
    // with usages business and private is removed.
    Set<Uid> tmpAllowedAddressUsageUidSet = config.getAllowedAddressUsageSet();

    for (Iterator<AbstractAddressBean> iterator = possibleAddresses.iterator(); iterator.hasNext();) {
      AbstractAddressBean addressBean = iterator.next();
      for (Uid addressSelectionUid : addressBean.getAddressUsageUids()) {
        if (!tmpAllowedAddressUsageUidSet.contains(addressSelectionUid)) {
          iterator.remove();
          break;
        }
      }
    }
  }

  /**
   * A given company type limits the result to that single uid. Without one, every company type
   * code flagged for marketing is returned in the order getCodes delivers them, which can be an
   * empty array.
   */
  @Override
  public Uid[] getAllowedCompanyTypeUids(Uid targetGroupCompanyTypeUid) {
    //static by value or all by code types
    if (targetGroupCompanyTypeUid != null) {
      return new Uid[]{targetGroupCompanyTypeUid};
    }
    else {
      CompanyTypeCode[] codes = CODES.getCodeType(CompanyTypeCodeType.class).getCodes();
      List<Uid> allowedCompanyTypeUids = new ArrayList<>();
      for (CompanyTypeCode code : codes) {
        if (code.isHasMarketing()) {
          allowedCompanyTypeUids.add(code.getId());
        }
      }

      return allowedCompanyTypeUids.toArray(new Uid[allowedCompanyTypeUids.size()]);
    }
  }

}
