/*
 * Loads, stores and removes the reactions recorded against communications of a marketing action.
 * Each action configures its reaction attributes and link types in BsiActionReaction rows.
 * Per-communication values live in BsiCommunicationReaction rows, and multiselect choices live in
 * BsiCommunicationReactionList rows. loadReactionTable builds one table row per configured
 * attribute and then loadReactionAttributeValues fills in the stored values. The bulk assign and
 * remove paths load a before snapshot, write, reload an after snapshot and pass both to the time
 * machine service. Creating a new reaction row also preselects the communication for the followup
 * action and can open process cases with a memo.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction;
import com.drasavo.crm.server.core.communication.BsiCommunicationReactionList;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.AbstractReactionTableData;
import com.drasavo.crm.shared.core.communication.AssignReactionFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionListKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemFacade;
import com.drasavo.crm.shared.core.marketing.action.IReactionItemsFacade;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.CaseData;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Reaction data is keyed by attribute uid throughout: a communication has at most one
 * BsiCommunicationReaction per attribute, addressed by
 * CommunicationReactionKey.createEx(communicationKey, reactionUid).
 */
public class AssignReactionBaseService extends AbstractService implements IAssignReactionBaseService {

  @Override
  public void loadReactionTable(CommunicationFormParam param, AbstractFormFieldData fieldData) throws ProcessingException {
    // The field data must be an AbstractReactionTableData, or the cast throws; it is wrapped in an
    // items facade so the overload below can fill it.
    AbstractReactionTableData table = (AbstractReactionTableData) fieldData;
    loadReactionTable(param, DomainRegistry.newItemsFacade(IReactionItemsFacade.class, table));
  }

