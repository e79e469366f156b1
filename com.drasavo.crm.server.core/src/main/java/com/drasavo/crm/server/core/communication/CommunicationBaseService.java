/*
 * Turns communication form data into stored communication records and back, and keeps the related
 * data in step: participants, status history, documents, custom attributes, notifications,
 * marketing action recipients and reactions, linked cases and recurring series. prepareCreate
 * fills a fresh form from a parameter object and an optional groupware item. create then
 * validates, persists the record and runs the dependent stores in a fixed order, while loadFlat
 * and storeFlat handle existing records. The methods share only the form data passed in, which
 * several object facades wrap and edit in place. storeSeries borrows the form's key and dates to
 * create each occurrence and restores them afterwards.
 */
package com.drasavo.crm.server.core.communication;

import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.count;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.ge;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.ICompanyBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.document.IDocumentBoxBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage_aliased;
import com.drasavo.crm.server.core.groupware.IGroupwareBaseService;
import com.drasavo.crm.server.core.groupware.pim.IPIMAdapterBaseService;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.marketing.action.IAssignReactionBaseService;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.IReviewStatusSupportService;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.IPersonBaseService;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.server.core.process.pcase.ICaseBaseService;
import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.CoreFileUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.IUtilityDomain;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Action;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.CasesTable;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.CasesTable.CasesTableRowData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Company;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.CompanyRole;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.ParticipantTable;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.ParticipantTable.ParticipantTableRowData;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Person;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.ReactionTable;
import com.drasavo.crm.shared.core.communication.CommunicationFormData.Responsible;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationKeyStartEndBean;
import com.drasavo.crm.shared.core.communication.CommunicationOriginCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationParticipantBean;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.communication.CommunicationReactionKey;
import com.drasavo.crm.shared.core.communication.CommunicationRoleCodeType;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantItemFacade;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationParticipantsObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyLookupCall;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.company.person.PersonRoleLookupCall;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.document.DocumentTypeCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReviewStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionStatusCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeType;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientBean;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignStatusCodeType;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonInCompanyLookupCall;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.pim.AbstractPIMItem;
import com.drasavo.crm.shared.core.pim.AbstractPIMParticipant;
import com.drasavo.crm.shared.core.pim.IPIMAdapterService;
import com.drasavo.crm.shared.core.pim.PIMAppointment;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.pim.PIMRecipient;
import com.drasavo.crm.shared.core.pim.PIMSender;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Holds no instance state apart from the static logger, so every call works only on its arguments,
 * the JPA context and services looked up through SERVICES.
 */
public class CommunicationBaseService extends AbstractService implements ICommunicationBaseService {

  /**
   * Used only to log a veto raised while removing later occurrences of a series in storeSeries.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CommunicationBaseService.class);

  /**
   * Fills a new, unsaved communication form. Plain parameter values are copied first. Then
   * marketing, origin, contact-by-location, groupware item, attachments, responsible user, company
   * and advisors are derived, each step building on the earlier ones. Nothing is persisted here;
   * create stores the result.
   */
  @Override
  public void prepareCreate(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    // The facade and its participants view wrap this same form data, so participants added through
    // them appear in the form's participant table.
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    formData.getAction().setValue(param.getActionKey());
    formData.setActionRecipientKey(param.getActionRecipientKey());
    formData.setAllowedChannels(param.getAllowedChannelUids());
    formData.getBusiness().setValue(param.getBusinessKey());
    formData.getCaseFrame().setValue(param.getCaseFrameKey());
    formData.setCaseKeys(param.getCaseKeys());
    formData.getCaseStep().setValue(param.getCaseStepKey());
    formData.getChannel().setValue(param.getMessageChannelUid());
    formData.setCommunicationKey(param.getCommunicationKey());
    // The company role key (company, person and role together) is built only when a role is
    // passed; the plain company field below is set either way.
    if (param.getRoleUid() != null) {
      formData.getCompanyRole().setValue(CompanyPersonKey.createEx(param.getCompanyKey(), param.getPersonKey(), param.getRoleUid()));
    }
    formData.getCompany().setValue(param.getCompanyKey());
    // The passed person enters the participant table as contact person, without the distributor
    // flag.
    participants.addParticipant(param.getPersonKey(), CommunicationRoleCodeType.ContactPersonCode.UID, false);
    formData.setDistributorKey(param.getDistributorKey());
    formData.getEndDate().setValue(param.getEndDate());
    formData.setExternalKey(param.getExternalKey());
    formData.getLocation().setValue(param.getLocation());
    formData.setNoInteractionFlag(param.getNoInteractionFlag());
    formData.getNotes().setValue(param.getNotes());
    formData.getOrigin().setValue(param.getOriginUid());
    formData.getCallGUID().setValue(param.getCallGUID());
    formData.getQuantity().setValue(param.getQuantity());
    // A missing start defaults to the current time truncated to the minute (14:37:52 becomes
    // 14:37:00), and a missing status defaults to planned.
    formData.getStartDate().setValue(param.getStartDate() != null ? param.getStartDate() : DateUtility.truncDateToMinute(new Date()));
    formData.getStatus().setValue(param.getStatusUid() != null ? param.getStatusUid() : CommunicationStatusCodeType.PlannedCode.UID);
    formData.getSubject().setValue(param.getSubject());
    formData.getLockedByBox().getInfoLabel().setValue(param.getFormMessage());
    formData.getEmailMessage().setValue(param.getEmailMessageKey());
    formData.getIncoming().setValue(param.isIncoming());
    // Extra participants from the parameter follow, each keeping its own role and distributor
    // flag.
    if (param.getParticipants() != null) {
      for (CommunicationParticipantBean participant : param.getParticipants()) {
        participants.addParticipant(participant.getPersonKey(), participant.getRoleUid(), participant.isDistributor());
      }
    }
    // A passed action forces marketing origin, overriding any passed origin. The action's target
    // group type is kept on the field for later rules. validateAction then vetoes a completed
    // action or campaign, or a recipient that is already linked to another communication.
    if (param.getActionKey() != null) {
      formData.getOrigin().setValue(CommunicationOriginCodeType.MarketingCode.UID);
      BsiAction action = JPA.get(BsiAction.class, formData.getAction().getValue());
      if (action != null) {
        formData.getAction().setTargetGroupTypeUid(action.getTargetGroupTypeUid());
      }
      validateAction(formData);
    }
    // This runs after the action block. When neither a passed origin nor an action set one, the
    // origin defaults to sales.
    if (formData.getOrigin().getValue() == null) {
      formData.getOrigin().setValue(CommunicationOriginCodeType.SalesCode.UID);
    }
    // handleMarketingChanged is called only when marketing origin was passed explicitly and either
    // the action or the channel is missing. Without an action it just clears the marketing fields;
    // with one it fills channel, subject, quantity and location from the action.
    if (param.getOriginUid() == CommunicationOriginCodeType.MarketingCode.UID && (param.getActionKey() == null || param.getMessageChannelUid() == null)) {
      handleMarketingChanged(formData);
    }
    // With no person but a location, the location is used as a channel value for the address
    // channels of the chosen message channel. If exactly one person address matches, that person
    // becomes contact person. If the channel has no address channels, the lookup is skipped.
    if ((param.getPersonKey() == null) && StringUtility.hasText(param.getLocation())) {
      Set<Uid> addressChannelUids = MessageChannelCodeType.getAddressChannelUids(param.getMessageChannelUid());
      if (!addressChannelUids.isEmpty()) {
        BsiAddress address = lookupUniqueElectronicAddress(addressChannelUids, param.getLocation());
        if (address != null && address.getItemKey() instanceof PersonKey) {
          facade.getParticipants().addParticipant((PersonKey) address.getItemKey(), CommunicationRoleCodeType.ContactPersonCode.UID, false);
        }
      }
    }

    // A groupware item passed directly is used as is; otherwise it is loaded by its reference,
    // with attachments requested.
    AbstractPIMItem pimItem = param.getPIMItem();
    if (pimItem == null && param.getGroupwareItemReference() != null) {
      pimItem = SERVICES.getService(IGroupwareBaseService.class).getPIMItem(param.getGroupwareItemReference(), new ProcessingInstructions().set(IGroupwareBaseService.LOAD_ATTACHMENTS, Boolean.TRUE));
    }
    // Subject and notes from the item overwrite any passed values.
    if (pimItem != null) {
      formData.getSubject().setValue(pimItem.getSubject());
      formData.getNotes().setValue(pimItem.getBody());

      fillPIMParticipants(formData, pimItem);
      // Each attachment is copied into the form's documents box as a database document and then
      // removed from the item.
      for (RemoteFile f : pimItem.getAttachments()) {
        addAttachmentFile(formData, f);
        pimItem.removeAttachment(f);
      }
      // An appointment sets dates, location, external key and planned status. The channel is email
      // when the location parses as a mail address and contact otherwise. The origin is forced to
      // sales, overriding a marketing origin set above.
      if (pimItem instanceof PIMAppointment) {
        PIMAppointment pim = (PIMAppointment) pimItem;
        formData.getStartDate().setValue(pim.getStart());
        formData.getEndDate().setValue(pim.getEnd());
        formData.getLocation().setValue(pim.getLocation());
        formData.setExternalKey(pim.getExternalKey());
        formData.getStatus().setValue(CommunicationStatusCodeType.PlannedCode.UID);
        formData.getChannel().setValue(isLocationEmailAddress(pim.getLocation()) ? MessageChannelCodeType.EmailCode.UID : MessageChannelCodeType.ContactCode.UID);
        formData.getOrigin().setValue(CommunicationOriginCodeType.SalesCode.UID);

        // An appointment whose end lies before the current time is recorded as done instead of
        // planned.
        if (pim.getEnd() != null && pim.getEnd().getTime() < new Date().getTime()) {
          formData.getStatus().setValue(CommunicationStatusCodeType.DoneCode.UID);
        }
        // The recurrence is turned into a series pattern marked for regeneration, so that
        // storeSeries creates the further occurrences when create runs.
        if (pim.getRecurrencePattern() != null) {
          SeriesPattern seriesPattern = SERVICES.getService(IPIMAdapterService.class).readSeriesPattern(pim.getRecurrencePattern());
          seriesPattern.setRegenerate(true);
          formData.setSeriesPattern(seriesPattern);
        }
      }
      else if (pimItem instanceof PIMMail) {
        // The direction must be set before setLocationFromPimMail, which reads the incoming flag
        // to choose between recipient addresses and the sender address. Start and end both take
        // the received time.
        PIMMail pim = (PIMMail) pimItem;
        fillPIMEmailIncoming(formData, pim);
        setSubjectFromPimMail(pim, formData);
        setLocationFromPimMail(pim, formData);
        formData.getStartDate().setValue(pim.getReceived());
        formData.getEndDate().setValue(pim.getReceived());
        formData.getChannel().setValue(MessageChannelCodeType.EmailCode.UID);
        if (formData.getStatus().getValue() == null) {
          formData.getStatus().setValue(CommunicationStatusCodeType.DoneCode.UID);
        }
      }
    }

    // Parameter attachments become rows with the inserted state; they are written when create
    // stores the documents box.
    for (DocumentData doc : param.getAttachments()) {
      AbstractDocumentTableBoxData.DocumentTable table = formData.getDocumentsBox().getDocumentTable();
      AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData row = table.addRow(AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData.STATUS_INSERTED);
      row.setDocumentData(doc);
    }
    // An explicit responsible user wins. Otherwise the session user is used, but only when no
    // participant holds the responsible role yet, so one found among the mail recipients is kept.
    if (param.getResponsibleUserKey() != null) {
      participants.setResponsibleUser(param.getResponsibleUserKey());
    }
    else if (participants.getParticipantForRoleUid(CommunicationRoleCodeType.ResponsibleCode.UID) == null) {
      participants.setResponsibleUser(AbstractCoreServerSession.get().getUserKey());
    }

    // For non-marketing forms that have a person but no company, the company is filled only when
    // the person belongs to exactly one company of the allowed types.
    if (formData.getPerson().getValue() != null && (formData.getOrigin().getValue() != CommunicationOriginCodeType.MarketingCode.UID) && formData.getCompany().getValue() == null) {
      formData.getCompany().setValue(getSingleCompanyOfPerson(formData));
    }
    // Advisors are added after person and company are final. String truncation comes last, so
    // values copied from groupware items are cut to the field lengths too.
    addAdvisors(formData);
    DomainRegistry.getDomain(IUtilityDomain.class).checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(inputFormData);
  }

