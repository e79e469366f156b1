/*
 * Backs the marketing action form on the server: it prepares new and copied form data, maps an
 * action entity into the form and back, and keeps the ordered address-selection segments, reaction
 * rows and per-channel language rows in step with the chosen output type. Amounts move between
 * form currency and base currency through the exchange rate of the form's currency and exchange
 * date. handleFieldChange reacts to output-type and target-group edits by adjusting reactions, the
 * email sender and an HTML address preview. Removing executed output deletes the produced items
 * and resets recipient rows from their status history.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.communication.BsiCommunicationReaction_aliased;
import com.drasavo.crm.server.core.communication.BsiCommunication_aliased;
import com.drasavo.crm.server.core.communication.BsiUcReaction_aliased;
import com.drasavo.crm.server.core.communication.ICommunicationBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.configuration.country.ICountryCodeBaseService;
import com.drasavo.crm.server.core.configuration.currency.IExchangeRateBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailaccount.IEmailAccountBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.ActionAddressingConfiguration;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionAddressing;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipientHistory_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient_aliased;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.task.ITaskBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCode;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressRecipientBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.IAddressFormatter;
import com.drasavo.crm.shared.core.address.IAddressProcessService;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessKeyDescriptor;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.session.ICoreSession;
import com.drasavo.crm.shared.core.common.session.ICoreSessionService;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCode;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.AbsoluteRelativeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentUid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCurrencyParameter;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.document.IDocumentSupportService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionLanguageBoxData;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionLanguageBoxData.ActionLanguageTable;
import com.drasavo.crm.shared.core.marketing.action.AbstractActionLanguageBoxData.ActionLanguageTable.ActionLanguageTableRowData;
import com.drasavo.crm.shared.core.marketing.action.AbstractEmailBoxData.EmailSender;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionSegment;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData.ReactionsTable;
import com.drasavo.crm.shared.core.marketing.action.ActionFormData.ReactionsTable.ReactionsTableRowData;
import com.drasavo.crm.shared.core.marketing.action.ActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IActionDomain;
import com.drasavo.crm.shared.core.marketing.action.IActionLanguageObjectFacade;
import com.drasavo.crm.shared.core.marketing.action.IActionReactionObjectFacade;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.person.IPersonProcessService;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKeyDescriptor;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import com.drasavo.crm.shared.core.task.TaskKey;
import com.drasavo.crm.shared.core.task.TaskKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.CacheMode;
import org.hibernate.ScrollMode;
import org.hibernate.ScrollableResults;

/**
 * Holds no fields of its own and looks up collaborating services through SERVICES on each call.
 * The methods that take AbstractFormData cast it to ActionFormData, so they work only with action
 * form data. Most database access goes through JPA and CoreBinds, with each query's bind values
 * collected in a CoreBinds instance before the query is run.
 */
public class ActionBaseService extends AbstractService implements IActionBaseService {

  @Override
  public void prepareCreate(ActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Defaults for a new action: status planned and currency from the default-currency parameter.
    // The campaign from the param then supplies the start date and the responsible user, so the
    // campaign key must name an existing campaign.
    ActionFormData formData = (ActionFormData) abstractFormData;
    formData.getStatus().setValue(ActionStatusCodeType.PlannedCode.UID);
    formData.getCurrency().setValue(PARAMETERS.getValue(DefaultCurrencyParameter.class));
    // >>fill with defaults from campaign: responsible, start
    formData.getCampaign().setValue(param.getCampaignKey());
    // The campaign is read back through the value just written to the form, so the start date and
    // responsible user come from the same campaign the form now shows.
    BsiCampaign campaign = JPA.get(BsiCampaign.class, formData.getCampaign().getValue());
    formData.getStartDate().setValue(campaign.getEvtStart());
    formData.getResponsible().setValue(campaign.getUserKey());

    // The target group type is fixed to the reduced person-in-company variant, and the presetting
    // segments loaded below are the template rows stored for that type rather than rows of any
    // action.
    formData.getTargetGroupType().setValue(ActionTargetGroupTypeCodeType.PersonCode.PersonInCompanyReducedCode.UID);
    // May be null when no company type qualifies, which leaves the recipient focus empty.
    formData.getCompanyTypePersonRoleSmart().setValue(guessDefaultRecipientFocus());
    formData.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.PresettingCode.UID);
    formData.getUseDirectOrganisationalAddresses().setValue(true);
    // A null action key together with a target-group UID makes loadAddressSelectionSegments read
    // the per-type template rows; the array copy keeps their sortcode order as the preset
    // priority.
    List<ActionAddressSelectionSegment> presettingSegments = loadAddressSelectionSegments(null, formData.getTargetGroupType().getValue());
    formData.getAddressSelectionDescription().setPresettingAddressSelectionSegments(presettingSegments.toArray(new ActionAddressSelectionSegment[presettingSegments.size()]));