  @Override
  public void loadReactionTable(CommunicationFormParam param, IReactionItemsFacade reactionItemsFacade) throws ProcessingException {
    // The action key selects which reaction attributes become rows, and the communication key
    // selects whose stored values are filled into them.
    CommunicationKey communicationKey = param.getCommunicationKey();
    ActionKey actionKey = param.getActionKey();
    CommunicationReactionAttributeCodeType codeType = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);
    Map<Uid, IReactionItemFacade> tableRows = new HashMap<Uid, IReactionItemFacade>();
    // key = attributeuid
    Map<Uid, AttributeBean> attributes = new HashMap<Uid, AttributeBean>();
    // Only attribute uid and link type are read, ordered by the upper-cased text of the attribute
    // uid in the session language, so rows appear alphabetically by display text.
    CoreBinds binds = new CoreBinds();
    BsiActionReaction_aliased crmActionReaction = new BsiActionReaction_aliased("ar");
    List<Object[]> reactions = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class, QL
        .select(crmActionReaction.reactionAttributeUid, crmActionReaction.linkTypeUid).from(crmActionReaction.TABLE)
        .where(QL.eq(crmActionReaction.actionKey, binds.setActionKey(actionKey)))
        .orderBy(QL.upper(bsiutl_.ucText(crmActionReaction.reactionAttributeUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())))
            )
        )).list();
    // Both maps are keyed by the same attribute uid, so the value loading below can find each
    // row's bean and its table row by the stored reaction's attribute uid.
    for (Object[] row : reactions) {
      AttributeCode code = codeType.getCode(row[0]);
      // A configured attribute uid that no longer resolves to a code gets no row and no bean, so
      // any stored values for it are ignored later.
      if (code == null) {
        continue;
      }
      AttributeBean attributeBean = new AttributeBean(code.getAttributeDefinition());
      IReactionItemFacade newItem = reactionItemsFacade.addExistingItem();
      tableRows.put(attributeBean.getAttributeDefinition().getAttributeUid(), newItem);
      attributes.put(attributeBean.getAttributeDefinition().getAttributeUid(), attributeBean);
      newItem.setAttributeBean(attributeBean);
      newItem.setLinkTypeUid((Uid) row[1]);
      // Resetting the row state here keeps freshly loaded rows from counting as edited;
      // storeReactionTable only writes rows whose state says they were changed.
      newItem.markUnchanged();
    }
    // Values are filled into the same AttributeBean objects already attached to the rows, so the
    // rows see them without another copy.
    loadReactionAttributeValues(communicationKey, attributes, tableRows);
  }

  @Override
  public void loadReactionAttributeValues(CommunicationKey communicationKey, Map<Uid, AttributeBean> attributes) throws ProcessingException {
    // Without table rows only the beans receive values; the has-reaction, user and date columns
    // are not set.
    loadReactionAttributeValues(communicationKey, attributes, null);
  }

  @SuppressWarnings("unchecked")
  protected void loadReactionAttributeValues(CommunicationKey communicationKey, Map<Uid, AttributeBean> attributes, Map<Uid, IReactionItemFacade> reactionItems) throws ProcessingException {
    CommunicationReactionAttributeCodeType codeType = CODES.getCodeType(CommunicationReactionAttributeCodeType.class);
    // Replacing null by an empty map lets the lookups further down run without null checks.
    if (reactionItems == null) {
      reactionItems = Collections.emptyMap();
    }
    // a bsicomreactionlist data is a multiselect list that must be marked
    Map<Uid, List<Uid>> reactionMultiValues = new HashMap<Uid, List<Uid>>();
    // All list entries of the communication are read, not only those of attributes in the map;
    // entries of unknown attributes are collected and then dropped when the map lookup below finds
    // no bean.
    for (BsiCommunicationReactionList crl : BsiCommunicationReactionList.find(null, communicationKey, null, null)) {
      List<Uid> list = reactionMultiValues.get(crl.getAttributeUid());
      if (list == null) {
        list = new ArrayList<Uid>();
        reactionMultiValues.put(crl.getAttributeUid(), list);
      }
      // A stored list attribute uid that no longer resolves to a code is skipped, as in
      // loadReactionTable.
      AttributeCode reactionCode = codeType.getCode(crl.getAttributeUid());
      if (reactionCode == null) {
        continue;
      }
      // The stored list value key is converted through the attribute's mapping definition; only
      // results that are Uids are kept, so an attribute whose mapping yields another key type ends
      // up with an empty list.
      IDomainKey key = reactionCode.getAttributeDefinition().getAttributeMappingDefinition().createDomainKey(crl.getAttributeValueKey());
      if (key instanceof Uid) {
        list.add((Uid) key);
      }
    }
    // A bean receives its list as a Uid array only if the attribute is present in the map.
    for (Map.Entry<Uid, List<Uid>> entry : reactionMultiValues.entrySet()) {
      AttributeBean attribute = attributes.get(entry.getKey());
      if (attribute != null) {
        attribute.setValueListAttributeValueKey(entry.getValue().toArray(new Uid[entry.getValue().size()]));
      }
    }
    // Each stored reaction of the communication is copied into the bean of its attribute;
    // reactions for attributes not in the map are skipped.
    for (BsiCommunicationReaction communicationReaction : BsiCommunicationReaction.find(communicationKey, null)) {
      AttributeBean bean = attributes.get(communicationReaction.getReactionAttributeUid());
      if (bean == null) {
        continue;
      }
      // copy the stored value into the bean according to the attribute's field type uid
      switch (Uid.intValue(bean.getAttributeDefinition().getFieldTypeUid())) {
        // The field type uid selects which stored column is read; a field type matching none of
        // the cases leaves the bean's value unset, although the row below is still marked as
        // having a reaction.
        case 103279:
        case 103283:
          bean.setValueLong(communicationReaction.getValueLong());
          break;
        case 103280:
        case 103281:
          bean.setValueDate(communicationReaction.getValueDate());
          break;
        case 103282:
          bean.setValueDecimal(communicationReaction.getValueDecimal());
          break;
        case 103286:
          // These field types keep a domain key in the long column, which the mapping definition
          // turns back into a key object; this mirrors getCommunicationReactionValueLong on the
          // store side.
          bean.setValueDomainKey(bean.getAttributeDefinition().getAttributeMappingDefinition().createDomainKey(AttributeValueKey.create(communicationReaction.getValueLong())));
          break;
        case 103288:
        case 103289:
          bean.setValueString(communicationReaction.getValueLob());
          break;
      }
      // A table row exists only when called through loadReactionTable; the public two-argument
      // overload passes none, so this block is then skipped.
      IReactionItemFacade reactionItem = reactionItems.get(communicationReaction.getReactionAttributeUid());
      if (reactionItem != null) {
        reactionItem.setHasReaction(true);
        reactionItem.setProcessedByUserKey(communicationReaction.getUserKey());
        reactionItem.setRegisteredOn(communicationReaction.getEvtCreate());
        // Marked unchanged again because the setters above alter the row after its first reset.
        reactionItem.markUnchanged();
      }
    }
    // Display texts are resolved once for all beans after every value has been set.
    SERVICES.getService(IAttributeBaseService.class).resolveDisplayText(null, attributes.values().toArray(new AttributeBean[attributes.values().size()]));
  }

  @Override
  public int removeReaction(AbstractFormData formData) throws ProcessingException {
    // The form data must be an AssignReactionFormData, or the cast throws.
    AssignReactionFormData reactionFormData = (AssignReactionFormData) formData;
    int retVal = 0;
    IReviewStatusSupportService reviewSvc = SERVICES.getService(IReviewStatusSupportService.class);
    for (CommunicationKey communicationKey : reactionFormData.getCommunicationKeys()) {
      // The count goes up once per communication key, whether or not any row is checked; three
      // keys return 3 even with no reaction selected.
      retVal++;
      for (AssignReactionFormData.ReactionTable.ReactionTableRowData row : reactionFormData.getReactionTable().getRows()) {
        // Only rows with the has-reaction flag set are removed; a null flag counts as false.
        if (BooleanUtility.nvl(row.getHasReaction())) {
          Uid reactionUid = row.getAttributeBean().getAttributeDefinition().getAttributeUid();
          // The before snapshot is loaded freshly for each removed row. Each removal therefore
          // gets its own time machine entry that shows a single attribute disappearing.
          AbstractFormData data = DomainRegistry.newFormData(CommunicationFormData.class);
          CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
          param.setCommunicationKey(communicationKey);
          param.setActionKey(reactionFormData.getActionKey());
          ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, data);
          loadReactionTable(param, facade.getReactionItems());
          // Deletes the value row and the list entries for this one attribute of this
          // communication.
          removeReaction(communicationKey, reactionUid);
          // The after snapshot is loaded into a new form data object, so the before snapshot stays
          // intact for the comparison.
          AbstractFormData newData = DomainRegistry.newFormData(CommunicationFormData.class);
          CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
          newParam.setCommunicationKey(communicationKey);
          newParam.setActionKey(reactionFormData.getActionKey());
          ICommunicationObjectFacade newFacade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, newData);
          loadReactionTable(newParam, newFacade.getReactionItems());
          SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(data, newData, communicationKey);
          // The communication is also taken off the followup action configured for this reaction,
          // if any.
          ActionKey followupActionKey = getFollowupActionKey(reactionFormData.getActionKey(), reactionUid);
          reviewSvc.removeFromFollowupAction(followupActionKey, communicationKey);
        }
      }
    } // for itemkeys
    return retVal;
  }

  @Override
  public void removeReaction(CommunicationKey communicationKey, Uid reactionUid) throws ProcessingException {
    // remove data
    CoreBinds binds = new CoreBinds();
    // A null reactionUid adds no attribute condition, so that call deletes every reaction of the
    // communication. Both the value table and the list table are cleared the same way.
    binds.applyQueryParameters(JPA.createSQL92Query(QL
        .deleteFrom("BsiCommunicationReaction")
        .where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKey)),
            reactionUid == null ? null : QL.eq("reactionAttributeUid", binds.setUid(reactionUid)))))
        .executeUpdate();
    binds.applyQueryParameters(JPA.createSQL92Query(QL
        .deleteFrom("BsiCommunicationReactionList")
        .where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKey)),
            reactionUid == null ? null : QL.eq("attributeUid", binds.setUid(reactionUid))))).executeUpdate();
  }

  @Override
  public ActionKey getFollowupActionKey(ActionKey actionKey, Uid reactionUid) throws ProcessingException {
    // Returns null when the action has no configured reaction for this attribute.
    BsiActionReaction actionReaction = JPA.get(BsiActionReaction.class, ActionReactionKey.createEx(actionKey, reactionUid));
    if (actionReaction != null) {
      return actionReaction.getFollowupActionKey();
    }
    return null;
  }

  @Override
  public int assignReaction(AbstractFormData formData) throws ProcessingException {
    AssignReactionFormData reactionFormData = (AssignReactionFormData) formData;
    // A null or empty key list returns 0 before anything is loaded or written.
    if (reactionFormData.getCommunicationKeys() == null || reactionFormData.getCommunicationKeys().length == 0) {
      return 0;
    }
    int retVal = 0;
    // One timestamp, truncated to whole seconds, is used as the registration date of every
    // reaction this call creates.
    Date regDate = DateUtility.truncDateToSecond(new Date());
    for (CommunicationKey communicationKey : reactionFormData.getCommunicationKeys()) {
      // As in removeReaction, the count is the number of communication keys, not the number of
      // stored reactions.
      retVal++;
      // The before snapshot is loaded once per communication, before any row is stored, so one
      // time machine entry covers all reactions assigned to it.
      CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      oldParam.setCommunicationKey(communicationKey);
      oldParam.setActionKey(reactionFormData.getActionKey());
      AbstractFormData formDataOld = DomainRegistry.newFormData(CommunicationFormData.class);
      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formDataOld);
      loadReactionTable(oldParam, facade.getReactionItems());
      for (AssignReactionFormData.ReactionTable.ReactionTableRowData row : reactionFormData.getReactionTable().getRows()) {
        // Unchecked rows are left alone here; assigning never removes an existing reaction.
        if (BooleanUtility.nvl(row.getHasReaction())) {
          AttributeBean attributeBean = row.getAttributeBean();
          // The value goes through getCommunicationReactionValueLong, as in storeReactionTable, so
          // mapped attributes are stored the same way on both paths.
          storeReaction(
              communicationKey,
              reactionFormData.getActionKey(),
              attributeBean.getAttributeDefinition().getFieldTypeUid(),
              attributeBean.getAttributeDefinition().getAttributeUid(),
              AbstractCoreServerSession.get().getUserKey(),
              regDate,
              getCommunicationReactionValueLong(attributeBean),
              attributeBean.getValueDecimal(),
              attributeBean.getValueString(),
              attributeBean.getValueDate(),
              attributeBean.getValueListAttributeValueKey(),
              null);
        }
      }
      // The after snapshot is read back from the database after storing, so the time machine entry
      // reflects what was actually written.
      CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      newParam.setCommunicationKey(communicationKey);
      newParam.setActionKey(reactionFormData.getActionKey());
      AbstractFormData formDataNew = DomainRegistry.newFormData(CommunicationFormData.class);
      ICommunicationObjectFacade facadeNew = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formDataNew);
      loadReactionTable(newParam, facadeNew.getReactionItems());
      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(formDataOld, formDataNew, communicationKey);
    }
    return retVal;
  }

  @Override
  public CaseKey[] storeReactionTable(CommunicationKey communicationKey, ActionKey actionKey, CommunicationFormData.ReactionTable reactionTable) throws ProcessingException {
    // Case keys from every newly created reaction of the table are collected into one list.
    IReviewStatusSupportService reSvc = SERVICES.getService(IReviewStatusSupportService.class);
    List<CaseKey> caseKeys = new ArrayList<CaseKey>();
    for (AbstractReactionTableData.AbstractReactionTableRowData row : reactionTable.getRows()) {
      // only rows in row state 2 (updated) are stored
      if (row.getRowState() == 2) {
        // A changed row with the flag cleared is deleted together with its followup preselection;
        // a changed row with the flag set is created or updated.
        AttributeBean attributeBean = row.getAttributeBean();
        if (!BooleanUtility.nvl(row.getHasReaction())) {
          removeReaction(communicationKey, attributeBean.getAttributeDefinition().getAttributeUid());

          // The followup key is looked up through the registered service rather than by a direct
          // call, so an overriding service implementation is used.
          ActionKey followupActionKey = SERVICES.getService(IAssignReactionBaseService.class).getFollowupActionKey(actionKey, attributeBean.getAttributeDefinition().getAttributeUid());
          reSvc.removeFromFollowupAction(followupActionKey, communicationKey);
        }
        else {
          // Unlike assignReaction, the user and date come from the row, so edited values from the
          // table are kept.
          storeReaction(
              communicationKey,
              actionKey,
              attributeBean.getAttributeDefinition().getFieldTypeUid(),
              attributeBean.getAttributeDefinition().getAttributeUid(),
              row.getProcessedBy(),
              row.getRegisteredOn(),
              getCommunicationReactionValueLong(attributeBean),
              attributeBean.getValueDecimal(),
              attributeBean.getValueString(),
              attributeBean.getValueDate(),
              attributeBean.getValueListAttributeValueKey(),
              caseKeys);
        }
      }
    } // for table

    // An empty result is returned as null rather than as an empty array.
    if (caseKeys.size() > 0) {
      return caseKeys.toArray(new CaseKey[caseKeys.size()]);
    }
    return null;
  }

  /**
   * For an attribute with a mapping definition, the unwrapped domain key is stored in the long
   * column; a domain key wrapping 42 stores 42, and no key stores null. Without a mapping, the
   * bean's plain long value is stored.
   */
  protected Long getCommunicationReactionValueLong(AttributeBean attributeBean) {
    Long valueLong = null;
    if (attributeBean.getAttributeDefinition().getAttributeMappingDefinition() != null) {
      valueLong = attributeBean.getValueDomainKey() != null ? attributeBean.getValueDomainKey().unwrap() : null;
    }
    else {
      valueLong = attributeBean.getValueLong();
    }
    return valueLong;
  }

  @Override
  public void storeReaction(CommunicationKey communicationKey, ActionKey actionKey, Uid dataTypeUid, Uid reactionUid, UserKey regUserKey, Date regDate, Long valueLong, BigDecimal valueDecimal, String valueString, Date valueDate, Uid[] valueListAttributeValueKeys, List<CaseKey> caseKeys) throws ProcessingException {
    // The key is made from communication and attribute, so calling this twice for the same pair
    // updates a single row.
    CommunicationReactionKey communicationReactionKey = CommunicationReactionKey.createEx(communicationKey, reactionUid);
    BsiCommunicationReaction communicationReaction = JPA.get(BsiCommunicationReaction.class, communicationReactionKey);
    // Only a new row gets the registering user and the create date; an existing row keeps its
    // original ones, and only its values below are overwritten.
    if (communicationReaction == null) {
      communicationReaction = ServerDomainRegistry.newJPAEntity(BsiCommunicationReaction.class);
      communicationReaction.setCompositeKey(communicationReactionKey);
      communicationReaction.setUserKey(regUserKey);
      communicationReaction.setEvtCreate(regDate);
      JPA.persist(communicationReaction);

      // The followup preselection and the case creation happen only when the reaction row is first
      // created, so updating a reaction's value does not trigger them again.
      ActionKey followupActionKey = SERVICES.getService(IAssignReactionBaseService.class).getFollowupActionKey(actionKey, reactionUid);
      IReviewStatusSupportService reviewSvc = SERVICES.getService(IReviewStatusSupportService.class);
      reviewSvc.preselectForFollowupAction(followupActionKey, communicationKey);

      CaseKey[] newCaseKeys = createCasesForActionReaction(actionKey, reactionUid, communicationKey);
      // New case keys are collected only when the caller passed a list; assignReaction passes null
      // and discards them.
      if (newCaseKeys != null && caseKeys != null) {
        for (CaseKey caseKey : newCaseKeys) {
          caseKeys.add(caseKey);
        }
      }

    }
    // All four value columns are overwritten on every call, so a column the caller leaves null is
    // cleared.
    communicationReaction.setValueLong(valueLong);
    communicationReaction.setValueDecimal(valueDecimal);
    communicationReaction.setValueLob(valueString);
    communicationReaction.setValueDate(valueDate);
    if (dataTypeUid == AttributeFieldTypeCodeType.ListboxCode.UID) {
      CoreBinds binds = new CoreBinds();
      // For list box attributes, the stored list entries of this attribute are replaced wholesale:
      // all are deleted, then one row is inserted per given key.
      binds.applyQueryParameters(JPA.createSQL92Query(
          QL.deleteFrom("BsiCommunicationReactionList")
              .where(QL.eq("communicationKey", binds.setCommunicationKey(communicationKey)), QL.eq("attributeUid", binds.setUid(reactionUid))).toString()
          )).executeUpdate();
      // A null key array leaves the list empty after the delete.
      if (valueListAttributeValueKeys != null) {
        for (Uid attributeValueKey : valueListAttributeValueKeys) {
          BsiCommunicationReactionList lis = ServerDomainRegistry.newJPAEntity(BsiCommunicationReactionList.class);
          // Each list entry's key combines the reaction key with an AttributeValueKey built from
          // the unwrapped uid value.
          lis.setCompositeKey(CommunicationReactionListKey.createEx(communicationReactionKey, AttributeValueKey.create(attributeValueKey.unwrap())));
          JPA.persist(lis);
        }
      }
    }

  }

  /**
   * Creates a case for each of the given communication keys, if the action reaction defines a primary process.
   */
  protected CaseKey[] createCasesForActionReaction(ActionKey actionKey, Uid reactionUid, CommunicationKey... communicationKeys) throws ProcessingException {
    // Missing input returns null; a valid call that creates nothing returns an empty array
    // instead.
    if (actionKey == null || reactionUid == null || communicationKeys == null || communicationKeys.length == 0) {
      return null;
    }
    // Cases are created only when the action reaction exists and names a primary process id;
    // otherwise the result is empty.
    BsiActionReaction actionReaction = JPA.get(BsiActionReaction.class, ActionReactionKey.createEx(actionKey, reactionUid));
    List<CaseKey> caseKeys = new ArrayList<CaseKey>();
    if (actionReaction != null && actionReaction.getPrimaryProcessId() != null) {
      for (CommunicationKey communicationKey : communicationKeys) {
        CoreBinds binds = new CoreBinds();
        // The person is looked up in BsiActionRecipient by the communication key used as item key;
        // uniqueResult expects at most one recipient per communication.
        PersonKey personKey = binds.applyQueryParameters(JPA.createSQL92Query(PersonKey.class, QL.select("personKey").from("BsiActionRecipient")
            .where(QL.eq("itemKey", binds.setCommunicationKey(communicationKey))))).uniqueResult();
        CaseResponsibilityDescriptor responsibility = null;
        ProcessAuthorityDescriptor authority = null;
        // For a user responsibility, the configured case user is used, or the current session user
        // when none is set; authority stays null in that branch.
        if (ProcessResponsibleCodeType.User.UID.equals(actionReaction.getCaseResponsibleUid())) {
          if (actionReaction.getCaseUserKey() == null) {
            responsibility = CaseResponsibilityDescriptor.user(AbstractCoreServerSession.get().getUserKey());
          }
          else {
            responsibility = CaseResponsibilityDescriptor.user(actionReaction.getCaseUserKey());
          }
        }
        else {
          // For every other responsible type, an authority descriptor is built from the configured
          // responsible, advisor, team and team role uids, and responsibility stays null.
          authority = DomainRegistry.getDomain(IProcessDomain.class).createProcessAuthorityDescriptor(actionReaction.getCaseResponsibleUid(), actionReaction.getCaseAdvisorUid(),
              actionReaction.getCaseTeamUid(), actionReaction.getCaseTeamRoleUid());
        }
        // The active version of the primary process is resolved for each communication, and the
        // case is created for the recipient person.
        Uid processUid = SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(actionReaction.getPrimaryProcessId());
        CaseData caseData = SERVICES.getService(IExecuteActionBaseService.class).createCaseSilent(processUid, personKey, actionReaction.getBsiAction(), responsibility, authority);
        caseKeys.add(caseData.getCaseKey());
        // The new case gets a memo with the stored reaction value; this reads the reaction row
        // that storeReaction persisted just before calling this.
        addReactionMemo(caseData, reactionUid, communicationKey);
      }
    }
    CaseKey[] result = new CaseKey[caseKeys.size()];
    caseKeys.toArray(result);
    return result;
  }

  protected void addReactionMemo(CaseData caseData, Uid reactionUid, CommunicationKey communicationKey) throws ProcessingException {
    // Nothing is written when the case was not created or the reaction cannot be identified.
    if (caseData == null || caseData.getCaseKey() == null || reactionUid == null || communicationKey == null) {
      return;
    }
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    // The memo is an outgoing memo-channel communication already in done status, tied to the new
    // case and its current step when one exists.
    param.setIncoming(false);
    param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    param.setMessageChannelUid(MessageChannelCodeType.MemoCode.UID);
    param.setCaseKeys(new CaseKey[]{caseData.getCaseKey()});
    param.setCaseStepKey((caseData.getCurrentCaseStepData() != null) ? caseData.getCurrentCaseStepData().getCaseStepKey() : null);
    param.setSubject(TEXTS.get("Memo"));
    BsiCommunicationReaction cr = JPA.get(BsiCommunicationReaction.class, CommunicationReactionKey.createEx(communicationKey, reactionUid));
    if (cr != null) {
      // The notes take the first non-null value in the order long, decimal, text, date. A reaction
      // with a null long and a decimal of 2.5 gives "2.5", and a reaction with no value gives an
      // empty string.
      param.setNotes(cr.getValueLong() != null ? Long.toString(cr.getValueLong())
          : cr.getValueDecimal() != null ? String.valueOf(cr.getValueDecimal()) : cr.getValueLob() != null ? cr.getValueLob()
              : cr.getValueDate() != null ? DateUtility.formatDateTime(cr.getValueDate()) : "");
    }
    // The current session user is responsible for the memo, which starts now.
    param.setResponsibleUserKey(AbstractCoreServerSession.get().getUserKey());
    param.setStartDate(CoreUtility.now());
    SERVICES.getService(IProcessWizardSupportService.class).storeCaseCommunication(param);
  }
}