  /**
   * Find an email address (or other channel value) for which only exactly one PERSON is linked
   *
   * @return unique communication address or null
   */
  protected BsiAddress lookupUniqueElectronicAddress(Set<Uid> addressChannelUids, String channelValue) {
    // Matches addresses by exact channel value, by one of the given channels and by the person
    // item type from the inline comment.
    CoreBinds binds = new CoreBinds();
    List<BsiAddress> addresses = binds
        .applyQueryParameters(JPA.createSQL92Query(BsiAddress.class,
            QL
                .select(col("*"))
                .from("BsiAddress")
                .where(
                    eq("channelValue", binds.setString(channelValue)),
                    in("channelUid", binds.setList(addressChannelUids, Uid.class)),
                    // type id of person items
                    eq("itemKey.typeId", 318596L))))
        .list();
    // Only a single match counts. Zero rows, or two rows (even two addresses of the same person),
    // give null, so no person is guessed.
    if (addresses.size() == 1) {
      return addresses.get(0);
    }
    else {
      return null;
    }
  }

  /**
   * A location counts as a mail address only if it contains "@" and its trimmed text is accepted
   * by the InternetAddress constructor. Null, text without "@" and text that raises
   * AddressException all give false.
   */
  protected boolean isLocationEmailAddress(String location) {
    if (location != null && location.contains("@")) {
      try {
        new InternetAddress(location.trim());
      }
      catch (AddressException ex) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets the location to the comma separated email addresses of all recipients, or to the sender's email address
   * for incoming mails.
   *
   * @param pim
   * @param formData
   */
  protected void setLocationFromPimMail(PIMMail pim, CommunicationFormData formData) {
    // if incoming, use sender for location
    if (!Boolean.TRUE.equals(formData.getIncoming().getValue())) {
      // For outgoing mail, the email of each recipient-type participant is appended with a leading
      // ", ". Other participant types and recipients without email are skipped. For recipients
      // with emails A and B the buffer holds ", A, B"; substring(1) drops the comma and trim the
      // space, giving "A, B". With no recipient email, the location is left unchanged.
      StringBuilder tmpSb = new StringBuilder();
      for (AbstractPIMParticipant participant : pim.getParticipants()) {
        if (participant instanceof PIMRecipient) {
          String adString = null;
          if (participant.getEmail() != null) {
            adString = participant.getEmail();
          }
          if (adString != null) {
            tmpSb.append(", " + adString);
          }
        }
      }
      if (tmpSb.length() > 0) {
        formData.getLocation().setValue(tmpSb.toString().substring(1).trim());
      }
    }
    else {
      // For incoming mail the sender's email becomes the location; without a sender, the location
      // is left unchanged.
      if (pim.getSender() != null) {
        formData.getLocation().setValue(pim.getSender().getEmail());
      }
    }
  }

  /**
   * Sets the subject to pim.subject
   *
   * @param pim
   * @param formData
   */
  protected void setSubjectFromPimMail(PIMMail pim, CommunicationFormData formData) {
    String from = null;
    String to = null;

    for (AbstractPIMParticipant participant : pim.getParticipants()) {
      if (participant instanceof PIMRecipient && to == null) {
        to = ((PIMRecipient) participant).getEmail();
      }
      else if (participant instanceof PIMSender && from == null) {
        from = ((PIMSender) participant).getEmail();
      }
    }

    // The subject is taken from the mail as it is.
    formData.getSubject().setValue(pim.getSubject());
  }

  /**
   * Persists a prepared form. Validation runs before any write, so a veto leaves nothing stored.
   * The record is written next because the later steps all read the communication key it assigns.
   */
  @Override
  public void create(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    // validate also clears fields that don't fit the origin and, for contact center forms, may
    // fill the case step, so it must run before the record is written.
    validateAction(formData);
    validate(formData);
    BsiCommunication communication = createCommunicationFormDataFlat(formData);
    // createMarketing needs the new key to link the action recipient to this communication.
    createMarketing(formData);
    // storeSeries creates other occurrences using this form but restores key and dates before
    // returning, so the following steps still address the record created above.
    storeSeries(formData, communication);
    createCommunicationStatusEntry(formData);
    // Participants are stored before notifications, whose query joins on the stored participant
    // rows.
    storeParticipantTable(formData);
    SERVICES.getService(IDocumentBoxBaseService.class).storeDocuments(formData.getDocumentsBox(), communication.getKey());
    storeCustomFormFieldData(formData);
    setNotifications(formData.getCommunicationKey());
    // The registered entry in the time machine is written after all other data is stored.
    SERVICES.getService(ITimemachineBaseService.class).createRegisteredEntry(formData.getCommunicationKey());
  }

  /**
   * Does nothing unless the origin is marketing. It resolves the action recipient, marks it
   * executed, links it to this communication, and then stores the reaction table.
   */
  protected void createMarketing(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    if (formData.getOrigin().getValue() != CommunicationOriginCodeType.MarketingCode.UID) {
      return;
    }

    ActionKey actionKey = formData.getAction().getValue();
    IReviewStatusSupportService rvSvc = SERVICES.getService(IReviewStatusSupportService.class);
    BsiActionRecipient actionRecipient = null;
    // The recipient is looked up by the key on the form. If there is none, it is found by an exact
    // person/company/role match. If still none, a new recipient is inserted as executed with the
    // form's quantity. When the form has neither a recipient key nor an action, no recipient is
    // linked, but reactions are still stored.
    if (formData.getActionRecipientKey() != null) {
      actionRecipient = JPA.get(BsiActionRecipient.class, formData.getActionRecipientKey());
    }
    else if (actionKey != null) {
      ActionRecipientBean actionRecipientBean = extractActionRecipientBean(formData);
      if (actionRecipientBean != null) {
        actionRecipient = rvSvc.findExactActionRecipient(actionRecipientBean);
        if (actionRecipient == null) {
          ActionRecipientKey actionRecipientKey = rvSvc.computeAddressesAndInsertActionRecipient(ActionReviewStatusCodeType.ExecutedCode.UID, actionRecipientBean, formData.getQuantity().getValue());
          actionRecipient = JPA.get(BsiActionRecipient.class, actionRecipientKey);
        }
      }
    }
    if (actionRecipient != null) {
      // Linking the recipient's item key to this communication is what validateAction later checks
      // to refuse a second communication for the same recipient.
      rvSvc.updateActionRecipientStatus(actionRecipient.getKey(), ActionReviewStatusCodeType.ExecutedCode.UID);
      actionRecipient.setItemKey(formData.getCommunicationKey());
      formData.setActionRecipientKey(actionRecipient.getKey());
      // The recipient's quantity wins over the form value, so the form reflects what was stored.
      formData.getQuantity().setValue(actionRecipient.getQuantity());
    }
    // Stores the reactions and puts the case keys returned by the reaction service on the form.
    storeReactionTable(formData);
  }

  /**
   * Builds the recipient match key from the form. The company comes from the company role when one
   * is set, otherwise from the plain company field; the role exists only in the first case.
   */
  protected ActionRecipientBean extractActionRecipientBean(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    PersonKey personKey = formData.getPerson().getValue();
    CompanyKey companyKey = null;
    Uid roleUid = null;
    if (formData.getCompanyRole().getValue() != null) {
      roleUid = formData.getCompanyRole().getValue().getRoleUid();
      companyKey = formData.getCompanyRole().getValue().getCompanyKey();
    }
    else {
      companyKey = formData.getCompany().getValue();
    }
    // No recipient can be identified when both person and company are missing. None is matched
    // either when both are known but no role ties them. For example, a person with a company from
    // the plain company field gives null, while a person alone, a company alone, or a person with
    // a company role gives a bean.
    if ((personKey == null && companyKey == null)
        ||
        (personKey != null && companyKey != null && roleUid == null)) {
      return null;
    }
    return new ActionRecipientBean(formData.getActionRecipientKey(), formData.getAction().getValue(), personKey, companyKey, roleUid);
  }

  /**
   * Loads an existing record into the form. A missing key or a missing entity vetoes.
   */
  @Override
  public AbstractFormData loadFlat(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    if (param.getCommunicationKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }
    BsiCommunication communication = JPA.get(BsiCommunication.class, param.getCommunicationKey());
    if (communication == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("Communication")));
    }
    fromEntityBeanToFormData(communication, formData);
    // The responsible display name is built as last name, ", ", first name; a missing part is left
    // out by join.
    BsiPerson personOfUser = communication.getBsiResponsiblePerson();
    if (personOfUser != null) {
      formData.getResponsible().setName(StringUtility.join(", ", personOfUser.getLastName(), personOfUser.getFirstName()));
    }
    // A stored series pattern is loaded, so the form can show and later regenerate the series.
    if (communication.getSeriesPatternKey() != null) {
      SeriesPattern seriesPattern = new SeriesPattern(communication.getSeriesPatternKey());
      SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
      formData.setSeriesPattern(seriesPattern);
    }
    if (formData.getAction().getValue() != null) {
      BsiAction action = JPA.getSuperUser(BsiAction.class, ((Serializable) formData.getAction().getValue())); // unapply Filter
      // The target group type is needed by handleMarketingChanged and handlePersonChanged to
      // decide which of person, company and role are kept.
      formData.getAction().setTargetGroupTypeUid(action.getTargetGroupTypeUid());
    }
    return formData;
  }