    // exchange rate
    SERVICES.getService(IExchangeRateBaseService.class).ensureExchangeDate((AbstractValueFieldData<Uid>) formData.getCurrency(), (AbstractValueFieldData<Date>) formData.getExchangeDate());
  }

  /**
   * Walks the company type codes in the order the code type returns them and picks the first one
   * that is non-null, has marketing enabled and has a default person role. The result pairs that
   * role with the company type id, the same (role, company type) shape that
   * fromFormDataToEntityBean splits into the target group role and company type columns. Returns
   * null when no code qualifies.
   */
  protected DependentUid guessDefaultRecipientFocus() {
    for (CompanyTypeCode c : CODES.getCodeType(CompanyTypeCodeType.class).getCodes()) {
      if (c != null && c.isHasMarketing() && c.getDefaultCompanyPersonRoleUid() != null) {
        return new DependentUid(c.getDefaultCompanyPersonRoleUid(), c.getId());
      }
    }
    return null;
  }

  @Override
  public void prepareCopy(ActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Turns loaded template data into data for a new action: key, name and executed count are
    // cleared, the status goes back to planned, and the template key is kept so create can copy
    // the template's search definitions.
    ActionFormData formData = (ActionFormData) abstractFormData;
    formData.setTemplateActionKey(param.getTemplateActionKey());
    formData.setActionKey(null);
    formData.getName().setValue(null);
    formData.setNumberOfExecutedRecipients(0L);
    formData.getStatus().setValue(ActionStatusCodeType.PlannedCode.UID);

    IDocumentSupportService docSvc = SERVICES.getService(IDocumentSupportService.class);

    // loop over all rows
    for (DocumentTableRowData row : formData.getDocumentsBox().getDocumentTable().getRows()) {
      DocumentData doc = row.getDocumentData();
      // Documents of the in-database type are reloaded through the document service and put back
      // into their row before the key is cleared; other document types only lose their key.
      // Clearing the key on each row lets the document box store them as new documents of the
      // copy.
      if (doc.getDocumentTypeUid() == DocumentTypeCodeType.DocumentInDatabaseCode.UID) {
        doc = docSvc.load(doc, true);
        row.setDocumentData(doc);
      }
      doc.setDocumentKey(null);
    }

    IActionReactionBaseService actionReactionBaseService = SERVICES.getService(IActionReactionBaseService.class);

    // reactions
    // load formdata for all reactions
    for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
      // Counts describe communications of the template, so they are cleared; each reaction's
      // nested form data is prepared for copying by the reaction service with a param in the
      // partition of the copy param.
      row.setCount(null);
      ActionReactionFormParam reactionParam = DomainRegistry.newFormParam(ActionReactionFormParam.class, param.getPartitionUid());
      actionReactionBaseService.prepareCopy(reactionParam, row.getFormData());
    }
    // Marking rows inserted makes storeReactionTable and the document store create new records
    // instead of updating the template's ones.
    markRowsAsInserted(formData.getReactionsTable());
    markRowsAsInserted(formData.getDocumentsBox().getDocumentTable());

    // All three language boxes are prepared, whatever the output type;
    // storeReactionAndLanguageTables later keeps only the box that matches it.
    prepareActionLanguageCopy(formData.getSmsBox().getActionLanguageTable());
    prepareActionLanguageCopy(formData.getLetterBox().getActionLanguageTable());
    prepareActionLanguageCopy(formData.getEmailBox().getActionLanguageTable());
  }

  /**
   * Deleted rows keep their state so they stay deleted; every other row, unchanged or updated,
   * becomes inserted.
   */
  protected void markRowsAsInserted(AbstractTableFieldBeanData table) {
    for (AbstractTableRowData row : table.getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        row.setRowState(AbstractTableRowData.STATUS_INSERTED);
      }
    }
  }

  /**
   * Same state rule as markRowsAsInserted for language rows, but each kept row also loses its
   * language key and has its nested form data prepared by the language service. The param is built
   * for the current session partition, not taken from the copy param.
   */
  protected void prepareActionLanguageCopy(ActionLanguageTable table) throws ProcessingException {
    ActionLanguageFormParam param = DomainRegistry.newFormParam(ActionLanguageFormParam.class, PartitionUid.get());
    IActionLanguageBaseService svc = SERVICES.getService(IActionLanguageBaseService.class);
    for (ActionLanguageTableRowData row : table.getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        row.setRowState(AbstractTableRowData.STATUS_INSERTED);
        row.setActionLanguageKey(null);
        svc.prepareCopy(param, row.getFormData());
      }
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    // Serves both a fresh action and one whose key is already set in the form; in the second case
    // the existing entity is loaded and overwritten.
    ActionFormData formData = (ActionFormData) abstractFormData;
    BsiAction action = null;
    if (formData.getActionKey() != null) {
      action = JPA.get(BsiAction.class, formData.getActionKey());
    }
    else {
      // The new entity is persisted first so that it has a key, and that key is written back to
      // the form because the segment, reaction, language, attribute and document stores below all
      // read formData.getActionKey().
      action = ServerDomainRegistry.newJPAEntity(BsiAction.class);
      JPA.persist(action);
      formData.setActionKey(action.getKey());
    }

    // Raises a ProcessingException when the output type or the target group type is missing; the
    // partition is set after the mapping so the current session partition is what gets stored.
    fromFormDataToEntityBean(formData, action);
    action.setPartitionUid(PartitionUid.get());
    // set the addressing segments
    storeAddressSelectionSegments(formData);

    // reaction and language table
    storeReactionAndLanguageTables(formData);

    storeCustomFormFieldData(formData);

    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), formData.getActionKey());

    // Only data prepared by prepareCopy carries a template key; in that case the template's search
    // definitions are copied to the new action.
    if (formData.getTemplateActionKey() != null) {
      SERVICES.getService(IActionAssignBaseService.class).copyActionSearchs(formData.getTemplateActionKey(), formData.getActionKey());
    }
  }

  @Override
  public void loadFlat(ActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Loads the entity into the form and then derives values that are not stored on the action:
    // recipient presence, executed count, search-definition presence and the address-selection
    // type.
    ActionFormData formData = (ActionFormData) abstractFormData;
    // A missing key and an unknown key both end in a VetoException with a localized message rather
    // than a null pointer further down.
    if (param.getActionKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiAction action = JPA.get(BsiAction.class, param.getActionKey());
    if (action == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Action")));
    }

    fromEntityBeanToFormData(action, formData);

    CoreBinds binds = new CoreBinds();

    // Counts the recipient rows of the action; nvl turns a null result into 0, so an action
    // without recipients reports hasRecipients false and skips the sum query.
    Long numRecipients = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class,
            QL.select(QL.count("1")).from("BsiActionRecipient").where(QL.eq("actionKey", binds.setActionKey(param.getActionKey()))))).uniqueResult();
    boolean hasRecipients = NumberUtility.nvl(numRecipients, 0L) != 0;
    formData.setHasRecipients(hasRecipients);
    if (hasRecipients) {
      binds.clear();
      // Executed recipients are those whose item key part is not "0", the value
      // removeExecutedObjects writes when it resets recipients. Each contributes its quantity, or
      // 1 when quantity is null. Example: item keys set with quantities 2, null and 5 give 2 + 1 +
      // 5 = 8; a recipient with item key "0" adds nothing.
      Long numExecutedRecipients = binds.applyQueryParameters(
          JPA.createSQL92Query(Long.class,
              QL.select(QL.sum(QL.castLong(QL.coalesce("quantity", "1")))).from("BsiActionRecipient").where(QL.eq("actionKey", binds.setActionKey(param.getActionKey())), QL.not(QL.eq("itemKey.key0", "0"))))).uniqueResult();
      formData.setNumberOfExecutedRecipients(NumberUtility.nvl(numExecutedRecipients, 0L));
    }
    else {
      formData.setNumberOfExecutedRecipients(0L);
    }
    // The same CoreBinds instance is reused for each query, so it is cleared before the next query
    // binds its own action key.
    binds.clear();
    Long numTargetGroups = binds.applyQueryParameters(
        JPA.createSQL92Query(Long.class,
            QL.select(QL.count("1")).from("BsiActionSearch").where(QL.eq("actionKey", binds.setActionKey(param.getActionKey()))))).uniqueResult();
    formData.setHasSearchDefinitions(NumberUtility.nvl(numTargetGroups, 0L) != 0);
    // set the segments of addressing
    List<ActionAddressSelectionSegment> manualSegments = loadAddressSelectionSegments(param.getActionKey(), null);
    formData.getManualAddressSelectionPriority().setValue(manualSegments.toArray(new ActionAddressSelectionSegment[manualSegments.size()]));
    List<ActionAddressSelectionSegment> presettingSegments = loadAddressSelectionSegments(null, action.getTargetGroupTypeUid());
    formData.getAddressSelectionDescription().setPresettingAddressSelectionSegments(presettingSegments.toArray(new ActionAddressSelectionSegment[presettingSegments.size()]));

    // guess select value
    if (!manualSegments.isEmpty()) {
      formData.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.ManualCode.UID);
    }
    else if (action.getInterestUid() != null) {
      formData.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.InterestCode.UID);
    }
    else {
      formData.getAddressSelectionType().setValue(ActionAddressSelectionTypeCodeType.PresettingCode.UID);
    }
  }

  @Override
  public List<ActionAddressSelectionSegment> loadAddressSelectionSegments(ActionKey actionKey, Uid actionTargetGroupTypeUid) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiActionAddressing").orderBy("sortcode").toContribution();
    if (actionKey != null) {
      contrib.where(QL.eq("actionKey", binds.setActionKey(actionKey)));
    }
    else {
      if (actionTargetGroupTypeUid == null) {
        return Collections.emptyList();
      }
      contrib.where(QL.eq("targetGroupTypeUid", binds.setUid(actionTargetGroupTypeUid)));
    }
    // Each entity row becomes a segment of usage UID plus the default, interest and no-usage
    // flags, the same four values storeAddressSelectionSegments writes back.
    List<BsiActionAddressing> data = binds.applyQueryParameters(JPA.createSQL92Query(BsiActionAddressing.class, contrib.toString())).list();
    List<ActionAddressSelectionSegment> result = new ArrayList<ActionAddressSelectionSegment>();
    for (BsiActionAddressing addressing : data) {
      result.add(new ActionAddressSelectionSegment(addressing.getUsageUid(), addressing.isDefaultAddress(), addressing.isInterestAddress(), addressing.isNoUsage()));
    }
    return result;
  }

  @Override
  public void loadReactionAndLanguageTables(ActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // Only communication output types have reactions and language rows. The language box is chosen
    // in the same order storeReactionAndLanguageTables uses: word export first (letter box), then
    // email, then SMS; other communication channels load reactions only.
    ActionFormData formData = (ActionFormData) abstractFormData;
    ActionOutputType outputType = formData.getOutputType().getValue();
    if (outputType != null && outputType.isCommunication()) {
      loadReactionTable(param, formData);
      if (outputType.hasWordExport()) {
        loadActionLanguageBox(param, formData.getLetterBox());
      }
      else if (outputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
        loadActionLanguageBox(param, formData.getEmailBox());
      }
      else if (outputType.getMessageChannelUid() == MessageChannelCodeType.SMSCode.UID) {
        loadActionLanguageBox(param, formData.getSmsBox());
      }
    }
  }

  @Override
  public void storeFlat(AbstractFormData abstractFormData) throws ProcessingException {
    // Snapshots the addressing configuration before the entity changes and compares it afterwards;
    // recipient addresses are recomputed only when the two differ, so an edit that leaves
    // addressing untouched does not recompute them. Reactions, languages, attributes and documents
    // are not written here.
    ActionFormData formData = (ActionFormData) abstractFormData;
    IReviewStatusSupportService svc = SERVICES.getService(IReviewStatusSupportService.class);
    BsiAction action = JPA.get(BsiAction.class, formData.getActionKey());
    ActionAddressingConfiguration oldConfig = svc.getActionAddressingConfiguration(action);
    fromFormDataToEntityBean(formData, action);
    action.setPartitionUid(PartitionUid.get());
    // set addressing segments
    storeAddressSelectionSegments(formData);
    if (!oldConfig.equals(svc.getActionAddressingConfiguration(action))) {
      svc.recomputeAddressesOfAction(action);
    }
    // Runs after the entity is updated so the job check sees the status from the form.
    deactivatePossibleJob(formData);
  }

  /**
   * Action-level segments are written only for the manual selection type; for presetting or
   * interest null is passed, which still deletes any rows the action had before.
   */
  protected void storeAddressSelectionSegments(ActionFormData formData) throws ProcessingException {
    ActionAddressSelectionSegment[] segments = formData.getManualAddressSelectionPriority().getValue();
    if (formData.getAddressSelectionType().getValue() != ActionAddressSelectionTypeCodeType.ManualCode.UID) {
      segments = null;
    }
    storeAddressSelectionSegments(formData.getActionKey(), null, segments);
  }

  @Override
  public void storeAddressSelectionSegments(ActionKey actionKey, Uid actionTargetGroupTypeUid, ActionAddressSelectionSegment[] segments) throws ProcessingException {
    // Exactly one owner must be given: an action key for the action's own rows or a target-group
    // UID for the per-type template rows. Both null or both set raises a ProcessingException
    // before anything is deleted.
    if ((actionKey == null && actionTargetGroupTypeUid == null) || (actionKey != null && actionTargetGroupTypeUid != null)) {
      throw new ProcessingException("Either actionKey is null and actionTargetGroupTypeUid is not null or actionKey is not null and actionTargetGroupTypeUid is null");
    }
    CoreBinds binds = new CoreBinds();
    // remove all ActionAddressing before adding the new ones
    CharSequence deleteStatement;
    // The old rows of the chosen owner are deleted first, so storing replaces the whole list
    // rather than merging; a null segments array therefore leaves the owner with no rows.
    if (actionKey != null) {
      deleteStatement = QL.deleteFrom("BsiActionAddressing").where(QL.eq("actionKey", binds.setActionKey(actionKey)));
    }
    else {
      deleteStatement = QL.deleteFrom("BsiActionAddressing").where(QL.eq("targetGroupTypeUid", binds.setUid(actionTargetGroupTypeUid)));
    }
    binds.applyQueryParameters(JPA.createSQL92Query(deleteStatement)).executeUpdate();
    binds.clear();

    if (segments != null) {
      // now add the actual values
      long sortcodeCounter = 1;
      for (ActionAddressSelectionSegment segment : segments) {
        BsiActionAddressing addressingSegment = ServerDomainRegistry.newJPAEntity(BsiActionAddressing.class);
        // One of these two setters receives null, matching the owner check at the start of the
        // method.
        addressingSegment.setActionKey(actionKey);
        addressingSegment.setTargetGroupTypeUid(actionTargetGroupTypeUid);
        addressingSegment.setSortcode(sortcodeCounter);
        addressingSegment.setUsageUid(segment.getAddressUsageUid());
        addressingSegment.setDefaultAddress(segment.isDefaultAddress());
        addressingSegment.setInterestAddress(segment.isInterestAddress());
        addressingSegment.setNoUsage(segment.isNoUsage());
        JPA.persist(addressingSegment);
        sortcodeCounter++;
      }
    }
  }

  @Override
  public void storeReactionAndLanguageTables(AbstractFormData abstractFormData) throws ProcessingException {
    // Returns without changing anything when no output type is chosen.
    ActionFormData formData = (ActionFormData) abstractFormData;
    // >>Reaction Table
    ActionOutputType actionOutputType = formData.getOutputType().getValue();
    if (actionOutputType == null) {
      return;
    }
    // delete reaction and action language
    if (!actionOutputType.isCommunication()) {
      // reaction table
      for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
        row.setRowState(AbstractTableRowData.STATUS_DELETED);
      }
      // action language table
      for (ActionLanguageTableRowData row : formData.getLetterBox().getActionLanguageTable().getRows()) {
        row.setRowState(AbstractTableRowData.STATUS_DELETED);
      }
      for (ActionLanguageTableRowData row : formData.getEmailBox().getActionLanguageTable().getRows()) {
        row.setRowState(AbstractTableRowData.STATUS_DELETED);
      }
      for (ActionLanguageTableRowData row : formData.getSmsBox().getActionLanguageTable().getRows()) {
        row.setRowState(AbstractTableRowData.STATUS_DELETED);
      }
    }
    storeReactionTable(formData);
    // >>ActionLanguageBox
    if (actionOutputType.hasWordExport()) {
      removeActionLanguageTable(formData.getActionKey(), formData.getEmailBox());
      removeActionLanguageTable(formData.getActionKey(), formData.getSmsBox());
      storeActionLanguageTable(formData.getActionKey(), formData.getLetterBox());
    }
    else if (actionOutputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
      removeActionLanguageTable(formData.getActionKey(), formData.getLetterBox());
      removeActionLanguageTable(formData.getActionKey(), formData.getSmsBox());
      storeActionLanguageTable(formData.getActionKey(), formData.getEmailBox());
    }
    else if (actionOutputType.getMessageChannelUid() == MessageChannelCodeType.SMSCode.UID) {
      removeActionLanguageTable(formData.getActionKey(), formData.getLetterBox());
      removeActionLanguageTable(formData.getActionKey(), formData.getEmailBox());
      storeActionLanguageTable(formData.getActionKey(), formData.getSmsBox());
    }
  }

  /**
   * Copies form values onto the entity. Output type and target group type are required and each
   * raises a ProcessingException when missing. Amounts are multiplied by the exchange rate into
   * base currency, the inverse of the division in fromEntityBeanToFormData: a budget of 100 at
   * rate 1.1 is stored as 110, and a null amount is stored as zero.
   */
  protected void fromFormDataToEntityBean(ActionFormData formData, BsiAction action) throws ProcessingException {
    ActionOutputType outputType = formData.getOutputType().getValue();
    if (outputType == null) {
      throw new ProcessingException("Action without an output type is NOT allowed");
    }
    action.setDisplayName(formData.getName().getValue());
    action.setCampaignKey(formData.getCampaign().getValue());
    action.setStatusUid(formData.getStatus().getValue());
    action.setEvtReview(formData.getReviewUntil().getValue());
    action.setUserKey(formData.getResponsible().getValue());
    // Control-group flag, output item descriptor and channel UID are the three parts
    // fromEntityBeanToFormData passes to createActionOutputType to rebuild the output type.
    action.setControlGroup(outputType.isControlGroup());
    action.setOutputItemKeyDescriptor(outputType.getDomainKeyDescriptor());
    action.setMessageChannelUid(outputType.getMessageChannelUid());
    action.setEvtStart(formData.getStartDate().getValue());
    action.setEvtEnd(formData.getClosingDate().getValue());
    action.setText(formData.getNotes().getValue());
    // exchange rate
    IExchangeRateBaseService exchangeRateService = SERVICES.getService(IExchangeRateBaseService.class);
    // The exchange date is settled before the rate lookup, so the rate used for all three amounts
    // belongs to the date that is then stored on the entity.
    exchangeRateService.ensureExchangeDate((AbstractValueFieldData<Uid>) formData.getCurrency(), (AbstractValueFieldData<Date>) formData.getExchangeDate());
    BigDecimal exchangeRate = exchangeRateService.getExchangeRate(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());
    action.setCurrencyUid(formData.getCurrency().getValue());
    action.setCurrencyDate(formData.getExchangeDate().getValue());

    action.setBudget((formData.getBudget().getValue() == null ? DECIMAL.ZERO : DECIMAL.mul(formData.getBudget().getValue(), exchangeRate)));
    action.setCostFixed((formData.getFixedcost().getValue() == null ? DECIMAL.ZERO : DECIMAL.mul(formData.getFixedcost().getValue(), exchangeRate)));
    action.setCostParticipant((formData.getPerParticipant().getValue() == null ? DECIMAL.ZERO : DECIMAL.mul(formData.getPerParticipant().getValue(), exchangeRate)));

    Uid targetGroupTypeUid = formData.getTargetGroupType().getValue();
    if (targetGroupTypeUid == null) {
      throw new ProcessingException("TargetGroupDetailType is not set");
    }
    action.setTargetGroupTypeUid(targetGroupTypeUid);
    // The dependent smart value carries the company type as the value it depends on and the role
    // as its own UID; without a value both target group columns are cleared.
    if (formData.getCompanyTypePersonRoleSmart().getValue() != null) {
      action.setTargetGroupCompanyTypeUid(formData.getCompanyTypePersonRoleSmart().getValue().getDependsOnUid());
      action.setTargetGroupRoleUid(formData.getCompanyTypePersonRoleSmart().getValue().getUid());
    }
    else {
      action.setTargetGroupCompanyTypeUid(null);
      action.setTargetGroupRoleUid(null);
    }

    action.setInterestUid(formData.getInterest().getValue());
    // A null field value counts as false.
    action.setRecipientWithAddressOnly(NumberUtility.nvl(formData.getAddressingWithoutAddress().getValue(), false));

    // set addressing flags
    boolean isOnlyPerson = ActionTargetGroupTypeCodeType.isOnlyPerson(targetGroupTypeUid);
    boolean isNotDirect = ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(targetGroupTypeUid);
    if (isNotDirect) {
      action.setConsiderOtherAddresses(BooleanUtility.nvl(formData.getUsePersonalAddressesIfNoOrganisational().getValue()));
      action.setIgnoreCompanyAddress(!BooleanUtility.nvl(formData.getUseDirectOrganisationalAddresses().getValue(), true));
    }
    else {
      action.setConsiderOtherAddresses(false);
      action.setIgnoreCompanyAddress(false);
    }
    if (isOnlyPerson) {
      action.setConsiderOtherAddresses(BooleanUtility.nvl(formData.getUseOrganisationalAddressesIfNoPersonal().getValue()));
    }
    // clear subtable fields
    action.setPromotionalItemUid(null);
    action.setSubjectUid(null);
    action.setAbsoluteRelativeUid(null);
    action.setDateValue(null);
    action.setDateInDay(null);
    action.setResponsibleAbsoluteRelativeUid(null);
    action.setItemResponsibleUserKey(null);
    action.setResponsibleAdvisorUid(null);
    action.setNetPrice(null);
    action.setBusinessCurrencyUid(null);
    action.setPrimaryProcessId(null);
    action.setCaseResponsibleUid(null);
    action.setCaseUserKey(null);
    action.setCaseAdvisorUid(null);
    action.setCaseTeamUid(null);
    action.setCaseTeamRoleUid(null);
    action.setSenderEmailAddress(null);
    action.setSenderEmailDisplayName(null);
    action.setSenderEmailAccountKey(null);
    action.setProductUid(null);
    action.setBusinessTypeUid(null);

    // Simple contacts, businesses and tasks write their own form fields into the same shared
    // subject, date and responsible columns, and fromEntityBeanToFormData reads them back through
    // the same branch structure. Communication channels other than present, email or simple
    // contact store no extra columns.
    if (outputType.isCommunication()) {
      if (outputType.getMessageChannelUid() == MessageChannelCodeType.PresentOrCardCode.UID) {
        action.setPromotionalItemUid(formData.getPromotionalItem().getValue());
      }
      else if (outputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
        action.setSenderEmailAddress(formData.getEmailBox().getEmailReplyTo().getValue());
        action.setSenderEmailDisplayName(formData.getEmailBox().getEmailReplyToName().getValue());
        action.setSenderEmailAccountKey(formData.getEmailBox().getEmailSender().getValue());
      }
      else if (outputType.isSimpleContact()) {
        action.setSubjectUid(formData.getContactSubject().getValue());
        action.setAbsoluteRelativeUid(formData.getContactDateType().getValue());
        action.setDateValue(formData.getContactDate().getValue());
        action.setDateInDay(formData.getContactDaysAfterRun().getValue());
        action.setResponsibleAbsoluteRelativeUid(formData.getContactResponsibleType().getValue());
        action.setItemResponsibleUserKey(formData.getContactResponsibleUser().getValue());
        action.setResponsibleAdvisorUid(formData.getContactResponsibleRole().getValue());
      }
    }
    else if (outputType.isCase()) {
      action.setPrimaryProcessId(formData.getProcess().getValue());
      action.setCaseResponsibleUid(formData.getCaseResponsibleType().getValue());
      action.setCaseUserKey(formData.getCaseResponsibleUser().getValue());
      action.setCaseAdvisorUid(formData.getCaseResponsibleAdvisor().getValue());
      action.setCaseTeamUid(formData.getCaseResponsibleTeam().getValue());
      action.setCaseTeamRoleUid(formData.getCaseResponsibleTeamRole().getValue());
    }
    else if (outputType.isBusiness()) {
      action.setSubjectUid(formData.getBusinessName().getValue());
      action.setAbsoluteRelativeUid(formData.getOrderDateType().getValue());
      action.setDateValue(formData.getOrderDate().getValue());
      action.setDateInDay(formData.getOrderDaysAfterRun().getValue());
      action.setResponsibleAbsoluteRelativeUid(formData.getBusinessSalesManagerType().getValue());
      action.setItemResponsibleUserKey(formData.getBusinessSalesManagerUser().getValue());
      action.setResponsibleAdvisorUid(formData.getBusinessSalesManagerRole().getValue());
      action.setNetPrice(formData.getNetPrice().getValue());
      action.setBusinessCurrencyUid(formData.getBusinessCurrency().getValue());
      action.setProductUid(formData.getProduct().getValue());
      action.setBusinessTypeUid(formData.getBusinessType().getValue());
    }
    else if (outputType.isTask()) {
      action.setSubjectUid(formData.getTaskSubject().getValue());
      action.setAbsoluteRelativeUid(formData.getTaskDateType().getValue());
      action.setDateValue(formData.getTaskDate().getValue());
      action.setDateInDay(formData.getTaskDaysAfterRun().getValue());
      action.setResponsibleAbsoluteRelativeUid(formData.getTaskResponsibleType().getValue());
      action.setItemResponsibleUserKey(formData.getTaskResponsibleUser().getValue());
      action.setResponsibleAdvisorUid(formData.getTaskResponsibleRole().getValue());
    }
  }

  /**
   * Reverse mapping of fromFormDataToEntityBean. The output type is rebuilt from its three stored
   * parts and also kept as oldActionOutputType, which storeReactionTable and validateChannel
   * compare with the current choice to detect a change.
   */
  protected void fromEntityBeanToFormData(BsiAction action, ActionFormData formData) throws ProcessingException {
    formData.setActionKey(action.getKey());
    formData.getName().setValue(action.getDisplayName());
    formData.getCampaign().setValue(action.getCampaignKey());
    formData.getStatus().setValue(action.getStatusUid());
    formData.getReviewUntil().setValue(action.getEvtReview());
    formData.getResponsible().setValue(action.getUserKey());
    // compute guiActionOutputType
    ActionOutputType outputType = DomainRegistry.getDomain(IActionDomain.class).createActionOutputType(action.isControlGroup(), action.getOutputItemKeyDescriptor(),
        action.getMessageChannelUid());
    formData.getOutputType().setValue(outputType);
    formData.setOldActionOutputType(outputType);
    formData.getStartDate().setValue(action.getEvtStart());
    formData.getClosingDate().setValue(action.getEvtEnd());
    formData.getNotes().setValue(action.getText());
    formData.getCurrency().setValue(action.getCurrencyUid());
    formData.getExchangeDate().setValue(action.getCurrencyDate());
    // Stored amounts are in base currency and are divided by the rate for the stored currency and
    // date; at rate 1.1 a stored 110 shows as 100, undoing the multiplication done on save.
    BigDecimal exchangeRate = SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());

    formData.getBudget().setValue(action.getBudget() == null ? DECIMAL.ZERO : DECIMAL.div(action.getBudget(), exchangeRate));
    formData.getFixedcost().setValue(action.getCostFixed() == null ? DECIMAL.ZERO : DECIMAL.div(action.getCostFixed(), exchangeRate));
    formData.getPerParticipant().setValue(action.getCostParticipant() == null ? DECIMAL.ZERO : DECIMAL.div(action.getCostParticipant(), exchangeRate));

    formData.getTargetGroupType().setValue(action.getTargetGroupTypeUid());
    // The dependent value is rebuilt only when a company type is stored; otherwise the field keeps
    // whatever the form data already held.
    if (action.getTargetGroupCompanyTypeUid() != null) {
      formData.getCompanyTypePersonRoleSmart().setValue(new DependentUid(action.getTargetGroupRoleUid(), action.getTargetGroupCompanyTypeUid()));
    }
    formData.getInterest().setValue(action.getInterestUid());
    formData.getAddressingWithoutAddress().setValue(action.isRecipientWithAddressOnly());
    formData.getUseDirectOrganisationalAddresses().setValue(!action.isIgnoreCompanyAddress());
    // Both fallback options read the single considerOtherAddresses column, because
    // fromFormDataToEntityBean writes that column from whichever option applies to the target
    // group type.
    formData.getUseOrganisationalAddressesIfNoPersonal().setValue(action.isConsiderOtherAddresses());
    formData.getUsePersonalAddressesIfNoOrganisational().setValue(action.isConsiderOtherAddresses());
    // The preview is rendered even when outputType is null; getAddressingPreviewHtml then produces
    // no address text.
    formData.getAddressPreview().setValue(getAddressingPreviewHtml(action.getTargetGroupTypeUid(), outputType));
    // For contacts, businesses and tasks a null absolute/relative type is shown as relative, so
    // the date type and responsible type fields of these branches are set whenever their branch
    // runs.
    if (outputType != null) {
      if (outputType.isCommunication()) {
        if (outputType.getMessageChannelUid() == MessageChannelCodeType.PresentOrCardCode.UID) {
          formData.getPromotionalItem().setValue(action.getPromotionalItemUid());
        }
        else if (outputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
          formData.getEmailBox().getEmailReplyTo().setValue(action.getSenderEmailAddress());
          formData.getEmailBox().getEmailReplyToName().setValue(action.getSenderEmailDisplayName());
          formData.getEmailBox().getEmailSender().setValue(action.getSenderEmailAccountKey());
        }
        else if (outputType.isSimpleContact()) {
          formData.getContactSubject().setValue(action.getSubjectUid());
          formData.getContactDateType().setValue(action.getAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getAbsoluteRelativeUid());
          formData.getContactDate().setValue(action.getDateValue());
          formData.getContactDaysAfterRun().setValue(action.getDateInDay());
          formData.getContactResponsibleType().setValue(action.getResponsibleAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getResponsibleAbsoluteRelativeUid());
          formData.getContactResponsibleUser().setValue(action.getItemResponsibleUserKey());
          formData.getContactResponsibleRole().setValue(action.getResponsibleAdvisorUid());
        }
      }
      else if (outputType.isCase()) {
        formData.getProcess().setValue(action.getPrimaryProcessId());
        formData.getCaseResponsibleType().setValue(action.getCaseResponsibleUid());
        formData.getCaseResponsibleUser().setValue(action.getCaseUserKey());
        formData.getCaseResponsibleAdvisor().setValue(action.getCaseAdvisorUid());
        formData.getCaseResponsibleTeam().setValue(action.getCaseTeamUid());
        formData.getCaseResponsibleTeamRole().setValue(action.getCaseTeamRoleUid());
      }
      else if (outputType.isBusiness()) {
        formData.getBusinessName().setValue(action.getSubjectUid());
        formData.getOrderDateType().setValue(action.getAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getAbsoluteRelativeUid());
        formData.getOrderDate().setValue(action.getDateValue());
        formData.getOrderDaysAfterRun().setValue(action.getDateInDay());
        formData.getBusinessSalesManagerType().setValue(action.getResponsibleAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getResponsibleAbsoluteRelativeUid());
        formData.getBusinessSalesManagerUser().setValue(action.getItemResponsibleUserKey());
        formData.getBusinessSalesManagerRole().setValue(action.getResponsibleAdvisorUid());
        formData.getNetPrice().setValue(action.getNetPrice());
        formData.getBusinessCurrency().setValue(action.getBusinessCurrencyUid());
        formData.getProduct().setValue(action.getProductUid());
        formData.getBusinessType().setValue(action.getBusinessTypeUid());
      }
      else if (outputType.isTask()) {
        formData.getTaskSubject().setValue(action.getSubjectUid());
        formData.getTaskDateType().setValue(action.getAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getAbsoluteRelativeUid());
        formData.getTaskDate().setValue(action.getDateValue());
        formData.getTaskDaysAfterRun().setValue(action.getDateInDay());
        formData.getTaskResponsibleType().setValue(action.getResponsibleAbsoluteRelativeUid() == null ? AbsoluteRelativeCodeType.RelativeCode.UID : action.getResponsibleAbsoluteRelativeUid());
        formData.getTaskResponsibleUser().setValue(action.getItemResponsibleUserKey());
        formData.getTaskResponsibleRole().setValue(action.getResponsibleAdvisorUid());
      }
    }
  }

  /**
   * Deletions by action key and reaction UID run in their own pass before any create or update, so
   * a reaction UID removed and added again in one save is gone before the new row is created.
   */
  protected void storeReactionTable(ActionFormData formData) throws ProcessingException {
    BigDecimal exchangeRate = SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());

    // Any row that is not unchanged marks the reaction attribute code type for reloading at the
    // end, as does a change of output type compared with the one loaded.
    boolean reloadCodeType = false;
    for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_NON_CHANGED) {
        reloadCodeType = true;
        break;
      }
    }

    IActionReactionBaseService actionReactionBaseService = SERVICES.getService(IActionReactionBaseService.class);
    // first delete reactions
    for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
      if (row.getRowState() == AbstractTableRowData.STATUS_DELETED) {
        AbstractFormData actionReactionFormData = row.getFormData();
        IActionReactionObjectFacade actionReactionFacade = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, actionReactionFormData);
        actionReactionBaseService.remove(ActionReactionKey.createEx(formData.getActionKey(), actionReactionFacade.getReactionUid()));
      }
    }

    for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
      AbstractFormData actionReactionFormData = row.getFormData();

      IActionReactionObjectFacade actionReactionFacade = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, actionReactionFormData);
      // Row costs are in the form currency; the facade receives them multiplied into base
      // currency, the inverse of the division in loadReactionTable. This happens for every row,
      // but only inserted and updated rows are then sent to the reaction service.
      actionReactionFacade.setCostsInBaseCurrency(DECIMAL.mul(exchangeRate, row.getCosts()));

      // Inserted rows are bound to this action's key before create; deleted and unchanged rows
      // fall through the switch without a service call.
      switch (row.getRowState()) {
        case AbstractTableRowData.STATUS_INSERTED:
          actionReactionFacade.setActionKey(formData.getActionKey());
          actionReactionBaseService.create(actionReactionFormData);
          break;
        case AbstractTableRowData.STATUS_UPDATED:
          actionReactionBaseService.store(actionReactionFormData);
          break;
      }
    }
    if (reloadCodeType || CompareUtility.notEquals(formData.getOldActionOutputType(), formData.getOutputType().getValue())) {
      CODES.reloadCodeType(CommunicationReactionAttributeCodeType.class);
    }
  }

  /**
   * Builds one table row per reaction attribute configured for the action, each carrying the
   * reaction's loaded form data, the number of this action's communications that hold the reaction
   * and its cost in form currency.
   */
  protected void loadReactionTable(ActionFormParam param, ActionFormData formData) throws ProcessingException {
    ReactionsTable reactionsTable = formData.getReactionsTable();
    // calculate costs
    BigDecimal exchangeRate = SERVICES.getService(IExchangeRateBaseService.class).getExchangeRate(formData.getCurrency().getValue(), formData.getExchangeDate().getValue());

    IActionReactionBaseService actionReactionBaseService = SERVICES.getService(IActionReactionBaseService.class);

    BsiActionReaction_aliased actionReaction = new BsiActionReaction_aliased("a");
    BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased("mr");
    BsiCommunication_aliased communication = new BsiCommunication_aliased("m");
    CoreBinds binds = new CoreBinds();
    // create a query for ActionReactions, count how many Communications are
    // assigned to it
    List<Object[]> actionReactionCommunicationCount = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(actionReaction.reactionAttributeUid, QL.count(communication.key)).from(actionReaction.TABLE).leftOuterJoin(communicationReaction.TABLE, QL.eq(communicationReaction.reactionAttributeUid, actionReaction.reactionAttributeUid))
            .leftOuterJoinImplicit(communicationReaction.joinCommunication, communication.ALIAS, QL.eq(communication.actionKey, actionReaction.actionKey))
            .where(QL.eq(actionReaction.actionKey, binds.setActionKey(param.getActionKey()))).groupBy(actionReaction.reactionAttributeUid))).list();

    Uid reactionUid;
    Long count;
    for (Object[] rowData : actionReactionCommunicationCount) {
      reactionUid = (Uid) rowData[0];
      // The count comes back from the query as a plain object, so it is cast to Long before use.
      count = TypeCastUtility.castValue(rowData[1], Long.class);
      // loadformdata for actionReaction
      ActionReactionFormParam actionReactionFormParam = DomainRegistry.newFormParam(ActionReactionFormParam.class, param.getPartitionUid());
      actionReactionFormParam.setActionKey(param.getActionKey());
      actionReactionFormParam.setReactionUid(reactionUid);

      AbstractFormData reactionFormData = DomainRegistry.newFormData(ActionReactionFormData.class);
      // Each reaction's full form data is loaded separately through the reaction service, one call
      // per grouped row.
      actionReactionBaseService.load(actionReactionFormParam, reactionFormData);
      // add data to reactiontable
      IActionReactionObjectFacade reaction = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, reactionFormData);
      ReactionsTableRowData row = reactionsTable.addRow();
      row.setCount(TypeCastUtility.castValue(count, Long.class));
      row.setFormData(reactionFormData);
      // Base-currency cost divided by the rate gives the form-currency cost; storeReactionTable
      // multiplies it back on save.
      row.setCosts(DECIMAL.div(reaction.getCostsInBaseCurrency(), exchangeRate));
    }
  }

  /**
   * Removes every row of the box through the language service regardless of its state; used for
   * the boxes that do not match the output type.
   */
  protected void removeActionLanguageTable(ActionKey actionKey, AbstractActionLanguageBoxData boxData) throws ProcessingException {
    IActionLanguageBaseService actionLanguageBaseService = SERVICES.getService(IActionLanguageBaseService.class);
    for (ActionLanguageTableRowData row : boxData.getActionLanguageTable().getRows()) {
      actionLanguageBaseService.remove(row.getFormData());
    }
  }

  protected void storeActionLanguageTable(ActionKey actionKey, AbstractActionLanguageBoxData boxData) throws ProcessingException {
    // The box's document descriptor is serialized onto the action, or null when the box has none;
    // if the action cannot be found the descriptor is not stored but the rows are still processed.
    byte[] documentDescriptorContent = null;
    if (boxData.getDocumentDescriptor() != null) {
      documentDescriptorContent = CoreUtility.convertToByte(boxData.getDocumentDescriptor());
    }
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action != null) {
      action.setDocumentDescriptor(documentDescriptorContent);
    }

    IActionLanguageBaseService actionLanguageBaseService = SERVICES.getService(IActionLanguageBaseService.class);
    // Deleted rows are removed in a first pass. The remaining rows are bound to the action, get
    // their default flag with null read as false, are stored, and are then marked unchanged so the
    // in-memory table matches what was saved.
    for (ActionLanguageTableRowData row : boxData.getActionLanguageTable().getRows()) {
      if (row.getRowState() == AbstractTableRowData.STATUS_DELETED) {
        actionLanguageBaseService.remove(row.getFormData());
      }
    }

    for (ActionLanguageTableRowData row : boxData.getActionLanguageTable().getRows()) {
      if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
        AbstractFormData actionLanguageFormData = row.getFormData();

        IActionLanguageObjectFacade actionLanguage = DomainRegistry.newObjectFacade(IActionLanguageObjectFacade.class, actionLanguageFormData);
        actionLanguage.setActionKey(actionKey);
        actionLanguage.setDefaultLanguage(BooleanUtility.nvl(row.getDefaultLanguage()));
        actionLanguageBaseService.store(actionLanguageFormData);
        row.setRowState(AbstractTableRowData.STATUS_NON_CHANGED);
      }
    }
  }

  @Override
  public void loadActionLanguageBox(AbstractActionFormParam param, AbstractFormFieldData fieldData0) throws ProcessingException {
    // The stored descriptor is deserialized when present and non-empty, otherwise an empty
    // DocumentDescriptor is set. Each language stored for the action is then loaded through the
    // language service into its own row, and the row's default flag, language and subject columns
    // are copied from the loaded form data.
    AbstractActionLanguageBoxData actionLanguageBoxData = (AbstractActionLanguageBoxData) fieldData0;
    ActionKey actionKey = param.getActionKey();
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action.getDocumentDescriptor() != null && action.getDocumentDescriptor().length > 0) {
      actionLanguageBoxData.setDocumentDescriptor((DocumentDescriptor) CoreUtility.convertToObject(action.getDocumentDescriptor(), DocumentDescriptor.class));
    }
    else {
      actionLanguageBoxData.setDocumentDescriptor(new DocumentDescriptor());
    }
    Collection<BsiActionLanguage> actionLanguages = BsiActionLanguage.find(actionKey, null);
    for (BsiActionLanguage actionLanguage : actionLanguages) {
      AbstractFormData formData = DomainRegistry.newFormData(ActionLanguageFormData.class);
      ActionLanguageFormParam actionLanguageFormParam = DomainRegistry.newFormParam(ActionLanguageFormParam.class, PartitionUid.get());
      actionLanguageFormParam.setActionKey(actionKey);
      actionLanguageFormParam.setLanguageUid(actionLanguage.getLanguageUid());
      SERVICES.getService(IActionLanguageBaseService.class).load(actionLanguageFormParam, formData);
      ActionLanguageTableRowData row = actionLanguageBoxData.getActionLanguageTable().addRow();
      row.setFormData(formData);

      IActionLanguageObjectFacade actionLanguageFacade = DomainRegistry.newObjectFacade(IActionLanguageObjectFacade.class, formData);
      row.setDefaultLanguage(actionLanguageFacade.isDefaultLanguage());
      row.setLanguage(actionLanguageFacade.getLanguageUid());
      row.setSubject(actionLanguageFacade.getSubject());
    }
  }

  /**
   * Any status other than running, including no status at all, deactivates the action's jobs; a
   * running action keeps them.
   */
  protected void deactivatePossibleJob(ActionFormData formData) throws ProcessingException {
    if (formData.getStatus().getValue() == null || formData.getStatus().getValue() != ActionStatusCodeType.RunningCode.UID) {
      SERVICES.getService(IJobBaseService.class).deactivateActionJobs(formData.getActionKey());
    }
  }

  @Override
  public int remove(boolean force, ActionKey... actionKeys) throws ProcessingException {
    // avoid a DB call if no actionKeys are provided
    if (actionKeys == null || actionKeys.length == 0) {
      return 0;
    }

    RemoveActionSemaphoreRunnable removeRunnable = new RemoveActionSemaphoreRunnable(this);
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(removeRunnable, force, actionKeys);

    return removeRunnable.getExecutionCounter();
  }

  /**
   * Deletes the output items created by the action and resets its executed recipients
   */
  @Override
  public void removeExecutedObjects(ActionKey actionKey) throws ProcessingException {
    // An unknown key is ignored without error.
    BsiAction action = JPA.get(BsiAction.class, actionKey);
    if (action == null) {
      return;
    }

    // delete outputItem (Case, Business, Task or Communication)
    if (action.getOutputItemKeyDescriptor() == CaseKeyDescriptor.INSTANCE) {
      removeExecutedCases(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == BusinessKeyDescriptor.INSTANCE) {
      removeExecutedBusinesses(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == TaskKeyDescriptor.INSTANCE) {
      removeExecutedTasks(actionKey);
    }
    else if (action.getOutputItemKeyDescriptor() == CommunicationKeyDescriptor.INSTANCE) {
      removeExecutedCommunications(actionKey);
    }

    // delete outputitemKey in Recipients for executionStatus
    BsiActionRecipient_aliased actionRecipient = new BsiActionRecipient_aliased("ap");
    BsiActionRecipientHistory_aliased actionRecipientHistory = new BsiActionRecipientHistory_aliased("h");

    BsiActionRecipientHistory_aliased maxHistory = new BsiActionRecipientHistory_aliased("x");
    BsiActionRecipientHistory_aliased maxEvtChangeHistory = new BsiActionRecipientHistory_aliased("xx");

    // The query pairs each recipient of the action that still has the hard-coded status with one
    // history row: among its history rows with another status, those at the latest change date,
    // and of these the one with the highest key. Example: other-status rows (key 10, t1), (key 12,
    // t2) and (key 11, t2), with t2 later than t1, give key 12.
    CoreBinds binds = new CoreBinds();
    // restore each executed recipient from its latest history entry with another status
    ScrollableResults scrollableResults = binds.applyQueryParameters(
        JPA.createSQL92Query(QL.select(actionRecipient.ALIAS, actionRecipientHistory.ALIAS)
            .from(actionRecipient.TABLE)
            .joinImplicit(actionRecipient.joinActionRecipientHistories, actionRecipientHistory.ALIAS)
            .where(QL.eq(actionRecipient.actionKey, binds.setActionKey(actionKey)),
                QL.eq(actionRecipient.statusUid, 315681L),
                QL.in(actionRecipientHistory.key,
                    QL.select(QL.max(maxHistory.key))
                        .from(maxHistory.TABLE)
                        .where(QL.eq(maxHistory.actionRecipientKey, actionRecipient.key),
                            QL.ne(maxHistory.statusUid, 315681L),
                            QL.eq(maxHistory.evtChange,
                                QL.select(QL.max(maxEvtChangeHistory.evtChange))
                                    .from(maxEvtChangeHistory.TABLE)
                                    .where(QL.eq(maxEvtChangeHistory.actionRecipientKey, actionRecipient.key),
                                        QL.ne(maxEvtChangeHistory.statusUid, 315681L))))))))
        .setCacheMode(CacheMode.IGNORE)
        .scroll(ScrollMode.FORWARD_ONLY);

    // Results are scrolled forward-only with the cache mode set to ignore, and the session is
    // flushed after every 500 updated recipients so pending changes are pushed in chunks; the
    // counter restarts at zero after each flush.
    int batchCount = 0;
    while (scrollableResults.next()) {
      BsiActionRecipient crmActionRecipient = (BsiActionRecipient) scrollableResults.get(0);
      BsiActionRecipientHistory crmActionRecipientHistory = (BsiActionRecipientHistory) scrollableResults.get(1);

      // Status, change user and change date are copied back from the chosen history row, and the
      // item key is cleared so the recipient no longer refers to the deleted output item.
      crmActionRecipient.setStatusUid(crmActionRecipientHistory.getStatusUid());
      crmActionRecipient.setChangeUserKey(crmActionRecipientHistory.getChangeUserKey());
      crmActionRecipient.setEvtChange(crmActionRecipientHistory.getEvtChange());
      crmActionRecipient.setItemKey(null);
      batchCount++;
      if (batchCount % 500 == 0) {
        JPA.flush();
        batchCount = 0;
      }
    }

    // Every recipient of the action whose stored status is still the hard-coded one is then set to
    // preselected with the current user and time, and both item key parts are set to "0", the
    // value loadFlat's executed count leaves out.
    binds.clear();
    binds.applyQueryParameters(
        JPA.createSQL92Query(QL.update(actionRecipient.TABLE).set(actionRecipient.statusUid, binds.setUid(ActionReviewStatusCodeType.PreselectedCode.UID)).set(actionRecipient.changeUserKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey()))
            .set(actionRecipient.evtChange, binds.setDate(new Date())).set(actionRecipient.itemKey_key0, "0").set(actionRecipient.itemKey_typeId, "0")
            .where(QL.eq(actionRecipient.actionKey, binds.setActionKey(actionKey)), QL.eq(actionRecipient.statusUid, 315681L)))).executeUpdate();

    // delete the remaining ActionRecipientHistory entries with that status
    binds.clear();
    // The subquery limits the delete to history rows of this action's recipients; history of other
    // actions is untouched.
    binds.applyQueryParameters(
        JPA.createSQL92Query(QL.deleteFrom(actionRecipientHistory.TABLE)
            .where(
                QL.in(actionRecipientHistory.actionRecipientKey,
                    QL.select(actionRecipient.key).from(actionRecipient.TABLE).where(QL.eq(actionRecipient.actionKey, binds.setActionKey(actionKey)))),
                QL.eq(actionRecipientHistory.statusUid, 315681L)))).executeUpdate();
  }

  /**
   * Collects the keys of tasks created by the action and removes them with force set; when none
   * exist an empty array is passed on.
   */
  protected void removeExecutedTasks(ActionKey actionKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    TaskKey[] taskKeys = binds.applyQueryParameters(JPA.createSQL92Query(TaskKey.class, QL.select("key").from("BsiTask").where(QL.eq("actionKey", binds.setActionKey(actionKey))))).list()
        .toArray(new TaskKey[0]);
    SERVICES.getService(ITaskBaseService.class).remove(true, taskKeys);
  }

  /**
   * Same pattern as removeExecutedTasks, but the business service's remove takes no force flag.
   */
  protected void removeExecutedBusinesses(ActionKey actionKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    BusinessKey[] businessKeys = binds.applyQueryParameters(JPA.createSQL92Query(BusinessKey.class, QL.select("key").from("BsiBusiness").where(QL.eq("actionKey", binds.setActionKey(actionKey)))))
        .list().toArray(new BusinessKey[0]);
    SERVICES.getService(IBusinessBaseService.class).remove(businessKeys);
  }

  /**
   * Deletes all communications related to this action
   */
  protected void removeExecutedCommunications(ActionKey actionKey) throws ProcessingException {
    // Same pattern as removeExecutedTasks, removing the action's communications with force set.
    CoreBinds binds = new CoreBinds();
    CommunicationKey[] communicationKeys = binds.applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class, QL.select("key").from("BsiCommunication").where(QL.eq("actionKey", binds.setActionKey(actionKey)))))
        .list().toArray(new CommunicationKey[0]);
    SERVICES.getService(ICommunicationBaseService.class).remove(true, communicationKeys);
  }

  /**
   * Cases are removed through the process wizard support service with force set, following the
   * same key query as the other helpers.
   */
  protected void removeExecutedCases(ActionKey actionKey) throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    CaseKey[] caseKeys = binds.applyQueryParameters(JPA.createSQL92Query(CaseKey.class, QL.select("key").from("BsiCase").where(QL.eq("actionKey", binds.setActionKey(actionKey)))))
        .list().toArray(new CaseKey[0]);
    SERVICES.getService(IProcessWizardSupportService.class).remove(true, caseKeys);
  }

  @Override
  public void loadCustomFormFieldData(ActionFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    // The attributes are keyed by the action key held in the form data, not by the param, so the
    // form's key has to be set already, as loadFlat does.
    ActionFormData formData = (ActionFormData) abstractFormData;
    // get attribute details
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getActionKey(), formData);
  }

  @Override
  public void storeCustomFormFieldData(AbstractFormData abstractFormData) throws ProcessingException {
    // create calls this after the action key has been assigned, so the attribute values are stored
    // under the new key.
    ActionFormData formData = (ActionFormData) abstractFormData;
    // store attribute details
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getActionKey(), formData);
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData abstractFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    // Only output-type and target-group-type changes are handled; any other changed field returns
    // the form data unchanged. Output type and target group are read before validateChannel runs.
    ActionFormData formData = (ActionFormData) abstractFormData;
    ActionOutputType outputType = formData.getOutputType().getValue();
    Uid targetGroupUid = formData.getTargetGroupType().getValue();
    if (ActionFormData.OutputType.class.isAssignableFrom(changedField)) {
      // validateChannel may mark reactions deleted or add default reaction rows; it returns the
      // same instance it receives.
      formData = validateChannel(formData);

      if (outputType != null) {
        // fill email sender
        if (outputType.getMessageChannelUid() == MessageChannelCodeType.EmailCode.UID) {
          // Choosing the email channel sets the default email account as sender, replacing any
          // sender chosen before.
          fillDefaultEmailSender(formData.getEmailBox().getEmailSender());
        }
      }
      formData.getAddressPreview().setValue(getAddressingPreviewHtml(targetGroupUid, outputType));

    }
    else if (ActionFormData.TargetGroupType.class.isAssignableFrom(changedField)) {
      // A new target group type brings its own preset segments and a new preview, matching what
      // prepareCreate and loadFlat set up.
      List<ActionAddressSelectionSegment> presettingSegments = loadAddressSelectionSegments(null, targetGroupUid);
      formData.getAddressSelectionDescription().setPresettingAddressSelectionSegments(presettingSegments.toArray(new ActionAddressSelectionSegment[presettingSegments.size()]));
      formData.getAddressPreview().setValue(getAddressingPreviewHtml(targetGroupUid, outputType));
    }
    return formData;
  }

  /**
   * Fill the email sender SmartField with the default account.<br>
   * If anything goes wrong, the value is set to null
   */
  protected void fillDefaultEmailSender(EmailSender emailSender) {
    try {
      emailSender.setValue(SERVICES.getService(IEmailAccountBaseService.class).getDefaultAccount().getKey());
    }
    catch (ProcessingException e) {
      emailSender.setValue(null);
      SERVICES.getService(IExceptionHandlerService.class).handleException(e);
    }
  }

  /**
   * The preview uses the current user's own person record as recipient, or for the direct company
   * target group that person's default company.
   */
  protected ILegalEntityKey getAddressingPreviewEntityKey(Uid actionTargetGroupTypeUid) throws ProcessingException {
    ICoreSession session = SERVICES.getService(ICoreSessionService.class).getCurrentSession();
    if (ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID == actionTargetGroupTypeUid) {
      return SERVICES.getService(IPersonProcessService.class).getDefaultCompanyKey(session.getUserPersonKey());
    }
    return session.getUserPersonKey();
  }

  /**
   * Formats an address for the chosen message channel and target group, taking a real address of
   * the current user first and a built-up one otherwise, and HTML-encodes the text. With no output
   * type, no preview entity or no address channel for the message channel, addressText stays null
   * and that null is what gets encoded.
   */
  protected String getAddressingPreviewHtml(Uid actionTargetGroupTypeUid, ActionOutputType outputType) throws ProcessingException {
    IAddressDomain domain = DomainRegistry.getDomain(IAddressDomain.class);
    IAddressFormatter<AbstractAddressBean> formatter = domain.createAddressFormatter();

    boolean hasPersonCompanyRelation = ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(actionTargetGroupTypeUid);

    ILegalEntityKey sampleEntityKey = getAddressingPreviewEntityKey(actionTargetGroupTypeUid);

    String addressText = null;
    if (outputType != null && sampleEntityKey != null) {
      AbstractAddressBean beanToFormat = null;
      Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(outputType.getMessageChannelUid());
      if (!addressChannelUids.isEmpty()) {
        AbstractAddressBean[] beans = SERVICES.getService(IAddressProcessService.class).loadAddressBeans(sampleEntityKey, addressChannelUids.toArray(new Uid[addressChannelUids.size()]));
        if (beans != null && beans.length > 0) {
          // The bean choice depends on the target group: relation types need an address linked to
          // a company, the person-direct type needs one without a company, and other types take
          // the first bean returned.
          if (hasPersonCompanyRelation) {
            for (AbstractAddressBean bean : beans) {
              if (bean.getReferencedCompanyKey() != null) {
                beanToFormat = bean;
                break;
              }
            }
          }
          else if (actionTargetGroupTypeUid == ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
            for (AbstractAddressBean bean : beans) {
              if (bean.getReferencedCompanyKey() == null) {
                beanToFormat = bean;
                break;
              }
            }
          }
          else {
            beanToFormat = beans[0];
          }
        }
        if (beanToFormat != null) {
          addressText = formatter.format(beanToFormat);
        }
        else {
          // no address found for the link, create a sample
          Uid addressChannelUid = addressChannelUids.iterator().next();
          AddressChannelCode code = CODES.getCodeType(AddressChannelCodeType.class).getCode(addressChannelUid);
          if (code == null) {
            return null;
          }
          // The checks run phone format, then postal format, then the email and Twitter channels;
          // a channel matching none of them leaves addressText null.
          if (code.hasPhoneAddressFormat()) {
            addressText = SERVICES.getService(IPhoneNumberService.class).format("+41231235689");
          }
          else if (code.hasPostalAddressFormat()) {
            addressText = formatter.format(createPhysicalSampleAddressBean(actionTargetGroupTypeUid));
          }
          else if (addressChannelUid == AddressChannelCodeType.EmailCode.UID) {
            if (actionTargetGroupTypeUid == ActionTargetGroupTypeCodeType.PersonCode.PersonDirectCode.UID) {
              addressText = "sample@personal.org";
            }
            else {
              addressText = "sample@company.org";
            }
          }
          else if (addressChannelUid == AddressChannelCodeType.TwitterCode.UID) {
            addressText = "twitter_user";
          }

        }
      }
    }
    return StringUtility.htmlEncode(addressText);
  }

  /**
   * Builds a postal address for the preview from localized texts: a company recipient for the
   * direct company type, otherwise a person recipient, with a company reference and company name
   * added when the type has a person-company relation. The country is looked up by a fixed
   * two-letter code through the country code service.
   */
  protected PhysicalAddressBean createPhysicalSampleAddressBean(Uid actionTargetGroupTypeUid) throws ProcessingException {
    PhysicalAddressBean address = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressBean();
    AddressRecipientBean recipient = new AddressRecipientBean();
    if (actionTargetGroupTypeUid == ActionTargetGroupTypeCodeType.CompanyCode.CompanyDirectCode.UID) {
      recipient.setName(TEXTS.get("Company") + " CO.");
      recipient.setCompanyRecipient(true);
    }
    else {
      recipient.setName("Hans Muster");
      recipient.setSalutationUid(PersonSalutationCodeType.MrCode.UID);
      recipient.setTitle("Dr.");
      if (ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(actionTargetGroupTypeUid)) {
        address.setReferencedCompanyKey(CompanyKey.create(1L));
        address.setReferencedCompanyName(TEXTS.get("Company") + " CO.");
      }
    }
    address.setRecipient(recipient);
    address.setStreet(TEXTS.get("Street") + " 23");
    address.setCity(TEXTS.get("City"));
    address.setZipCode("1234");

    address.setCountryUid(SERVICES.getService(ICountryCodeBaseService.class).getCountry("CH").getCountryUid());
    return address;
  }

  /**
   * Adjusts the reaction rows after an output type change in two steps. Rows whose reaction
   * belongs to the old channel's reaction group and is not used by any communication of this
   * action are marked deleted. Then, for a communication type, the new channel's unused reactions
   * plus, for email, the bounce reason are added as inserted rows unless already present.
   */
  protected ActionFormData validateChannel(ActionFormData formData) throws ProcessingException {
    // check if existing reactions need to be removed
    if (formData.getOldActionOutputType() != null && formData.getOldActionOutputType().isCommunication()) {
      ICoreCode oldChannelCode = CODES.getCodeType(MessageChannelCodeType.class).getCode(formData.getOldActionOutputType().getMessageChannelUid());
      // The channel code's value UID serves as the reaction group; a channel without one skips the
      // query and keeps all rows.
      if (oldChannelCode != null && oldChannelCode.getValueUid() != null) {
        // remove reactions of the old channel that are not assigned to
        // communications of this action
        BsiUcReaction_aliased ucReaction = new BsiUcReaction_aliased("r");
        BsiCommunication_aliased communication = new BsiCommunication_aliased("m");
        BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased("mr");
        CoreBinds binds = new CoreBinds();
        // The NOT EXISTS subquery leaves out reactions already recorded on this action's
        // communications, so rows that carry communication data are not marked deleted.
        Set<Uid> uids = new HashSet<Uid>(
            binds.applyQueryParameters(
                JPA.createSQL92Query(Uid.class,
                    QL.select(ucReaction.key).from(ucReaction.TABLE).where(QL.eq(ucReaction.groupUid, binds.setUid(oldChannelCode.getValueUid())),
                        QL.notExistsInTable(communication.TABLE).joinImplicit(communication.joinCommunicationReactions, communicationReaction.ALIAS).where(QL.eq(communication.actionKey, binds.setActionKey(formData.getActionKey())),
                            QL.eq(communicationReaction.reactionAttributeUid, ucReaction.key)))))
                .list());
        if (!uids.isEmpty()) {
          for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
            IActionReactionObjectFacade reaction = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, row.getFormData());
            if (uids.contains(reaction.getReactionUid())) {
              row.setRowState(AbstractTableRowData.STATUS_DELETED);
            }
          }
        }
      }
    }
    if ((formData.getOutputType().getValue() != null) && formData.getOutputType().getValue().isCommunication()) {
      // get the channels code
      ICoreCode channelCode = CODES.getCodeType(MessageChannelCodeType.class).getCode(formData.getOutputType().getValue().getMessageChannelUid());
      // An unknown channel code returns at once, after the old-channel deletions above have
      // already been applied.
      if (channelCode == null) {
        return formData;
      }

      List<Uid> defaultReactionUids = new ArrayList<Uid>();
      if (channelCode.getValueUid() != null) {
        // find all reactions of the channel which are not assigned to
        // communications of this action
        BsiCommunication_aliased communication = new BsiCommunication_aliased("m");
        BsiCommunicationReaction_aliased communicationReaction = new BsiCommunicationReaction_aliased("mr");
        BsiUcReaction_aliased ucReaction = new BsiUcReaction_aliased("r");
        CoreBinds binds = new CoreBinds();
        defaultReactionUids.addAll(
            binds.applyQueryParameters(
                JPA.createSQL92Query(Uid.class,
                    QL.select(ucReaction.key).from(ucReaction.TABLE).where(QL.eq(ucReaction.groupUid, binds.setUid(channelCode.getValueUid())),
                        QL.notExistsInTable(communication.TABLE).joinImplicit(communication.joinCommunicationReactions, communicationReaction.ALIAS).where(QL.eq(communication.actionKey, binds.setActionKey(formData.getActionKey())),
                            QL.eq(communicationReaction.reactionAttributeUid, ucReaction.key)))))
            .list());
      }

      // Example: switching to SMS marks any bounce-reason row deleted; switching to email adds the
      // bounce reason to the defaults whether or not the group query returned it.
      if (channelCode.getId() != MessageChannelCodeType.EmailCode.UID) {
        // for all channels other than email remove existing bounce rows
        // because bounce rows are email only
        for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
          IActionReactionObjectFacade reaction = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, row.getFormData());
          if (reaction.getReactionUid() == CommunicationReactionAttributeCodeType.BounceReasonCode.UID) {
            row.setRowState(AbstractTableRowData.STATUS_DELETED);
          }
        }
      }
      else {
        defaultReactionUids.add(CommunicationReactionAttributeCodeType.BounceReasonCode.UID);
      }

      // With no default reactions to check, the form is returned with only the deletions applied.
      if (defaultReactionUids.isEmpty()) {
        return formData;
      }

      // check which default reactions need to be added
      Set<Uid> existingReactionUids = new HashSet<Uid>();
      // Rows already marked deleted do not count as existing, so a default reaction whose row is
      // deleted gets a fresh inserted row. New rows start with count 0 and form data from the
      // reaction service's prepareCreate.
      for (ReactionsTableRowData row : formData.getReactionsTable().getRows()) {
        if (row.getRowState() != AbstractTableRowData.STATUS_DELETED) {
          IActionReactionObjectFacade reaction = DomainRegistry.newObjectFacade(IActionReactionObjectFacade.class, row.getFormData());
          existingReactionUids.add(reaction.getReactionUid());
        }
      }
      for (Uid reactionUid : defaultReactionUids) {
        if (!existingReactionUids.contains(reactionUid)) {
          ActionReactionFormParam actionReactionFormParam = DomainRegistry.newFormParam(ActionReactionFormParam.class, PartitionUid.get());
          actionReactionFormParam.setActionKey(formData.getActionKey());
          actionReactionFormParam.setReactionUid(reactionUid);
          AbstractFormData reactionFormData = DomainRegistry.newFormData(ActionReactionFormData.class);
          SERVICES.getService(IActionReactionBaseService.class).prepareCreate(actionReactionFormParam, reactionFormData);
          ReactionsTableRowData row = formData.getReactionsTable().addRow(AbstractTableRowData.STATUS_INSERTED);
          row.setCount(0L);
          row.setFormData(reactionFormData);
        }
      }
    }
    return formData;
  }

  @Override
  public void setStatusUidInSeparateTransaction(final ActionKey actionKey, final Uid statusUid) throws ProcessingException {
    // The status update runs as a bulk statement inside a super-user job started with runNow, so
    // it is executed by that job rather than directly in this method; the job's run returns a null
    // status.
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Set action status uid", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        CoreBinds binds = new CoreBinds();
        binds.applyQueryParameters(
            JPA.createSQL92Query(
                QL.update("BsiAction").set("statusUid", binds.setUid(statusUid)).where(QL.eq("key", binds.setActionKey(actionKey))))).executeUpdate();
        return null;
      }
    }).runNow(null);
  }

  @Override
  public ActionRecipientBean loadActionRecipientBean(ActionRecipientKey actionRecipientKey) throws ProcessingException {
    // Copies key, action, person, company and role from the recipient entity into a shared bean;
    // the key must refer to an existing recipient.
    BsiActionRecipient actionRecipientEntityBean = JPA.get(BsiActionRecipient.class, actionRecipientKey);
    ActionRecipientBean actionRecipientDataBean = new ActionRecipientBean(actionRecipientEntityBean.getKey(), actionRecipientEntityBean.getActionKey(), actionRecipientEntityBean.getPersonKey(),
        actionRecipientEntityBean.getCompanyKey(), actionRecipientEntityBean.getRoleUid());
    return actionRecipientDataBean;
  }

  @Override
  public RemoteFile getActionLanguageOrReactionRemoteFile(byte[] content, boolean asHtml) throws ProcessingException {
    // Null or empty content yields null. With asHtml, content that starts with the six-byte tag is
    // written to an HTML file and zipped; other HTML-flagged content is returned as it is under a
    // .zip name, and content without the flag is named .doc.
    if (content == null || content.length == 0) {
      return null;
    }
    else {
      // content starting with "<html>" is zipped as html document
      if (asHtml && content.length > 6 && content[0] == 0x3c && content[1] == 0x68 && content[2] == 0x74 && content[3] == 0x6d && content[4] == 0x6c && content[5] == 0x3e) {
        File html = CoreFileUtility.createFileFromContent(content, "document.html");

        File zip = CoreFileUtility.createZipFile("document.zip", new File[] { html });
        // The remote file carries the bytes of the zip file built just above, not the raw content.
        return CoreFileUtility.createRemoteFile("document.zip", 0, CoreFileUtility.getContentAsByteArray(zip));
      }
      else {
        return CoreFileUtility.createRemoteFile("document" + (asHtml ? ".zip" : ".doc"), 0, content);
      }
    }
  }
}
