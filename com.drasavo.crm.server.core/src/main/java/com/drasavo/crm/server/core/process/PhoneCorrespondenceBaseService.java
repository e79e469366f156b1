/*
 * Loads and stores the phone correspondence step of a case, and looks up phone numbers and users
 * for it. `load` fills the form data with the case key, process uid and person key, plus a small
 * HTML table that names the person. `store` records the call as a finished, outgoing phone
 * communication on the case when one of five next-step codes is chosen. `loadForward` walks the
 * telephonic routing rules for the case and pre-fills the phone number through
 * `getPhoneNrForPerson` or `getPhoneNrForCompany`. `getActiveUserKey` maps a person to a user key
 * only when that user can log in.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationStatusCodeType;
import com.drasavo.crm.shared.core.communication.facade.ICommunicationObjectFacade;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.ForwardTypeCodeType;
import com.drasavo.crm.shared.core.process.IProcessWizardSupportService;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormData;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceFormParam;
import com.drasavo.crm.shared.core.process.PhoneCorrespondenceNextStepCodeType;
import com.drasavo.crm.shared.core.process.ProcessRoutingCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.IUserProcessService;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PhoneCorrespondenceBaseService extends AbstractService implements IPhoneCorrespondenceBaseService {
  @Override
  public void load(PhoneCorrespondenceFormParam param, AbstractFormData abstractFormData) {

    // The cast requires a `PhoneCorrespondenceFormData`; any other form data type fails here with
    // a `ClassCastException`.
    PhoneCorrespondenceFormData formData = (PhoneCorrespondenceFormData) abstractFormData;
    formData.setCaseKey(param.getCaseKey());

    // Stays empty when the case key does not resolve, so the HTML then shows the "Person" label
    // with no name.
    String personString = "";
    BsiCase crmCase = JPA.get(BsiCase.class, formData.getCaseKey());
    if (crmCase != null) {
      formData.setProcessUid(crmCase.getProcessUid());

      if (crmCase.getPersonKey() != null) {
        formData.setPersonKey(crmCase.getPersonKey());
        BsiPerson person = JPA.get(BsiPerson.class, crmCase.getPersonKey());
        if (person != null) {
          personString = StringUtility.join(" ",
              CoreUtility.getCodeText(person.getSalutationUid()),
              person.getFirstName(),
              person.getLastName());
        }
      }
      // Falls back to the name fields stored on the case itself when the case has no person, or
      // the person record is missing or yields an empty string.
      if (StringUtility.isNullOrEmpty(personString)) {
        personString = StringUtility.join(" ",
            CoreUtility.getCodeText(crmCase.getSalutationUid()),
            crmCase.getFirstName(),
            crmCase.getLastName());
      }
    }

    StringBuilder html = new StringBuilder();
    html.append("<html><body><span style=\"font-family:Arial\"><table border=\"0\">");
    // The name is HTML-encoded so characters such as `<` or `&` in it are shown as text instead of
    // breaking the markup.
    html.append(StringUtility.concatenateTokens(
        "<tr><td><b>", TEXTS.get("Person"), ":</b>",
        "</td><td>", StringUtility.htmlEncode(personString), "</td>"
    ));

    html.append("</table></span></body></html>\n");
    formData.getPersonHTML().setValue(html.toString());
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {

    PhoneCorrespondenceFormData formData = (PhoneCorrespondenceFormData) abstractFormData;

    // The radio box must hold a value, since `equals` is called on it. Any code outside these five
    // stores nothing and leaves the case document key as it was.
    if (formData.getNextStepRadioBox().getValue().equals(PhoneCorrespondenceNextStepCodeType.NextStepCode.UID)
        || formData.getNextStepRadioBox().getValue().equals(PhoneCorrespondenceNextStepCodeType.NextStepAndWaitCode.UID)
        || formData.getNextStepRadioBox().getValue().equals(PhoneCorrespondenceNextStepCodeType.NextStepAndTransferCase.UID)
        || formData.getNextStepRadioBox().getValue().equals(PhoneCorrespondenceNextStepCodeType.FinishCode.UID)
        || formData.getNextStepRadioBox().getValue().equals(PhoneCorrespondenceNextStepCodeType.WrittenCorrespondenceCode.UID)) {
      // The channel is always phone; the returned communication key, or null for an empty entry,
      // becomes the case document key.
      formData.setCaseDocumentKey(this.storeToCase(formData.getCaseKey(), formData.getPersonKey(), MessageChannelCodeType.PhoneCode.UID, formData.getPhone().getValue(), formData.getCallNotes().getValue()));
    }
  }

  /**
   * @param personKey
   *          if available
   */
  protected CommunicationKey storeToCase(CaseKey caseKey, PersonKey personKey, Uid messageChannelUid, String phone, String notes) throws ProcessingException {

    // do not store empty communication entries
    if (StringUtility.isNullOrEmpty(phone) && StringUtility.isNullOrEmpty(notes)) {
      // Both phone and notes are empty, so nothing is stored and the caller receives null.
      return null;
    }

    // Every entry is written for the current partition as a done, outgoing communication linked to
    // exactly this one case.
    CommunicationFormParam param = DomainRegistry.newFormParam(CommunicationFormParam.class, PartitionUid.get());
    param.setCaseKeys(new CaseKey[]{caseKey});
    param.setStatusUid(CommunicationStatusCodeType.DoneCode.UID);
    param.setMessageChannelUid(messageChannelUid);
    param.setIncoming(false);
    param.setNotes(notes);
    param.setPersonKey(personKey);

    // Location and subject are set only when a phone number is given; a notes-only entry has
    // neither.
    if (!StringUtility.isNullOrEmpty(phone)) {
      // clean up format
      phone = SERVICES.getService(IPhoneNumberService.class).formatLenient(phone, null, false);

      param.setLocation(phone);
      // The subject is the translated "Phone" text, a space, the translated "To2" text, a space,
      // then the formatted number.
      String subjectString = new StringBuilder(TEXTS.get("Phone")).append(" ").append(TEXTS.get("To2")).append(" ").append(phone).toString();
      param.setSubject(subjectString);
    }

    AbstractFormData formData = SERVICES.getService(IProcessWizardSupportService.class).storeCaseCommunication(param);

    // The stored communication's key is read from the returned form data through a communication
    // object facade.
    return DomainRegistry.newObjectFacade(ICommunicationObjectFacade.class, formData).getCommunicationKey();
  }

  @Override
  public String getPhoneNrForPerson(PersonKey personKey) throws ProcessingException {
    // The phone channel is tried before mobile, each by priority; the first non-blank value wins,
    // and null means neither has text.
    ElectronicAddressBean eab = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(personKey, AddressChannelCodeType.PhoneCode.UID);
    if (eab != null && StringUtility.hasText(eab.getChannelValue())) {
      return eab.getChannelValue();
    }

    eab = SERVICES.getService(IAddressBaseService.class).loadElectronicAddressByPriority(personKey, AddressChannelCodeType.MobileCode.UID);
    if (eab != null && StringUtility.hasText(eab.getChannelValue())) {
      return eab.getChannelValue();
    }

    return null;
  }

  @Override
  public String getPhoneNrForCompany(CompanyKey companyKey) throws ProcessingException {
    // The company's default phone address is used first; unlike the person lookup, values here are
    // trimmed.
    ElectronicAddressBean eab = SERVICES.getService(IAddressBaseService.class).loadDefaultElectronicAddressBean(companyKey, AddressChannelCodeType.PhoneCode.UID);
    if (eab != null && StringUtility.hasText(eab.getChannelValue())) {
      return eab.getChannelValue().trim();
    }

    // Search again for a phone number
    for (AbstractAddressBean gab : SERVICES.getService(IAddressBaseService.class).loadAddressBeans(companyKey, AddressChannelCodeType.PhoneCode.UID)) {
      // The cast assumes every bean loaded for the phone channel is an `ElectronicAddressBean`;
      // the first one with text is returned in load order.
      eab = (ElectronicAddressBean) gab;
      if (StringUtility.hasText(eab.getChannelValue())) {
        return eab.getChannelValue().trim();
      }
    }

    return null;
  }

  @Override
  public AbstractFormData loadForward(AbstractFormData abstractFormData) throws ProcessingException {
    PhoneCorrespondenceFormData formData = (PhoneCorrespondenceFormData) abstractFormData;
    // The case key must resolve to a case, because its process and emotion uids are read right
    // away.
    BsiCase crmCase = JPA.get(BsiCase.class, formData.getCaseKey());
    // Rules are searched by the case's process, the telephonic forward type and the case's
    // emotion. The loop stops at the first person or company rule and skips other routing types;
    // with no match the form comes back unchanged.
    for (BsiUcProcessRouting ucpr : BsiUcProcessRouting.find(crmCase.getProcessUid(), null, ForwardTypeCodeType.TelephonicCode.UID, crmCase.getEmotionUid(), null, null)) {
      if (ProcessRoutingCodeType.PersonCode.UID.equals(ucpr.getProcessRoutingUid())) {
        // The phone field can be set to null when the routed person has neither a phone nor a
        // mobile number.
        formData.getPhone().setValue(getPhoneNrForPerson(ucpr.getPersonKey()));
        formData.getForwardPerson().setValue(ucpr.getPersonKey());
        break;
      }
      else if (ProcessRoutingCodeType.CompanyCode.UID.equals(ucpr.getProcessRoutingUid())) {
        formData.getPhone().setValue(getPhoneNrForCompany(ucpr.getCompanyKey()));
        formData.getForwardCompany().setValue(ucpr.getCompanyKey());
        break;
      }
    }
    return formData;
  }

  @Override
  public UserKey getActiveUserKey(PersonKey personKey) {
    // Each check below returns null on failure, so a key comes back only for an existing,
    // unlocked, active user with a username.
    UserKey userKey = SERVICES.getService(IUserProcessService.class).resolveUserKey(personKey);
    if (userKey == null) {
      return null; // no corresponding user
    }

    BsiUser user = JPA.get(BsiUser.class, userKey);
    if (user == null) {
      return null;
    }

    if (user.isAccountLocked()) {
      return null; // user is locked
    }
    if (!user.isActive()) {
      return null; // user not active
    }
    if (StringUtility.isNullOrEmpty(user.getUsername())) {
      return null; // user has no login-user
    }

    // Only an expiry strictly before now rejects the user; a null expiry never expires.
    if (user.getEvtAccountExpiry() != null && user.getEvtAccountExpiry().before(CoreUtility.now())) {
      return null; // user account has expired
    }

    return userKey;
  }
}