  /**
   * Copies entity columns into form fields, the inverse of formDataToBean. With a stored role the
   * company travels inside the company role key and the plain company field stays empty; without a
   * role, the company goes to the plain field.
   */
  protected void fromEntityBeanToFormData(BsiCommunication communication, CommunicationFormData formData) {
    formData.setCommunicationKey(communication.getKey());
    formData.getStatus().setValue(communication.getStatusUid());
    formData.getChannel().setValue(communication.getChannelUid());
    formData.getResponsible().setValue(communication.getResponsibleUserKey());
    if (communication.getRoleUid() != null) {
      formData.getCompanyRole().setValue(CompanyPersonKey.createEx(communication.getCompanyKey(), communication.getPersonKey(), communication.getRoleUid()));
    }
    else {
      formData.getCompany().setValue(communication.getCompanyKey());
    }

    formData.getPerson().setValue(communication.getPersonKey());
    formData.getBusiness().setValue(communication.getBusinessKey());
    formData.getAction().setValue(communication.getActionKey());
    formData.getCaseStep().setValue(communication.getCaseStepKey());
    formData.getEmailMessage().setValue(communication.getEmailMessageKey());
    formData.getIncoming().setValue(communication.isInbound());
    formData.getSubject().setValue(communication.getDisplayName());
    formData.getLocation().setValue(communication.getLocation());
    formData.getNotes().setValue(communication.getTextLob());
    formData.getStartDate().setValue(communication.getEvtStart());
    formData.getEndDate().setValue(communication.getEvtEnd());
    formData.getOrigin().setValue(communication.getOriginUid());
    formData.getEmotion().setValue(communication.getEmotionUid());
    formData.getQuantity().setValue(communication.getQuantity());
    formData.getCallGUID().setValue(communication.getCallGuid());
    formData.getCaseFrame().setValue(communication.getCaseFrameKey());
  }

  /**
   * Updates an existing record from the form. A status history row is written if the status
   * changed, then the columns, the partition and any regenerated series are written.
   */
  @Override
  public AbstractFormData storeFlat(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    BsiCommunication communication = JPA.get(BsiCommunication.class, formData.getCommunicationKey());
    // Statusänderung registrieren
    if (formData.getStatus().isValueSet() && CompareUtility.notEquals(communication.getStatusUid(), formData.getStatus().getValue())) {
      createCommunicationStatusEntry(formData);
    }
    // formDataToBean edits the loaded entity in place and returns it.
    communication = formDataToBean(formData, communication);
    communication.setPartitionUid(PartitionUid.get());
    storeSeries(formData, communication);
    return formData;
  }

  /**
   * Adds one status history row with the form's current status, the session user and the current
   * time. create calls it for each new record and storeFlat calls it on a status change.
   */
  protected void createCommunicationStatusEntry(CommunicationFormData formData) {
    BsiCommunicationStatus status = ServerDomainRegistry.newJPAEntity(BsiCommunicationStatus.class);
    // The row is persisted first and filled afterwards, so its fields are set on the entity
    // already held by the persistence context.
    JPA.persist(status);
    status.setCommunicationKey(formData.getCommunicationKey());
    status.setStatusUid(formData.getStatus().getValue());
    status.setUserKey(AbstractCoreServerSession.get().getUserKey());
    status.setEvtCreate(new Date());
  }

  /**
   * Rebuilds a recurring series when the pattern is marked for regeneration. Later occurrences are
   * deleted, the pattern is stored, and one new record with its participants is created per
   * calculated date except the form's own start.
   */
  protected void storeSeries(CommunicationFormData formData, BsiCommunication communication) throws ProcessingException {
    SeriesPattern seriesPattern = formData.getSeriesPattern();
    if (seriesPattern == null || !seriesPattern.getRegenerate()) {
      return;
    }
    // Key, start and end are saved here because the loop below overwrites them for each occurrence
    // and restores them at the end.
    CommunicationKey communicationKey = formData.getCommunicationKey();
    Date evtStart = formData.getStartDate().getValue();
    Date evtEnd = formData.getEndDate().getValue();
    // An existing pattern is rebuilt from scratch. Every other communication in the series that starts
    // on or after the pattern start day (truncated to midnight, inclusive) is removed before new
    // occurrences are generated.
    if (seriesPattern.getSeriesPatternKey() != null) {
      // delete all communications in (future) series
      CoreBinds binds = new CoreBinds();
      // Finds every other record of the pattern that starts on or after the pattern start day; the
      // form's own record is excluded, so it is never deleted.
      List<CommunicationKey> deleteCommunications = binds
          .applyQueryParameters(JPA.createSQL92Query(CommunicationKey.class,
              select("key")
                  .from("BsiCommunication")
                  .where(
                      eq("seriesPatternKey", binds.setSeriesPatternKey(seriesPattern.getSeriesPatternKey())),
                      ne("key", binds.setCommunicationKey(communicationKey)),
                      ge("evtStart", binds.setDate(DateUtility.truncDate(seriesPattern.getPatternStart()))))))
          .list();

      // A veto during removal is logged and ignored. The deleted keys are then not reported to the
      // caller, and generation continues.
      try {
        remove(CollectionUtility.toArray(deleteCommunications, CommunicationKey.class));
        formData.setKeysOfDeletedCommunications(CollectionUtility.hashSet(CollectionUtility.toArray(deleteCommunications, CommunicationKey.class)));
      }
      catch (VetoException v) {
        LOG.warn("failed to remove data.", v);
      }
    }
    // The pattern is stored before the loop so it has a key. formDataToBean copies that key into
    // the form's own record and into every new occurrence.
    SERVICES.getService(ISeriesPatternBaseService.class).store(seriesPattern);
    communication.setSeriesPatternKey(seriesPattern.getSeriesPatternKey());
    // The occurrence length is the pattern end time minus its start time in milliseconds, for
    // example 9:00 to 10:30 gives 5,400,000. A pattern without an end time gives null, and then
    // occurrences get no end.
    Long duration = seriesPattern.getEndTime() == null ? null : seriesPattern.getEndTime() - seriesPattern.getStartTime();
    Set<CommunicationKeyStartEndBean> keyStartEndOfCreatedCommunications = CollectionUtility.hashSet();

    ITimemachineBaseService timemachineBaseSvc = SERVICES.getService(ITimemachineBaseService.class);
    for (Date d : seriesPattern.calculateSeries()) {
      // The occurrence that falls on the form's own start date is skipped, because the
      // communication being saved already stands for it. The times are compared, so a loaded start
      // (a Timestamp) matches too; the match must be exact to the millisecond.
      if (evtStart.getTime() != d.getTime()) {
        // Clearing the key makes createCommunicationFormDataFlat persist a new entity instead of
        // reloading the form's own one.
        formData.setCommunicationKey(null);
        formData.getStartDate().setValue(d);
        // The end is null when the form itself has no end. Otherwise it is the start plus the
        // duration in days: 5,400,000 / 86,400,000 = 0.0625 days, which is 90 minutes after d.
        formData.getEndDate().setValue(
            evtEnd == null
                ? null
                : (duration == null
                    ? null
                    // duration in milliseconds converted to days
                    : DateUtility.addDays(d, (duration.doubleValue() / 8.64E07))));

        // Each occurrence gets only the flat record, its participants and a registered
        // time-machine entry; marketing, documents, attributes, status history and notifications
        // are not created for it.
        createCommunicationFormDataFlat(formData);
        storeParticipantTable(formData);
        timemachineBaseSvc.createRegisteredEntry(formData.getCommunicationKey());

        // Key, start and end of each new occurrence are collected, so the caller learns what was
        // created.
        keyStartEndOfCreatedCommunications.add(new CommunicationKeyStartEndBean(formData.getCommunicationKey(), formData.getStartDate().getValue(), formData.getEndDate().getValue()));
      }
    }
    // Restoring the saved values hands the form back to create or storeFlat pointing at the
    // original record again.
    formData.setKeyStartEndOfCreatedCommunications(keyStartEndOfCreatedCommunications);
    formData.setCommunicationKey(communicationKey);
    formData.getStartDate().setValue(evtStart);
    formData.getEndDate().setValue(evtEnd);
  }

