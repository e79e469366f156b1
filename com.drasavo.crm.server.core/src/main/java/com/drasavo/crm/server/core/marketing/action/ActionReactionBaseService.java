/*
 * Keeps the reactions attached to a marketing action. A reaction is either a predefined code used
 * by its Uid, or a user-defined code that is created through the code base service in
 * CommunicationReactionAttributeCodeType and tracked by a BsiUcReaction row that carries the
 * action key. Each reaction of an action is a BsiActionReaction keyed by the action key plus the
 * reaction Uid. When the form has a link type, web element rows per language are kept in
 * BsiActionReactionLanguage. prepareCreate and prepareCopy shape the form data, create and store
 * write codes and entities, and load reads them back. Removal deletes the reaction, its language
 * rows and any user-defined code, but skips reactions that communications still use.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICodeObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLinkTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionLanguageKey;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionReactionBaseService extends AbstractService implements IActionReactionBaseService {

  @Override
  public void prepareCreate(ActionReactionFormParam param, AbstractFormData formData0) throws ProcessingException {
    ActionReactionFormData formData = (ActionReactionFormData) formData0;

    formData.setActionKey(param.getActionKey());
    formData.getPredefinedReaction().setValue(param.getReactionUid());
    // A link type in the param starts a custom reaction with one default web element row in the
    // session language. Without a link type the form starts on a predefined reaction.
    if (param.getLinkTypeUid() != null) {
      // only REACTION
      formData.getDataType().setValue(AttributeFieldTypeCodeType.LongCode.UID);
      // Row state 1 marks the row as inserted, so storeWebElementsTable creates a language entity
      // for it.
      ActionReactionFormData.WebElementsTable.WebElementsTableRowData row = formData.getWebElementsTable().addRow(1);
      row.setLanguage(AbstractCoreServerSession.get().getLanguageUid());
      row.setDefault(true);
      // External web elements get the URL scheme prefilled.
      if (param.getLinkTypeUid() == ActionLinkTypeCodeType.ExternalWebElementCode.UID) {
        row.setUrl("http://");
      }
    }
    else {
      formData.getUsePredefinedReaction().setValue(true); //UsePredefinedReaction
    }
  }

  @Override
  public void prepareCopy(ActionReactionFormParam param, AbstractFormData formData0) throws ProcessingException {
    ActionReactionFormData formData = (ActionReactionFormData) formData0;

    // This mirrors the predefined test in create and store. Unless the copy still points at a
    // predefined reaction, the source's custom code Uid is cleared so the copy does not carry it.
    if (formData.getLinkTypeUid() == null || !BooleanUtility.nvl(formData.getUsePredefinedReaction().getValue())) { // predef reaction can be reused
      formData.setCustomReactionUid(null);
    }

    // row states: 1 = inserted, 3 = deleted
    for (ActionReactionFormData.WebElementsTable.WebElementsTableRowData row : formData.getWebElementsTable().getRows()) {
      // Every row that is not deleted becomes inserted, so store persists a new language entity
      // under the copy's key. Deleted rows stay deleted, and storing them only issues a delete by
      // key.
      if (row.getRowState() != 3) {
        row.setRowState(1);
      }
    }

  }

  @Override
  public void create(AbstractFormData formData0) throws ProcessingException {
    ActionReactionFormData formData = (ActionReactionFormData) formData0;

    Uid reactionUid;
    // A reaction is predefined only when the form has no link type and the checkbox is set. A null
    // checkbox counts as false through nvl. Any other combination creates a new user-defined code.
    if (formData.getLinkTypeUid() == null && BooleanUtility.nvl(formData.getUsePredefinedReaction().getValue())) {
      // predefined reaction
      reactionUid = formData.getPredefinedReaction().getValue();
    }
    else {
      // Builds a new code in CommunicationReactionAttributeCodeType for the current partition. It
      // takes the chosen data type as its value type and the form's names, and is activated for
      // the partition.
      AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
      ICodeObjectFacade facade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
      facade.setCodeTypeClass(CommunicationReactionAttributeCodeType.class);
      facade.setPartitionUid(PartitionUid.get());
      facade.setValueUid(formData.getDataType().getValue());
      facade.setNames(formData.getNames());

      facade.setActive(PartitionUid.get(), true);
      // user-defined reaction
      SERVICES.getService(ICodeBaseService.class).create(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
      // The reaction Uid is read from the facade only after the code base create call.
      reactionUid = facade.getUid();

      // Stored on the form because storeWebElementsTable keys language rows by the custom reaction
      // Uid.
      formData.setCustomReactionUid(reactionUid);
      // load treats a BsiUcReaction with a non-null action key as a user-defined reaction.
      // removeActionReaction deletes this row by action key and Uid, and uses the delete count to
      // decide whether the code goes too.
      BsiUcReaction ucReaction = ServerDomainRegistry.newJPAEntity(BsiUcReaction.class);
      ucReaction.setKey(reactionUid);
      ucReaction.setActionKey(formData.getActionKey());
      ucReaction.setAttributeMappingKey(formData.getMappingId().getValue());
      JPA.persist(ucReaction);
    }

    // An existing action reaction with the same key is reused rather than persisted twice. For
    // example, choosing a predefined reaction already attached to this action updates that row.
    ActionReactionKey actionReactionKey = ActionReactionKey.createEx(formData.getActionKey(), reactionUid);
    BsiActionReaction actionReaction = JPA.get(BsiActionReaction.class, actionReactionKey);
    if (actionReaction == null) {
      actionReaction = ServerDomainRegistry.newJPAEntity(BsiActionReaction.class);
      actionReaction.setCompositeKey(actionReactionKey);
      JPA.persist(actionReaction);
    }
    fromFormDataToEntityBean(formData, actionReaction);
    // Web element rows are written only for reactions that have a link type.
    if (formData.getLinkTypeUid() != null) {
      storeWebElementsTable(formData);
    }
  }

  @Override
  public void load(ActionReactionFormParam param, AbstractFormData formData0) throws ProcessingException {
    ActionReactionFormData formData = (ActionReactionFormData) formData0;

    // Both the action key and the reaction Uid are required. A missing one throws
    // IllegalArgumentException rather than ProcessingException.
    if (param.getActionKey() == null) {
      throw new IllegalArgumentException("param.getActionKey()is null");
    }

    if (param.getReactionUid() == null) {
      throw new IllegalArgumentException("param.getKey()is null");
    }

    formData.setActionKey(param.getActionKey());

    //determine which reaction type was used: predefined or user type
    BsiUcReaction ucReaction = JPA.get(BsiUcReaction.class, param.getReactionUid());
    // A BsiUcReaction row is read for every reaction, predefined or custom, and used without a
    // null check. load therefore expects such a row to exist for the reaction Uid.
    formData.getMappingId().setValue(ucReaction.getAttributeMappingKey());
    // A non-null action key means a user-defined code. Its names and value type are then loaded
    // through the code base service and its Uid is kept as the custom reaction Uid. Otherwise the
    // Uid is shown as the predefined reaction.
    if (ucReaction.getActionKey() != null) {
      // own coded type
      formData.getUsePredefinedReaction().setValue(false);
      CodeFormParam codeFormParam = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
      codeFormParam.setKey(param.getReactionUid());
      codeFormParam.setCodeTypeClass(CommunicationReactionAttributeCodeType.class);
      AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
      ICodeObjectFacade facade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
      // The facade wraps codeFormData, so after this load it returns the loaded names and value
      // Uid.
      SERVICES.getService(ICodeBaseService.class).load(codeFormParam, codeFormData);
      formData.setNames(facade.getNames());
      formData.getDataType().setValue(facade.getValueUid());
      formData.setCustomReactionUid(param.getReactionUid());
    }
    else {
      formData.getUsePredefinedReaction().setValue(true);
      formData.getPredefinedReaction().setValue(param.getReactionUid());
    }
    // This copies the entity's link type into the form, so the web element check below depends on
    // it running first.
    BsiActionReaction actionReaction = JPA.get(BsiActionReaction.class, ActionReactionKey.createEx(param.getActionKey(), param.getReactionUid()));
    fromEntityBeanToFormData(actionReaction, formData);
    if (formData.getLinkTypeUid() != null) {
      loadWebElementsTable(param, formData);
    }
  }

  @Override
  public void store(AbstractFormData formData0) throws ProcessingException {
    ActionReactionFormData formData = (ActionReactionFormData) formData0;

    Uid reactionUid;
    if (formData.getLinkTypeUid() == null && BooleanUtility.nvl(formData.getUsePredefinedReaction().getValue())) {
      // predefined reaction
      reactionUid = formData.getPredefinedReaction().getValue();
    }
    else {
      // A custom reaction's code is loaded by its stored Uid and only its names are replaced. It
      // is then stored back without reloading the code type, so the value type chosen at create is
      // not changed here.
      reactionUid = formData.getCustomReactionUid();
      AbstractFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
      ICodeObjectFacade facade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, codeFormData);
      CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
      param.setKey(reactionUid);
      param.setCodeTypeClass(CommunicationReactionAttributeCodeType.class);
      ICodeBaseService codeBaseService = SERVICES.getService(ICodeBaseService.class);
      codeBaseService.load(param, codeFormData);

      facade.setNames(formData.getNames());
      codeBaseService.store(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    }
    // Unlike create, store persists no new action reaction. It expects the row written by create
    // to exist already.
    BsiActionReaction actionReaction = JPA.get(BsiActionReaction.class, ActionReactionKey.createEx(formData.getActionKey(), reactionUid));
    fromFormDataToEntityBean(formData, actionReaction);
    if (formData.getLinkTypeUid() != null) {
      storeWebElementsTable(formData);
    }
  }

  protected void fromEntityBeanToFormData(BsiActionReaction actionReaction, ActionReactionFormData formData) {
    formData.getFollowupAction().setValue(actionReaction.getFollowupActionKey());
    // The case checkbox is not stored. It is derived and is set exactly when the entity has a
    // primary process id.
    formData.getCaseCheckbox().setValue(actionReaction.getPrimaryProcessId() != null);
    formData.getProcess().setValue(actionReaction.getPrimaryProcessId());
    formData.getCaseResponsibleType().setValue(actionReaction.getCaseResponsibleUid());
    formData.getCaseResponsibleUser().setValue(actionReaction.getCaseUserKey());
    formData.getCaseResponsibleAdvisor().setValue(actionReaction.getCaseAdvisorUid());
    formData.getCaseResponsibleTeam().setValue(actionReaction.getCaseTeamUid());
    formData.getCaseResponsibleTeamRole().setValue(actionReaction.getCaseTeamRoleUid());

    formData.setCostsInBaseCurrency(actionReaction.getCosts());
    formData.setLinkTypeUid(actionReaction.getLinkTypeUid());
  }

  /**
   * Writes the same fields that fromEntityBeanToFormData reads, except the case checkbox, which
   * load rederives from the process id.
   */
  protected void fromFormDataToEntityBean(ActionReactionFormData formData, BsiActionReaction actionReaction) {
    actionReaction.setFollowupActionKey(formData.getFollowupAction().getValue());
    actionReaction.setPrimaryProcessId(formData.getProcess().getValue());
    actionReaction.setCaseResponsibleUid(formData.getCaseResponsibleType().getValue());
    actionReaction.setCaseUserKey(formData.getCaseResponsibleUser().getValue());
    actionReaction.setCaseAdvisorUid(formData.getCaseResponsibleAdvisor().getValue());
    actionReaction.setCaseTeamUid(formData.getCaseResponsibleTeam().getValue());
    actionReaction.setCaseTeamRoleUid(formData.getCaseResponsibleTeamRole().getValue());
    actionReaction.setCosts(formData.getCostsInBaseCurrency());
    actionReaction.setLinkTypeUid(formData.getLinkTypeUid());
  }

  /**
   * Applies each row's state to BsiActionReactionLanguage. Inserted and updated rows are created
   * if missing and then filled, deleted rows are deleted by key, and any other state is left
   * alone.
   */
  protected void storeWebElementsTable(ActionReactionFormData formData) throws ProcessingException {
    for (ActionReactionFormData.WebElementsTable.WebElementsTableRowData row : formData.getWebElementsTable().getRows()) {
      // The key uses the custom reaction Uid, so create must set it on the form before this runs.
      ActionReactionLanguageKey reactionLanguageKey = ActionReactionLanguageKey.createEx(formData.getActionKey(), formData.getCustomReactionUid(), row.getLanguage());
      // row states: 1 = inserted, 2 = updated, 3 = deleted
      switch (row.getRowState()) {
        case 1:
        case 2: {
          BsiActionReactionLanguage reactionLanguage = JPA.get(BsiActionReactionLanguage.class, reactionLanguageKey);
          if (reactionLanguage == null) {
            reactionLanguage = ServerDomainRegistry.newJPAEntity(BsiActionReactionLanguage.class);
            reactionLanguage.setCompositeKey(reactionLanguageKey);
            JPA.persist(reactionLanguage);
          }
          fromTableRowToEntityBean(row, reactionLanguage);
          break;
        }
        case 3: {
          JPA.delete(BsiActionReactionLanguage.class, reactionLanguageKey);
          break;
        }
      }
    }
  }

  protected void loadWebElementsTable(ActionReactionFormParam param, ActionReactionFormData formData) throws ProcessingException {
    // Adds one table row for each language entity found for this action and reaction.
    List<BsiActionReactionLanguage> actionLanguages = BsiActionReactionLanguage.find(param.getActionKey(), param.getReactionUid(), null);
    for (BsiActionReactionLanguage actionLanguage : actionLanguages) {
      ActionReactionFormData.WebElementsTable.WebElementsTableRowData row = formData.getWebElementsTable().addRow();
      fromEntityBeanToTableRow(actionLanguage, row);
    }
  }

  protected void fromEntityBeanToTableRow(BsiActionReactionLanguage actionLanguage, ActionReactionFormData.WebElementsTable.WebElementsTableRowData row) throws ProcessingException {
    IActionBaseService svc = SERVICES.getService(IActionBaseService.class);
    row.setLanguage(actionLanguage.getLanguageUid());
    row.setDefault(actionLanguage.isDefaultLanguage());
    row.setName(actionLanguage.getSubject());
    row.setUrl(actionLanguage.getLinkUrl());

    // Stored document and HTML content are fetched through the action base service, with the flag
    // set only for the HTML content.
    row.setContentDoc(svc.getActionLanguageOrReactionRemoteFile(actionLanguage.getContentDoc(), false));
    row.setContentHtml(svc.getActionLanguageOrReactionRemoteFile(actionLanguage.getContentHtml(), true));
  }

  protected void fromTableRowToEntityBean(ActionReactionFormData.WebElementsTable.WebElementsTableRowData row, BsiActionReactionLanguage reactionLanguage) throws ProcessingException {
    byte[] contentHtml = null, contentDoc = null;
    // Uploaded content is kept only when no URL is set. With a URL, both contents are written as
    // null, so turning a row into a link clears any stored files.
    if (row.getUrl() == null) {
      contentHtml = CoreFileUtility.getContentAsByteArray(row.getContentHtml());
      contentDoc = CoreFileUtility.getContentAsByteArray(row.getContentDoc());
    }
    // A null default flag is stored as false.
    reactionLanguage.setDefaultLanguage(BooleanUtility.nvl(row.getDefault()));
    reactionLanguage.setSubject(row.getName());
    reactionLanguage.setContentDoc(contentDoc);
    reactionLanguage.setContentHtml(contentHtml);
    reactionLanguage.setLinkUrl(row.getUrl());
  }

  @Override
  public void removeAll(ActionKey key) throws ProcessingException {

    // Selects the composite keys of every action reaction of the action and hands them to remove.
    // Each one then goes through the same usage check.
    CoreBinds binds = new CoreBinds();
    ActionReactionKey[] actionReactionKeys
        = binds
            .applyQueryParameters(
                JPA
                    .createSQL92Query(ActionReactionKey.class,
                        QL.select("compositeKey")
                            .from("BsiActionReaction")
                            .where(
                                QL.eq("actionKey", binds.setActionKey(key))
                            )
                    )
            )
            .arrayResult();
    remove(actionReactionKeys);
  }

  @Override
  public void remove(ActionReactionKey... keys) throws ProcessingException {
    // A null array does nothing. Null entries inside it are skipped by removeActionReaction.
    if (keys == null) {
      return;
    }
    for (ActionReactionKey key : keys) {
      removeActionReaction(key);
    }
  }

  protected void removeActionReaction(ActionReactionKey key) throws ProcessingException {
    if (key == null) {
      return;
    }
    CoreBinds binds = new CoreBinds();

    // test if communications use this reaction
    BsiCommunication_aliased communication = new BsiCommunication_aliased("m");
    BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased("mr");
    // Selects a constant for communications of this action that carry this reaction Uid. A
    // non-null result means the reaction is still in use, and nothing is deleted.
    Long hasCommunications
        = binds
            .applyQueryParameters(
                JPA
                    .createSQL92Query(Long.class,
                        QL.select("1")
                            .from(communicationReaction.TABLE)
                            .joinImplicit(communicationReaction.joinCommunication, communication.ALIAS)
                            .where(
                                QL.eq(communicationReaction.reactionAttributeUid, binds.setUid(key.getReactionAttributeUid())),
                                QL.eq(communication.actionKey, binds.setActionKey(key.getActionKey()))
                            )
                    )
            )
            .uniqueResult();
    if (hasCommunications != null) { // still used by communications
      return;
    }

    // remove reactions (bsi_actionreaction), reactionLanguages, and possible user-defined codes in the end
    binds.clear();
    binds.applyQueryParameters(
        JPA
            .createSQL92Query(
                QL.deleteFrom("BsiActionReaction")
                    .where(
                        QL.eq("actionKey", binds.setActionKey(key.getActionKey())),
                        QL.eq("reactionAttributeUid", binds.setUid(key.getReactionAttributeUid()))
                    )
            )
    )
        .executeUpdate();

    binds.clear();
    binds.applyQueryParameters(
        JPA
            .createSQL92Query(
                QL.deleteFrom("BsiActionReactionLanguage")
                    .where(
                        QL.eq("actionKey", binds.setActionKey(key.getActionKey())),
                        QL.eq("reactionAttributeUid", binds.setUid(key.getReactionAttributeUid()))
                    )
            )
    )
        .executeUpdate();

    binds.clear();
    // Only user-defined reactions have a BsiUcReaction row with this action key. A count of zero
    // therefore means a predefined, shared code, which must stay.
    int numDeleted
        = binds.applyQueryParameters(
            JPA
                .createSQL92Query(
                    QL.deleteFrom("BsiUcReaction")
                        .where(
                            QL.eq("actionKey", binds.setActionKey(key.getActionKey())),
                            QL.eq("key", binds.setUid(key.getReactionAttributeUid()))
                        )
                )
        )
            .executeUpdate();

    if (numDeleted == 0) { // predefined attribute
      return;
    }

    // The code itself is removed last, after every row that refers to it has been deleted.
    SERVICES.getService(ICodeBaseService.class).remove(key.getReactionAttributeUid());
  }

}