  /**
   * Without a key, a new entity is persisted and its key is written back to the form. With a key,
   * the existing entity is loaded and overwritten with the form values and the current partition.
   */
  protected BsiCommunication createCommunicationFormDataFlat(CommunicationFormData formData) throws ProcessingException {
    BsiCommunication communication;
    if (formData.getCommunicationKey() == null) {
      communication = ServerDomainRegistry.newJPAEntity(BsiCommunication.class);
      JPA.persist(communication);
      formData.setCommunicationKey(communication.getKey());
    }
    else {
      communication = JPA.get(BsiCommunication.class, formData.getCommunicationKey());
    }
    formDataToBean(formData, communication);
    communication.setPartitionUid(PartitionUid.get());
    return communication;
  }

  /**
   * Copies form values to entity columns. A null incoming flag is stored as false. The series key
   * is written only when the form holds a pattern. A company role overrides the plain company and
   * sets the role; without a company role the stored role is left unchanged.
   */
  protected BsiCommunication formDataToBean(CommunicationFormData formData, BsiCommunication communication) {
    communication.setStatusUid(formData.getStatus().getValue());
    communication.setChannelUid(formData.getChannel().getValue());
    communication.setResponsibleUserKey(formData.getResponsible().getValue());
    communication.setCompanyKey(formData.getCompany().getValue());
    communication.setPersonKey(formData.getPerson().getValue());
    communication.setBusinessKey(formData.getBusiness().getValue());
    communication.setActionKey(formData.getAction().getValue());
    communication.setCaseStepKey(formData.getCaseStep().getValue());
    communication.setEmailMessageKey(formData.getEmailMessage().getValue());
    communication.setInbound(formData.getIncoming().getValue() == null ? false : formData.getIncoming().getValue());
    communication.setDisplayName(formData.getSubject().getValue());
    communication.setLocation(formData.getLocation().getValue());
    communication.setTextLob(formData.getNotes().getValue());
    communication.setEvtStart(formData.getStartDate().getValue());
    communication.setEvtEnd(formData.getEndDate().getValue());
    communication.setOriginUid(formData.getOrigin().getValue());
    communication.setEmotionUid(formData.getEmotion().getValue());
    communication.setQuantity(formData.getQuantity().getValue());
    communication.setCallGuid(formData.getCallGUID().getValue());
    communication.setCaseFrameKey(formData.getCaseFrame().getValue());
    if (formData.getSeriesPattern() != null) {
      communication.setSeriesPatternKey(formData.getSeriesPattern().getSeriesPatternKey());
    }
    if (formData.getCompanyRole().getValue() != null) {
      communication.setCompanyKey(formData.getCompanyRole().getValue().getCompanyKey());
      communication.setRoleUid(formData.getCompanyRole().getValue().getRoleUid());
    }
    return communication;
  }

  /**
   * Adds one table row per stored participant of the requested communication, mapping the
   * to-be-informed column to the distributor flag.
   */
  @Override
  public void loadParticipantTable(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    ParticipantTable participantTable = formData.getParticipantTable();
    for (BsiCommunicationPerson cp : BsiCommunicationPerson.find(param.getCommunicationKey(), null)) {
      ParticipantTableRowData bean = participantTable.addRow();
      bean.setPerson(cp.getPersonKey());
      bean.setRole(cp.getRoleUid());
      bean.setDistributor(cp.isToBeInformed());
    }
  }

  /**
   * Makes the stored participants equal the table. Live rows are inserted or updated by the
   * (communication, person) key. Rows that are deleted or have no person are dropped from the
   * table, and any stored participant whose person is not among the live rows is deleted.
   */
  @Override
  public void storeParticipantTable(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    Set<PersonKey> persons = new HashSet<PersonKey>();
    for (ParticipantTableRowData row : formData.getParticipantTable().getRows()) {
      // Such rows are also not added to the set, which is why their stored participant is deleted
      // in the second loop.
      if (row.getRowState() == ParticipantTableRowData.STATUS_DELETED || row.getPerson() == null) {
        formData.getParticipantTable().removeRow(row);
      }
      else {
        persons.add(row.getPerson());
        // If the same person appears in two rows, both rows write the same entity, and the last
        // row's role and flag win.
        CommunicationPersonKey key = CommunicationPersonKey.createEx(formData.getCommunicationKey(), row.getPerson());
        BsiCommunicationPerson communicationPerson = JPA.get(BsiCommunicationPerson.class, key);
        if (communicationPerson == null) {
          communicationPerson = ServerDomainRegistry.newJPAEntity(BsiCommunicationPerson.class);
          communicationPerson.setCompositeKey(key);
          JPA.persist(communicationPerson);
        }
        communicationPerson.setRoleUid(row.getRole());
        communicationPerson.setToBeInformed(row.getDistributor());
      }
    }
    // For example, stored A and B with table rows A, B deleted and C new: A is updated, C is
    // inserted and B is deleted.
    for (BsiCommunicationPerson cp : BsiCommunicationPerson.find(formData.getCommunicationKey(), null)) {
      if (!persons.contains(cp.getPersonKey())) {
        JPA.delete(cp);
      }
    }
  }

  @Override
  public void loadReactionTable(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    // Delegates to the reaction service, which fills the form's reaction table.
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(param, formData.getReactionTable());
  }

  /**
   * Stores reactions for a saved communication and records the change. The reaction table is read
   * from the database before and after the store, and both snapshots are passed to the time
   * machine as old and new data. The action key comes from the stored entity, not from the form.
   */
  @Override
  public void storeReactionTable(CommunicationKey communicationKey, AbstractFormData inputFormData) throws ProcessingException {
    ReactionTable reactionTable = ((CommunicationFormData) inputFormData).getReactionTable();
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    CommunicationFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    oldParam.setCommunicationKey(communicationKey);
    oldParam.setActionKey(communication.getActionKey());
    IAssignReactionBaseService assignReactionSrv = SERVICES.getService(IAssignReactionBaseService.class);
    assignReactionSrv.loadReactionTable(oldParam, oldFormData.getReactionTable());

    assignReactionSrv.storeReactionTable(communicationKey, communication.getActionKey(), reactionTable);

    CommunicationFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
    CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    newParam.setCommunicationKey(communicationKey);
    newParam.setActionKey(communication.getActionKey());
    assignReactionSrv.loadReactionTable(newParam, newFormData.getReactionTable());

    SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communicationKey);

  }

  @Override
  public void storeReactionTable(AbstractFormData inputFormData) throws ProcessingException {
    // Used by createMarketing: it stores reactions without a history entry and keeps the case keys
    // the reaction service returns on the form.
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    CommunicationKey communicationKey = formData.getCommunicationKey();
    ActionKey actionKey = formData.getAction().getValue();
    ReactionTable table = formData.getReactionTable();
    CaseKey[] caseKeys = SERVICES.getService(IAssignReactionBaseService.class).storeReactionTable(communicationKey, actionKey, table);
    formData.setCaseKeys(caseKeys);
  }

  /**
   * Passes each communication key, one at a time, to the notification service together with the
   * users who should be notified; a null or empty argument does nothing.
   */
  @Override
  public void setNotifications(CommunicationKey... communicationKeys) throws ProcessingException {
    if ((communicationKeys == null) || (communicationKeys.length == 0)) {
      return;
    }
    INotificationBaseService notificationBaseService = SERVICES.getService(INotificationBaseService.class);
    for (CommunicationKey communicationKey : communicationKeys) {
      CoreBinds binds = new CoreBinds();
      String key = binds.setCommunicationKey(communicationKey);
      BsiCommunicationPerson_aliased participants = new BsiCommunicationPerson_aliased("MP");
      BsiCommunication_aliased communication = new BsiCommunication_aliased("M");
      BsiUser_aliased user = new BsiUser_aliased("U");
      // Selects the users whose person is a participant of this communication, only while the user
      // is active and the communication's status differs from the fixed status value in the query.
      // When none qualify, the service is still called, with an empty array.
      List<UserKey> users = binds
          .applyQueryParameters(JPA.createSQL92Query(UserKey.class,
              select(user.key)
                  .from(participants.TABLE)
                  .joinImplicit(participants.joinCommunication, communication.ALIAS)
                  .join(user.TABLE, eq(participants.personKey, user.key))
                  .where(
                      eq(communication.key, key),
                      ne(communication.statusUid, 3513L),
                      eq(user.active, "1"))))
          .list();
      notificationBaseService.setNotifications(communicationKey, users.toArray(new UserKey[users.size()]));
    }
  }

  @Override
  public void loadCustomFormFieldData(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    // Custom attribute values are loaded by the communication key already on the form, so loadFlat
    // must have run first.
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(formData.getCommunicationKey(), formData);
  }

  @Override
  public void storeCustomFormFieldData(AbstractFormData inputFormData) throws ProcessingException {
    // Writes the form's custom attribute values under its communication key, so the record must
    // already exist.
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(formData.getCommunicationKey(), formData);
  }

  /**
   * Checks that the form's action may be used. For non-marketing origins it clears the action and
   * accepts. For marketing origins it vetoes a missing action, a completed action or campaign, or
   * a recipient already linked elsewhere. It also sets the allowed company types.
   */
  @Override
  public void validateAction(AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    // Clearing the action here is a side effect callers depend on: a non-marketing form never
    // keeps an action.
    if (formData.getOrigin().getValue() != CommunicationOriginCodeType.MarketingCode.UID) {
      formData.getAction().setValue(null);
      return;
    }
    if (formData.getAction().getValue() == null) {
      throw new VetoException(TEXTS.get("Action") + " " + TEXTS.get("Missing2"));
    }

    BsiAction action = JPA.get(BsiAction.class, ((Serializable) formData.getAction().getValue()));
    // A completed action and a completed campaign both veto with the campaign text.
    if (action.getStatusUid() == ActionStatusCodeType.CompletedCode.UID) {
      throw new VetoException(TEXTS.get("CampaignIsCompleted"));
    }
    BsiCampaign campaign = JPA.get(BsiCampaign.class, action.getCampaignKey());
    if (campaign.getStatusUid() == CampaignStatusCodeType.CompletedCode.UID) {
      throw new VetoException(TEXTS.get("CampaignIsCompleted"));
    }

    // The allowed company types limit the single company and single company role lookups used to
    // pre-fill the form.
    formData.setAllowedCompanyTypeUids(SERVICES.getService(IReviewStatusSupportService.class).getAllowedCompanyTypeUids(action.getTargetGroupCompanyTypeUid()));

    // The recipient is found by key, or else by exact match of person, company and role, but here
    // it is never created.
    BsiActionRecipient actionRecipient = null;
    if (formData.getActionRecipientKey() != null) {
      actionRecipient = JPA.get(BsiActionRecipient.class, formData.getActionRecipientKey());
    }
    else {
      ActionRecipientBean actionRecipientBean = extractActionRecipientBean(formData);
      if (actionRecipientBean != null) {
        actionRecipient = SERVICES.getService(IReviewStatusSupportService.class).findExactActionRecipient(actionRecipientBean);
      }
    }
    // A recipient that is already linked vetoes. For a new communication any link counts; for an
    // existing one, only a link to another communication counts.
    if (actionRecipient != null && actionRecipient.getItemKey() != null && (formData.getCommunicationKey() == null || !actionRecipient.getItemKey().equals(formData.getCommunicationKey()))) {
      // Only a link to another communication vetoes, so re-validating a saved communication whose
      // recipient points to itself passes, while any existing link blocks a new one.
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }

  }

  /**
   * Enforces rules per origin and clears fields that don't belong to it. It then adds responsible
   * and contact person as participants and vetoes when no participant remains, except for
   * marketing.
   */
  protected void validate(CommunicationFormData formData) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // Contact center records belong to a case. When neither case step nor case frame is set, a
    // saved record must carry exactly one non-null case key, and its current step is taken; new
    // records skip this check.
    if (formData.getOrigin().getValue() == CommunicationOriginCodeType.ContactCenterCode.UID) {
      if (formData.getCaseStep().getValue() == null && formData.getCaseFrame().getValue() == null) {
        if (formData.getCommunicationKey() != null) {
          if ((formData.getCaseKeys() == null) || (formData.getCaseKeys().length != 1) || (formData.getCaseKeys()[0] == null)) {
            throw new VetoException(TEXTS.get("Case") + " " + TEXTS.get("Missing2"));
          }
          if ((formData.getCaseKeys() == null) || (formData.getCaseKeys().length != 1)) {
            throw new VetoException(TEXTS.get("Case") + " / " + TEXTS.get("CaseFrame") + " " + TEXTS.get("Missing2"));
          }
          // A missing case, or a case without a current step, vetoes, since the step is what links
          // the record to the case.
          BsiCase c = JPA.get(BsiCase.class, formData.getCaseKeys()[0]);
          if (c != null && c.getCurrentCaseStepKey() != null) {
            formData.getCaseStep().setValue(c.getCurrentCaseStepKey());
          }
          else {
            throw new VetoException(TEXTS.get("CaseStep") + " " + TEXTS.get("Missing2"));
          }
        }
      }
      // Business, action and quantity never belong to contact center records.
      formData.getBusiness().setValue(null);
      formData.getAction().setValue(null);
      formData.getQuantity().setValue(null);
    }
    else if (formData.getOrigin().getValue() == CommunicationOriginCodeType.MarketingCode.UID) {
      // Marketing requires an action and drops business, case keys and case step.
      if (formData.getAction().getValue() == null) {
        throw new VetoException(TEXTS.get("Action") + " " + TEXTS.get("Missing2"));
      }
      formData.getBusiness().setValue(null);
      formData.setCaseKeys(null);
      formData.getCaseStep().setValue(null);
    }
    else if (formData.getOrigin().getValue() == CommunicationOriginCodeType.SalesCode.UID) {
      formData.getAction().setValue(null);
      formData.setCaseKeys(null);
      formData.getCaseStep().setValue(null);
      formData.getQuantity().setValue(null);
    }
    // Responsible and contact person are added before counting, so a form that only has these two
    // still passes.
    if (formData.getResponsible().getValue() != null) {
      participants.addParticipant(formData.getResponsible().getValue().toPersonKey(), CommunicationRoleCodeType.ResponsibleCode.UID, false);
    }
    participants.addParticipant((IConvertibleToPersonKey) formData.getPerson().getValue(), CommunicationRoleCodeType.ContactPersonCode.UID, false);
    // Rows in the deleted state don't count. For example, one deleted row and nothing else gives
    // zero, which vetoes for every origin except marketing.
    int personCount = 0;
    for (ParticipantTableRowData row : formData.getParticipantTable().getRows()) {
      if (row.getRowState() != ParticipantTableRowData.STATUS_DELETED) {
        personCount++;
      }
    }
    if (personCount == 0 && formData.getOrigin().getValue() != CommunicationOriginCodeType.MarketingCode.UID) {
      throw new VetoException(TEXTS.get("Participant") + " " + TEXTS.get("Missing2"));
    }
  }

  /**
   * Removes reactions in two passes. The first pass resolves every follow-up action before
   * anything changes, so the lookups are not affected by earlier removals. The second pass deletes
   * each reaction, writes an old/new time-machine entry and removes the communication from the
   * follow-up action.
   */
  @Override
  public int removeReactions(CommunicationReactionKey... communicationReactions) throws ProcessingException {
    // Returns 0 when the argument is null, empty or holds only nulls.
    if (!ArrayUtility.containsAnyNonNullElement(communicationReactions)) {
      return 0;
    }
    // Caches the action per communication and the follow-up action per (action, reaction), so
    // repeated keys query only once.
    Map<CommunicationKey, ActionKey> actionMap = new HashMap<CommunicationKey, ActionKey>();
    Map<ActionReactionKey, ActionKey> followupActionMap = new HashMap<ActionReactionKey, ActionKey>();
    IAssignReactionBaseService assignReactionSvc = SERVICES.getService(IAssignReactionBaseService.class);
    // 1. read follow-up action for all involved actions and reactions
    for (CommunicationReactionKey communicationReaction : communicationReactions) {
      CommunicationKey communicationKey = communicationReaction.getCommunicationKey();
      if (!actionMap.containsKey(communicationKey)) {
        BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
        actionMap.put(communicationKey, communication.getActionKey());
      }
      ActionKey actionKey = actionMap.get(communicationKey);
      Uid reactionUid = communicationReaction.getReactionAttributeUid();
      ActionReactionKey actionReactionKey = ActionReactionKey.createEx(actionKey, reactionUid);
      if (!followupActionMap.containsKey(actionReactionKey)) {
        followupActionMap.put(actionReactionKey, assignReactionSvc.getFollowupActionKey(actionKey, reactionUid));
      }
    }
    // The result counts every reaction key processed in the second pass.
    int removedCount = 0;
    // 2. delete reactions
    for (CommunicationReactionKey communicationReaction : communicationReactions) {
      CommunicationKey communicationKey = communicationReaction.getCommunicationKey();
      Uid reactionUid = communicationReaction.getReactionAttributeUid();
      BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
      ActionKey actionKey = communication.getActionKey();
      actionMap.put(communicationKey, actionKey);
      // The reaction table is loaded before and after the removal, so the time machine records
      // exactly what changed for this communication.
      CommunicationFormData oldFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      CommunicationFormParam oldParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      oldParam.setCommunicationKey(communicationKey);
      oldParam.setActionKey(actionKey);
      assignReactionSvc.loadReactionTable(oldParam, oldFormData.getReactionTable());

      assignReactionSvc.removeReaction(communicationKey, reactionUid);

      CommunicationFormData newFormData = DomainRegistry.newFormData(CommunicationFormData.class);
      CommunicationFormParam newParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      newParam.setCommunicationKey(communicationKey);
      newParam.setActionKey(actionKey);
      assignReactionSvc.loadReactionTable(newParam, newFormData.getReactionTable());

      SERVICES.getService(ITimemachineBaseService.class).createChangedEntry(oldFormData, newFormData, communicationKey);
      // 3. remove person/role from follow-up action
      SERVICES.getService(IReviewStatusSupportService.class).removeFromFollowupAction(followupActionMap.get(new CompositeObject(actionMap.get(communicationKey), reactionUid)), communicationKey);
      removedCount++;
    }
    return removedCount;
  }

  @Override
  public int remove(CommunicationKey... communicationKeys) throws ProcessingException {
    // The unforced variant.
    return remove(false, communicationKeys);
  }

  @Override
  public int remove(boolean force, CommunicationKey... communicationKeys) throws ProcessingException {
    if ((communicationKeys == null) || (communicationKeys.length == 0)) {
      return 0;
    }
    RemoveCommunicationSemaphoreRunnable r = new RemoveCommunicationSemaphoreRunnable();
    SERVICES.getService(ISemaphoreBaseService.class).runWithinSemaphore(r, force, communicationKeys);
    return r.getExecutionCounter();
  }

  @Override
  public void updateUnassignTwitterCommunications(PersonKey personKey, Uid addressChanneUid, String name) throws ProcessingException {
    if (addressChanneUid != AddressChannelCodeType.TwitterCode.UID) {
      return;
    }
    CoreBinds binds = new CoreBinds();
    BsiCommunication_aliased communication = new BsiCommunication_aliased("c");
    // Finds communications with neither person nor company whose location equals the given name,
    // on the channel value fixed in the query.
    List<BsiCommunication> communications = binds
        .applyQueryParameters(JPA.createSQL92Query(BsiCommunication.class,
            QL
                .select(communication.ALIAS)
                .from(communication.TABLE)
                .where(
                    eq(communication.personKey, QL.NULL_KEY),
                    eq(communication.companyKey, QL.NULL_KEY),
                    eq(communication.location, binds.setString(name)),
                    eq(communication.channelUid, 105314L))))
        .list();
    if (!communications.isEmpty()) {
      // set new person/company
      CompanyKey companyKey = SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey);
      for (BsiCommunication crmCommunication : communications) {
        crmCommunication.setPersonKey(personKey);
        crmCommunication.setCompanyKey(companyKey);
      }
      // log in tm
      AbstractFormData formData = DomainRegistry.newFormData(CommunicationFormData.class);
      Set<Class<? extends AbstractFormFieldData>> diffFields = new HashSet<Class<? extends AbstractFormFieldData>>();
      ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
      facade.setPersonKey(personKey);
      diffFields.add(CommunicationFormData.Person.class);
      facade.setCompanyKey(companyKey);
      diffFields.add(CommunicationFormData.Company.class);
      for (BsiCommunication crmCommunication : communications) {
        SERVICES.getService(ITimemachineBaseService.class).createMultiFieldsChangedEntries(formData, diffFields, crmCommunication.getKey());
      }
    }
  }

  @Override
  public void copyEmailContentToCommunicationNotes(CommunicationKey communicationKey, EmailMessageKey emailMessageKey) throws ProcessingException {
    BsiCommunication communication = JPA.get(BsiCommunication.class, communicationKey);
    String oldNotes = communication.getTextLob();
    CoreBinds binds = new CoreBinds();
    BsiEmailMessage_aliased emailMessage = new BsiEmailMessage_aliased("em");
    HQuery<String> query = binds.applyQueryParameters(JPA.createSQL92Query(String.class, QL
        .select(emailMessage.bodyPlain)
        .from(emailMessage.TABLE)
        .where(eq(emailMessage.key, binds.setEmailMessageKey(emailMessageKey)))));
    communication.setTextLob(query.uniqueResult());
    SERVICES.getService(ITimemachineBaseService.class).createSingleFieldChangedEntries(CommunicationFormData.class, CommunicationFormData.Notes.class, oldNotes, communicationKey);

  }

  /**
   * Fills the cases table from the case step and the case frame, which are taken from the
   * parameter or else from the form. Each case appears once, even when both sources name it.
   */
  @Override
  public void loadCasesTable(CommunicationFormParam param, AbstractFormData inputFormData) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    // The parameter is changed here, so the caller's parameter afterwards also carries the form's
    // step and frame.
    if (param.getCaseStepKey() == null && formData.getCaseStep().getValue() != null) {
      param.setCaseStepKey(formData.getCaseStep().getValue());
    }
    if (param.getCaseFrameKey() == null && formData.getCaseFrame().getValue() != null) {
      param.setCaseFrameKey(formData.getCaseFrame().getValue());
    }
    CoreBinds binds = new CoreBinds();
    Set<CaseKey> caseKeys = new HashSet<CaseKey>();

    // A case step contributes the case it belongs to.
    if (param.getCaseStepKey() != null) {
      BsiCaseStep bsiCase = JPA.get(BsiCaseStep.class, param.getCaseStepKey());
      if (bsiCase != null) {
        caseKeys.add(bsiCase.getCaseKey());
      }
    }
    // Clearing the binds drops parameters bound for an earlier query, so each query sends only its
    // own values; the existing comment names the item type.
    if (param.getCaseFrameKey() != null) {
      binds.clear();
      caseKeys.addAll(binds
          .applyQueryParameters(JPA.createSQL92Query(CaseKey.class,
              select("itemKey")
                  .from("BsiCaseFrameItem")
                  .where(
                      eq("caseFrameKey", binds.setCaseFrameKey(param.getCaseFrameKey())),
                      // type id of case items
                      eq("itemKey.typeId", 108596L))))
          .list());
    }

    // All collected cases are loaded in one query and appended as rows; rows already in the table
    // are kept.
    if (!caseKeys.isEmpty()) {
      binds.clear();
      BsiCase_aliased pcase = new BsiCase_aliased("c");
      CasesTable table = formData.getCasesTable();
      IProcessDomain processDomain = DomainRegistry.getDomain(IProcessDomain.class);
      for (BsiCase c : binds
          .applyQueryParameters(JPA.createSQL92Query(BsiCase.class,
              select(pcase.ALIAS)
                  .from(pcase.TABLE)
                  .where(
                      in(pcase.key, binds.setList(caseKeys, CaseKey.class)))))
          .list()) {
        CasesTableRowData row = table.addRow();
        row.setCase(c.getKey());
        row.setCaseNo(c.getCaseNo());
        row.setPerson(c.getPersonKey());
        row.setProcess(c.getProcessUid());
        row.setIncomingChannel(c.getInputChannelUid());
        row.setStatus(c.getStatusUid());
        row.setRegisteredOn(c.getEvtStart());
        row.setFollowUp(c.getEvtRemind());
        row.setEscalateOn(c.getEvtEscalation());
        // Step name and responsible text are filled only when the case has a current step.
        BsiCaseStep currentCaseStep = c.getBsiCurrentCaseStep();
        if (currentCaseStep != null) {
          String stepName = processDomain.getStepDisplayName(currentCaseStep.getStepUid(), currentCaseStep.getStepDefinitionKey());
          row.setStep(stepName);
          row.setResponsible(SERVICES.getService(ICaseBaseService.class).getStepResponsibleDisplayText(currentCaseStep));
        }
      }
    }
  }

  /**
   * Reacts to a single field change on the form. A null field means a series change is being
   * requested and runs a veto check. Otherwise the handler for the changed field runs.
   */
  @Override
  public void handleFieldChange(AbstractFormData inputFormData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    CommunicationFormData formData = (CommunicationFormData) inputFormData;
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // Counts the records of the series that start after the pattern start. With any, the change is
    // vetoed with the pattern start formatted as dd.MM.yyyy followed by the count in parentheses,
    // such as " (3)" for three records.
    if (changedField == null) {
      CoreBinds binds = new CoreBinds();
      Long count = binds
          .applyQueryParameters(JPA.createSQL92Query(Long.class,
              QL
                  .select(count("1"))
                  .from("BsiCommunication")
                  .where(
                      eq("seriesPatternKey", binds.setSeriesPatternKey(formData.getSeriesPattern().getSeriesPatternKey())),
                      gt("evtStart", binds.setDate(formData.getSeriesPattern().getPatternStart())))))
          .uniqueResult();
      if (count > 0) {
        String t = DateUtility.format(formData.getSeriesPattern().getPatternStart(), "dd.MM.yyyy") + " (" + count + ")";
        throw new VetoException(TEXTS.get("AllCommunicationInThisSeriesWithADateLaterThanTa2be9c71", t));
      }
    }
    else {
      // The changed field is marked as not set before the handlers run.
      AbstractFormFieldData formField = formData.getFieldByClass(changedField);
      if (formField != null) {
        formField.setValueSet(false);
      }
      // isAssignableFrom also matches subclasses of the field data. Marketing rules run first, so
      // the company, person and role they clear or keep are what the company and person handlers
      // see.
      if (Company.class.isAssignableFrom(changedField)) {
        handleMarketingChanged(formData);
        handleCompanyChanged(formData);
      }
      else if (Action.class.isAssignableFrom(changedField) || CompanyRole.class.isAssignableFrom(changedField)) {
        handleMarketingChanged(formData);
      }
      else if (Person.class.isAssignableFrom(changedField)) {
        handleMarketingChanged(formData);
        handlePersonChanged(formData);
      }
      else if (Responsible.class.isAssignableFrom(changedField)) {
        participants.setResponsibleUser(formData.getResponsible().getValue());
      }
      else if (ParticipantTable.class.isAssignableFrom(changedField)) {
        // Adds every person of the form's distributor, either as participant or as distributor,
        // with that person's to-be-informed flag.
        for (BsiDistributorPerson distributorPerson : BsiDistributorPerson.find(formData.getDistributorKey(), null)) {
          participants.addParticipant(distributorPerson.getPersonKey(), distributorPerson.isParticipant() ? CommunicationRoleCodeType.ParticipantCode.UID : CommunicationRoleCodeType.DistributorCode.UID, distributorPerson.isToBeInformed());
        }
      }
    }
  }

  /**
   * For marketing forms, distributor rows are marked deleted and every distributor flag is
   * cleared. For other forms, the advisors of the person, the company and the company role's
   * company are added as to-be-informed distributors.
   */
  protected void addAdvisors(CommunicationFormData formData) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    if (formData.getOrigin().getValue() == CommunicationOriginCodeType.MarketingCode.UID) {
      for (ParticipantTableRowData row : formData.getParticipantTable().getRows()) {
        if (row.getRole() == CommunicationRoleCodeType.DistributorCode.UID) {
          row.setRowState(ParticipantTableRowData.STATUS_DELETED);
        }
        row.setDistributor(false);
      }
      return;
    }
    if (formData.getPerson().getValue() != null) {
      // A null advisor array from a service is skipped.
      UserKey[] advisors = SERVICES.getService(IPersonBaseService.class).getAdvisors(formData.getPerson().getValue());
      if (advisors != null) {
        for (UserKey advisor : advisors) {
          participants.addParticipant(advisor.toPersonKey(), CommunicationRoleCodeType.DistributorCode.UID, true);
        }
      }
    }
    if (formData.getCompany().getValue() != null) {
      UserKey[] advisors = SERVICES.getService(ICompanyBaseService.class).getAdvisors(formData.getCompany().getValue());
      if (advisors != null) {
        for (UserKey advisor : advisors) {
          participants.addParticipant(advisor.toPersonKey(), CommunicationRoleCodeType.DistributorCode.UID, true);
        }
      }
    }
    if (formData.getCompanyRole().getValue() != null) {
      UserKey[] advisors = SERVICES.getService(ICompanyBaseService.class).getAdvisors(formData.getCompanyRole().getValue().getCompanyKey());
      if (advisors != null) {
        for (UserKey advisor : advisors) {
          participants.addParticipant(advisor.toPersonKey(), CommunicationRoleCodeType.DistributorCode.UID, true);
        }
      }
    }
  }

  /**
   * Applies the form's action to the form. Without an action, the marketing fields of a marketing
   * form are cleared. With one, the action is validated and channel, subject, quantity,
   * responsible, target fields, location, no-interaction flag, allowed channels and reactions are
   * filled from it.
   */
  protected void handleMarketingChanged(CommunicationFormData formData) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    boolean isMarketing = formData.getOrigin().getValue() == CommunicationOriginCodeType.MarketingCode.UID;
    if (formData.getAction().getValue() == null) {
      // clear marketing fields
      if (isMarketing) {
        formData.getReactionTable().clearRows();
        formData.getChannel().setValue(null);
        formData.getSubject().setValue(null);
        formData.getQuantity().setValue(null);
        formData.getCompanyRole().setValue(null);
      }
      return;
    }
    // validateAction may veto here, or clear the action when the origin is not marketing.
    validateAction(formData);
    BsiAction action = JPA.get(BsiAction.class, (Serializable) formData.getAction().getValue());
    BsiCampaign campaign = action.getBsiCampaign();
    formData.getChannel().setValue(action.getMessageChannelUid());
    formData.getAction().setTargetGroupTypeUid(action.getTargetGroupTypeUid());
    // The subject is campaign name and action name joined by " - ".
    formData.getSubject().setValue(StringUtility.join(" - ", campaign.getDisplayName(), action.getDisplayName()));

    // Quantity is the person's interest quantity for the action's interest when one exists. It is
    // 1 when the interest quantity is null, when there is no interest row, or when the action or
    // person gives no interest: quantity 5 stays 5, while a missing row gives 1.
    if (action.getInterestUid() != null && formData.getPerson().getValue() != null) {
      BsiPersonInterest personInterest = JPA.get(BsiPersonInterest.class, PersonInterestKey.createEx(formData.getPerson().getValue(), action.getInterestUid()));
      if (personInterest != null) {
        formData.getQuantity().setValue(NumberUtility.nvl(personInterest.getQuantity(), 1));
      }
      else {
        formData.getQuantity().setValue(1);
      }
    }
    else {
      formData.getQuantity().setValue(1);
    }
    // The action's responsible is applied only while a marketing record is still new, so editing a
    // saved record keeps its responsible.
    if (isMarketing && formData.getCommunicationKey() == null) {
      setResponsibleToActionResponsible(formData, participants);
    }
    PersonKey personKey = null;
    CompanyKey companyKey = null;
    // The target group type decides which fields survive and which keys address the recipient.
    // Company only keeps the company; person only keeps the person. A person-company relation
    // keeps person and role, takes the company from the role and clears the plain company. Any
    // other type clears nothing and leaves both keys null.
    if (ActionTargetGroupTypeCodeType.isOnlyCompany(formData.getAction().getTargetGroupTypeUid())) {
      formData.getPerson().setValue(null);
      formData.getCompanyRole().setValue(null);
      companyKey = formData.getCompany().getValue();
    }
    else if (ActionTargetGroupTypeCodeType.isOnlyPerson(formData.getAction().getTargetGroupTypeUid())) {
      formData.getCompanyRole().setValue(null);
      formData.getCompany().setValue(null);
      personKey = formData.getPerson().getValue();
    }
    else if (ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(formData.getAction().getTargetGroupTypeUid())) {
      formData.getCompany().setValue(null);
      personKey = formData.getPerson().getValue();
      if (formData.getCompanyRole().getValue() != null) {
        companyKey = formData.getCompanyRole().getValue().getCompanyKey();
      }
    }
    // The location becomes the action's recipient address, formatted on one line with newlines
    // removed; it is cleared when no address is found.
    AbstractAddressBean addressBean = SERVICES.getService(IReviewStatusSupportService.class).computeAddressForActionReceiver(action.getKey(), personKey, companyKey);
    if (addressBean != null) {
      String addressValue = DomainRegistry.getDomain(IAddressDomain.class).createAddressFormatter().format(addressBean);
      addressValue = StringUtility.removeNewLines(addressValue);
      formData.getLocation().setValue(addressValue);
    }
    else {
      formData.getLocation().setValue(null);
    }
    if (isMarketing) {
      if (formData.getQuantity().getValue() == null) {
        formData.getQuantity().setValue(1);
      }
      // The mailing-disabled flag of the person, or else of the company, sets the no-interaction
      // flag.
      if (personKey != null) {
        BsiPerson person = JPA.get(BsiPerson.class, personKey);
        formData.getNoInteractionFlagProperty().setValue(person.isMailingDisabled());
      }
      else if (companyKey != null) {
        BsiCompany company = JPA.get(BsiCompany.class, companyKey);
        formData.getNoInteractionFlagProperty().setValue(company.isMailingDisabled());
      }
      ILegalEntityKey legalEntityKey = null;
      if (personKey != null) {
        legalEntityKey = personKey;
      }
      else {
        legalEntityKey = companyKey;
      }
      // Unless no-interaction is on, the channels are limited to those stored for the person, or
      // for the company when no person is kept.
      if (CompareUtility.notEquals(Boolean.TRUE, formData.getNoInteractionFlag()) && legalEntityKey != null) {
        CoreBinds binds = new CoreBinds();
        List<Uid> channels = binds
            .applyQueryParameters(JPA.createSQL92Query(Uid.class,
                QL
                    .select("channelUid")
                    .from("BsiLegalEntityChannel")
                    .where(
                        eq("legalEntityKey", binds.setDomainKey(legalEntityKey)))))
            .list();
        formData.setAllowedChannels(channels.toArray(new Uid[channels.size()]));
      }
    }
    // Reloads the reaction table for the current communication and action, so the table matches
    // the action now on the form.
    if (formData.getAction().getValue() != null) {
      CommunicationFormParam subParam = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
      subParam.setCommunicationKey(formData.getCommunicationKey());
      subParam.setActionKey(formData.getAction().getValue());
      SERVICES.getService(IAssignReactionBaseService.class).loadReactionTable(subParam, formData.getReactionTable());
    }
  }

  /**
   * Makes the action's user the responsible and adds that user as responsible participant. When
   * the action has no user, an existing responsible is re-added. Distributor rows are then marked
   * deleted and every distributor flag cleared, as addAdvisors does for marketing.
   */
  protected void setResponsibleToActionResponsible(CommunicationFormData formData, ICommunicationParticipantsObjectFacade participants) throws ProcessingException {
    BsiAction action = JPA.get(BsiAction.class, (Serializable) formData.getAction().getValue());
    if (action != null && action.getUserKey() != null) {
      formData.getResponsible().setValue(action.getUserKey());
    }
    if (formData.getResponsible().getValue() != null) {
      participants.addParticipant(formData.getResponsible().getValue().toPersonKey(), CommunicationRoleCodeType.ResponsibleCode.UID, false);
    }
    for (ParticipantTableRowData row : formData.getParticipantTable().getRows()) {
      if (row.getRole() == CommunicationRoleCodeType.DistributorCode.UID) {
        row.setRowState(ParticipantTableRowData.STATUS_DELETED);
      }
      row.setDistributor(false);
    }
  }

  /**
   * Reacts to a new person: advisors of the previous person are dropped, the person is set on the
   * participants, company and role are filled when they are unique, and the new advisors are
   * added.
   */
  protected void handlePersonChanged(CommunicationFormData formData) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    PersonKey oldPersonKey = formData.getPerson().getOldValue();
    // An old advisor is removed only while it is still a distributor with the distributor flag
    // set, so advisors whose role or flag was changed by hand stay.
    if (oldPersonKey != null) {
      UserKey[] oldAdvisors = SERVICES.getService(IPersonBaseService.class).getAdvisors(oldPersonKey);
      if (oldAdvisors != null) {
        for (UserKey oldAdvisor : oldAdvisors) {
          ICommunicationParticipantItemFacade advisor = participants.getParticipantForPersonKey(oldAdvisor.toPersonKey());
          if (advisor != null && BooleanUtility.nvl(advisor.getDistributor()) && advisor.getRole() == CommunicationRoleCodeType.DistributorCode.UID) {
            participants.removeParticipant(oldAdvisor);
          }
        }
      }
    }
    participants.setPerson(formData.getPerson().getValue());
    if (formData.getPerson().getValue() != null) {
      // A missing company is filled when the action has no target group type or one with a
      // person-company relation. A missing role is filled only in the relation case. Both are
      // filled only when exactly one candidate exists.
      if (formData.getCompany().getValue() == null && (formData.getAction().getTargetGroupTypeUid() == null || ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(formData.getAction().getTargetGroupTypeUid()))) {
        formData.getCompany().setValue(getSingleCompanyOfPerson(formData));
      }
      if (formData.getCompanyRole().getValue() == null && ActionTargetGroupTypeCodeType.hasPersonCompanyRelation(formData.getAction().getTargetGroupTypeUid())) {
        formData.getCompanyRole().setValue(getSingleCompanyRoleOfPerson(formData));
      }
    }
    addAdvisors(formData);
  }

  /**
   * Returns the person's company only when the lookup, limited to the allowed company types,
   * yields exactly one row; none or several give null.
   */
  protected CompanyKey getSingleCompanyOfPerson(CommunicationFormData formData) throws ProcessingException {
    CompanyLookupCall call = new CompanyLookupCall();
    call.setPersonKey(formData.getPerson().getValue());
    call.setCompanyTypeUids(formData.getAllowedCompanyTypeUids());
    LookupRow[] allCompanies = call.getDataByAll();
    if (allCompanies != null && allCompanies.length == 1) {
      return (CompanyKey) allCompanies[0].getKey();
    }
    return null;
  }

  /**
   * Same rule as the single company lookup, but for the person's company roles: exactly one row or
   * null.
   */
  protected CompanyPersonKey getSingleCompanyRoleOfPerson(CommunicationFormData formData) throws ProcessingException {
    PersonRoleLookupCall call = new PersonRoleLookupCall();
    call.setMaster(formData.getPerson().getValue());
    call.setCompanyTypeUids(formData.getAllowedCompanyTypeUids());
    LookupRow[] allEntries = call.getDataByAll();
    if (allEntries != null && allEntries.length == 1) {
      return (CompanyPersonKey) allEntries[0].getKey();
    }
    return null;
  }

  /**
   * Returns the company's person only when the company has exactly one; no type filter applies
   * here.
   */
  protected PersonKey getSinglePersonOfCompany(CompanyKey companyKey) throws ProcessingException {
    PersonInCompanyLookupCall call = new PersonInCompanyLookupCall();
    call.setMaster(companyKey);
    LookupRow[] allPersons = call.getDataByAll();
    if (allPersons != null && allPersons.length == 1) {
      return (PersonKey) allPersons[0].getKey();
    }
    return null;
  }

  /**
   * Reacts to a new company. Old company advisors that are still flagged distributors are removed
   * and current advisors added. For non-marketing forms without a person, the company's only
   * person, if it has exactly one, becomes the person.
   */
  protected void handleCompanyChanged(CommunicationFormData formData) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    // remove all old company advisors from participants
    UserKey[] oldAdvisors = SERVICES.getService(ICompanyBaseService.class).getAdvisors(formData.getCompany().getOldValue());
    if (oldAdvisors != null) {
      for (UserKey oldAdvisor : oldAdvisors) {
        ICommunicationParticipantItemFacade advisor = participants.getParticipantForPersonKey(oldAdvisor.toPersonKey());
        if (advisor != null && BooleanUtility.nvl(advisor.getDistributor()) && advisor.getRole() == CommunicationRoleCodeType.DistributorCode.UID) {
          participants.removeParticipant(oldAdvisor);
        }
      }
    }
    addAdvisors(formData);
    if (formData.getCompany().getValue() != null && formData.getPerson().getValue() == null && formData.getOrigin().getValue() != CommunicationOriginCodeType.MarketingCode.UID) {
      formData.getPerson().setValue(getSinglePersonOfCompany(formData.getCompany().getValue()));
    }
  }

  /**
   * A mail counts as incoming unless its sender resolves to the session user's own person. A mail
   * without a sender, or whose sender matches no person, is treated as incoming.
   */
  protected void fillPIMEmailIncoming(CommunicationFormData formData, PIMMail pim) throws ProcessingException {
    boolean incoming = true;
    IPIMAdapterBaseService pimBaseSvc = SERVICES.getService(IPIMAdapterBaseService.class);
    PIMSender pimSender = pim.getSender();
    if (pimSender != null) {
      PersonKey senderPersonKey = pimBaseSvc.findPersonKey(pimSender.getEmail(), pimSender.getName());
      incoming = CompareUtility.notEquals(senderPersonKey, AbstractCoreServerSession.get().getUserPersonKey());
    }
    formData.getIncoming().setValue(incoming);
  }

  /**
   * Maps mail or appointment recipients to people. Each recipient that resolves to a person is
   * either made the contact person, made the responsible user, or added with a role. Recipients
   * that resolve to nobody are listed in the form's info box.
   */
  protected void fillPIMParticipants(CommunicationFormData formData, AbstractPIMItem pim) throws ProcessingException {
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    ICommunicationParticipantsObjectFacade participants = facade.getParticipants();
    IPIMAdapterBaseService pimBaseSvc = SERVICES.getService(IPIMAdapterBaseService.class);
    AbstractPIMParticipant[] recipients = pimBaseSvc.getSortedRecipients(pim.getParticipants());
    if (recipients.length > 0) {
      List<AbstractPIMParticipant> unmatchedRecipients = new ArrayList<AbstractPIMParticipant>();
      // Names are collected first and passed with each email to the person lookup.
      String[] names = new String[recipients.length];
      for (int i = 0; i < recipients.length; i++) {
        names[i] = recipients[i].getName();
      }
      for (int i = 0; i < recipients.length; i++) {
        PersonKey personKey = pimBaseSvc.findPersonKey(recipients[i].getEmail(), names[i]);
        if (personKey != null) {
          boolean added = false;
          BsiCompany company = JPA.get(BsiCompany.class, SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey));
          // While the person field is empty, a recipient without a company or from a non-internal
          // company becomes the contact person and sets the company to their default company. Once
          // the person field holds a value, later external recipients fall through to the role
          // branch.
          if (formData.getPerson().getValue() == null) {
            if (company == null || !company.isIntern()) {
              participants.addParticipant(personKey, CommunicationRoleCodeType.ContactPersonCode.UID, false);
              formData.getCompany().setValue(SERVICES.getService(IPersonBaseService.class).getDefaultCompanyKey(personKey));
              added = true;
            }
          }
          // While no responsible user is set, a recipient from an internal company who resolves to
          // a user becomes responsible.
          if (formData.getResponsible().getValue() == null) {
            if (company != null && company.isIntern()) {
              UserKey userKey = SERVICES.getService(IUserBaseService.class).resolveUserKey(personKey);
              if (userKey != null) {
                participants.setResponsibleUser(userKey);
                added = true;
              }
            }
          }
          // A recipient used neither way becomes a distributor, flagged to be informed, when its
          // type is 2, and a participant otherwise.
          if (!added) {
            Uid roleUid = recipients[i].getType() == 2 ? CommunicationRoleCodeType.DistributorCode.UID : CommunicationRoleCodeType.ParticipantCode.UID;
            participants.addParticipant(personKey, roleUid, CommunicationRoleCodeType.DistributorCode.UID == roleUid);
          }
        }
        else {
          unmatchedRecipients.add(recipients[i]);
        }
      }
      if (!unmatchedRecipients.isEmpty()) {
        // Unmatched recipients are joined with ", ". A name with a different, valid email shows as
        // name then the email in angle brackets. A name alone shows when the email equals it or is
        // invalid, and the email alone shows when there is no name. The list follows a translated
        // heading and a newline.
        StringBuffer unmatchedRecipientsInfo = new StringBuffer();
        for (int i = 0; i < unmatchedRecipients.size(); ++i) {
          AbstractPIMParticipant unmatchedRecipient = unmatchedRecipients.get(i);
          if (i > 0) {
            unmatchedRecipientsInfo.append(", ");
          }
          if (StringUtility.hasText(unmatchedRecipient.getName())) {
            unmatchedRecipientsInfo.append(unmatchedRecipient.getName());
            if (CompareUtility.notEquals(unmatchedRecipient.getName(), unmatchedRecipient.getEmail()) && CoreUtility.isEmailAddressValid(unmatchedRecipient.getEmail())) {
              unmatchedRecipientsInfo.append(StringUtility.box(" <", unmatchedRecipient.getEmail(), ">"));
            }
          }
          else {
            unmatchedRecipientsInfo.append(StringUtility.nvl(unmatchedRecipient.getEmail(), ""));
          }
        }
        formData.getInfoBox().getInfoLabel().setValue(TEXTS.get("FollowingEmailEntitiesNotMapped") + "\n" + unmatchedRecipientsInfo.toString());
      }
    }
  }

  /**
   * A null file is ignored. Otherwise the file is added as a database document under a name
   * cleaned for use as a file name, with its full content read into memory.
   */
  protected void addAttachmentFile(CommunicationFormData formData, RemoteFile r) throws ProcessingException {
    if (r == null) {
      return;
    }
    ICommunicationObjectFacade facade = DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData);
    facade.addAttachment(CoreUtility.cleanStringForFileName(r.getName()),
        DocumentTypeCodeType.DocumentInDatabaseCode.UID,
        CoreFileUtility.getContentAsByteArray(r));
  }

}
