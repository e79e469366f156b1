/*
 * Supplies the Recipient-prefixed document placeholders that describe a message recipient, whether
 * a person or a company. contributeDescriptors lists one descriptor per RecipientCommon constant
 * under a group node. contributeValues loads the recipient entity and fills a RecipientCommonBean
 * through loadPersonRecipient or loadCompanyRecipient and the two loadAddressValues overloads. It
 * then writes values only for placeholders the map already contains. The bean is the shared state:
 * the name, salutation and address steps all write into its map, and later address writes
 * overwrite earlier ones.
 */
package com.drasavo.crm.server.core.report.extension;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.IAddressDomain;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatType;
import com.drasavo.crm.shared.core.address.PhysicalAddressFormatter;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSalutationCodeType;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.common.IVariableDescriptorNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorGroupNode;
import com.drasavo.crm.shared.core.report.common.VariableDescriptorNode;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderUtility;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

public class RecipientCommonVariableExtension extends AbstractVariableExtension {

  /**
   * Holds one string per RecipientCommon key; a key never set reads back as null, and AddressBlock
   * is the only key with a computed fallback.
   */
  public static class RecipientCommonBean {

    /**
     * Each constant's name is the placeholder text and its constructor argument is the text key
     * for the display label, so renaming a constant changes the placeholder that documents must
     * use.
     */
    enum RecipientCommon {
      Email("Email"),
      Language("Language"),
      CompanyName("CompanyName"),
      AddName("AdditionalName"),
      Street("Street"),
      PoBox("POBox"),
      ZipCode("ZipCode"),
      City("City"),
      State("StateProvince"),
      Country("Country"),
      Address("Address"),
      Phone("Phone"),
      Mobile("Mobile"),
      Fax("Fax"),
      WWW("Www"),
      SalutationLine("SalutationLine"),
      LetterSalutationLine("LetterSalutationLine"),
      AddressBlock("AddressBlock");

      private TranslatableText m_translatableText;

      private RecipientCommon(String textKey) {
        m_translatableText = new TranslatableText(textKey);
      }

      public String getPlaceholder() {
        return name();
      }

      public String getDisplayText() {
        return m_translatableText.translate();
      }
    }

    /**
     * Backing store for every setter; a setter given null stores a null entry, which reads the
     * same as an absent key.
     */
    private Map<RecipientCommon, String> m_values = new HashMap<>();

    /**
     * Returns the raw value for every key except AddressBlock. A stored block with text wins,
     * while a null or blank one falls back to getAddressBlock. That covers recipients whose
     * address values come only from electronic addresses, or that have no address.
     */
    public String getVariableValue(RecipientCommon key) {
      if (key == RecipientCommon.AddressBlock) {
        if (StringUtility.hasText(m_values.get(key))) {
          return m_values.get(key);
        }
        else {
          return getAddressBlock();
        }
      }
      else {
        return m_values.get(key);
      }
    }

    /**
     * Joins company name, additional name, salutation line, street, PO box and formatted address
     * with newlines in that fixed order; zip, city and country appear only through the Address
     * value, which is formatted without the recipient.
     */
    private String getAddressBlock() {
      return StringUtility.join("\n", getCompanyName(), getAddName(), getSalutationLine(), getStreet(), getPoBox(), getAddress());
    }

    public String getLanguage() {
      return m_values.get(RecipientCommon.Language);
    }

    public void setLanguage(String value) {
      m_values.put(RecipientCommon.Language, value);
    }

    public String getSalutationLine() {
      return m_values.get(RecipientCommon.SalutationLine);
    }

    public void setSalutationLine(String value) {
      m_values.put(RecipientCommon.SalutationLine, value);
    }

    public String getLetterSalutationLine() {
      return m_values.get(RecipientCommon.LetterSalutationLine);
    }

    public void setLetterSalutationLine(String value) {
      m_values.put(RecipientCommon.LetterSalutationLine, value);
    }

    public String getCompanyName() {
      return m_values.get(RecipientCommon.CompanyName);
    }

    public void setCompanyName(String value) {
      m_values.put(RecipientCommon.CompanyName, value);
    }

    public String getAddName() {
      return m_values.get(RecipientCommon.AddName);
    }

    public void setAddName(String value) {
      m_values.put(RecipientCommon.AddName, value);
    }

    public String getStreet() {
      return m_values.get(RecipientCommon.Street);
    }

    public void setStreet(String value) {
      m_values.put(RecipientCommon.Street, value);
    }

    public String getPoBox() {
      return m_values.get(RecipientCommon.PoBox);
    }

    public void setPoBox(String value) {
      m_values.put(RecipientCommon.PoBox, value);
    }

    public String getZipCode() {
      return m_values.get(RecipientCommon.ZipCode);
    }

    public void setZipCode(String value) {
      m_values.put(RecipientCommon.ZipCode, value);
    }

    public String getCity() {
      return m_values.get(RecipientCommon.City);
    }

    public void setCity(String value) {
      m_values.put(RecipientCommon.City, value);
    }

    public String getState() {
      return m_values.get(RecipientCommon.State);
    }

    public void setState(String value) {
      m_values.put(RecipientCommon.State, value);
    }

    public String getCountry() {
      return m_values.get(RecipientCommon.Country);
    }

    public void setCountry(String value) {
      m_values.put(RecipientCommon.Country, value);
    }

    public String getAddress() {
      return m_values.get(RecipientCommon.Address);
    }

    public void setAddress(String value) throws ProcessingException {
      m_values.put(RecipientCommon.Address, value);
    }

    /**
     * Has no plain getter; the stored value is read only through getVariableValue.
     */
    public void setAddressBlock(String value) {
      m_values.put(RecipientCommon.AddressBlock, value);
    }

    public String getPhone() {
      return m_values.get(RecipientCommon.Phone);
    }

    public void setPhone(String value) {
      m_values.put(RecipientCommon.Phone, value);
    }

    public String getMobile() {
      return m_values.get(RecipientCommon.Mobile);
    }

    public void setMobile(String value) {
      m_values.put(RecipientCommon.Mobile, value);
    }

    public String getFax() {
      return m_values.get(RecipientCommon.Fax);
    }

    public void setFax(String value) {
      m_values.put(RecipientCommon.Fax, value);
    }

    public String getEmail() {
      return m_values.get(RecipientCommon.Email);
    }

    public void setEmail(String value) {
      m_values.put(RecipientCommon.Email, value);
    }

    public String getWww() {
      return m_values.get(RecipientCommon.WWW);
    }

    public void setWww(String value) {
      m_values.put(RecipientCommon.WWW, value);
    }
  }

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(RecipientCommonVariableExtension.class);

  /**
   * Combined with each constant name by PlaceholderUtility.getPlaceholder in both
   * contributeDescriptors and contributeValues, so descriptors and filled values use the same
   * keys.
   */
  private static final String PREFIX = "Recipient";

  @Override
  public boolean isAdminExtension() {
    return true;
  }

  /**
   * Every domain key descriptor is accepted, and each one requires a recipient.
   */
  @Override
  protected boolean isRecipientRequired(IDomainKeyDescriptor domainKeyDescriptor) {
    return true;
  }

  @Override
  protected boolean acceptDomainKeyDescriptor(IDomainKeyDescriptor keyDesc) {
    return true;
  }

  /**
   * At runtime with a recipient key, the label is prefixed with the resolved entity name, giving
   * "<entityName> - Recipient (Company / Person)" in translated texts. An empty name, or a
   * ProcessingException that is logged as a warning, falls through to the generic label with the
   * tooltip text. The runtime branch dereferences getRecipient(), so a runtime bind data needs a
   * recipient.
   */
  protected VariableDescriptorGroupNode getVariableDescriptorGroupNode(BindData bindData) throws ProcessingException {
    if (bindData.isRuntime() && bindData.getRecipient().getRecipientKey() != null) {
      try {
        String entityName = SERVICES.getService(IDocumentSupportService.class).resolveEntityName(bindData.getRecipient().getRecipientKey());
        if (!StringUtility.isNullOrEmpty(entityName)) {
          return new VariableDescriptorGroupNode(entityName + " - " + TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + " / " + TEXTS.get("Person") + ")", TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + " / " + TEXTS.get("Person") + ")");
        }
      }
      catch (ProcessingException e) {
        LOG.warn("Could not resolve entity name");
      }
    }
    return new VariableDescriptorGroupNode(TEXTS.get("Recipient") + " (" + TEXTS.get("Company") + " / " + TEXTS.get("Person") + ")", TEXTS.get("RecipientCommonVariableExtensionTooltip"));
  }

  @Override
  public void contributeDescriptors(IVariableDescriptorNode rootVariableNode, BindData bindData) throws ProcessingException {
    // The group is added first, then one child per constant in declaration order, so the enum
    // order is the order shown to users.
    VariableDescriptorGroupNode groupNode = getVariableDescriptorGroupNode(bindData);
    rootVariableNode.getChildNodes().add(groupNode);
    for (RecipientCommonBean.RecipientCommon entry : RecipientCommonBean.RecipientCommon.values()) {
      groupNode.getChildNodes().add(new VariableDescriptorNode(PlaceholderUtility.getPlaceholder(entry.getPlaceholder(), PREFIX), entry.getDisplayText()));
    }
  }

  @Override
  public void contributeValues(Map<String, PlaceholderValue> placeholderValues, BindData bindData) throws ProcessingException {
    // Returns before any entity is loaded when hasContribution reports nothing to fill.
    if (!hasContribution(placeholderValues.keySet(), bindData)) {
      return;
    }
    RecipientCommonBean recipientCommonBean = null;
    // Only person and company keys are handled; any other key type, or an entity that cannot be
    // found, leaves the bean null and the map untouched.
    if (bindData.getRecipient().getRecipientKey() instanceof PersonKey) {
      recipientCommonBean = loadPersonRecipient((PersonKey) bindData.getRecipient().getRecipientKey(), bindData.getRecipient().getAddressKey(), bindData.getMessageChannelUid(), bindData.getLanguageUid(), bindData.getPartitionUid());
    }
    else if (bindData.getRecipient().getRecipientKey() instanceof CompanyKey) {
      recipientCommonBean = loadCompanyRecipient((CompanyKey) bindData.getRecipient().getRecipientKey(), bindData.getRecipient().getAddressKey(), bindData.getMessageChannelUid(), bindData.getLanguageUid(), bindData.getPartitionUid());
    }
    if (recipientCommonBean == null) {
      return;
    }
    // Only placeholders already present in the map are replaced; no new keys are added, and a key
    // without a value gets a PlaceholderValue wrapping null.
    for (RecipientCommonBean.RecipientCommon key : RecipientCommonBean.RecipientCommon.values()) {
      String placeholder = PlaceholderUtility.getPlaceholder(key.getPlaceholder(), PREFIX);
      if (placeholderValues.containsKey(placeholder)) {
        placeholderValues.put(placeholder, new PlaceholderValue(recipientCommonBean.getVariableValue(key)));
      }
    }
  }

  /**
   * The explicit address key is applied first so that the channel addresses of the message channel
   * can override its values. The keyed address is loaded and applied without a null check on the
   * loaded bean.
   */
  protected AbstractAddressBean loadAddressValues(RecipientCommonBean bean, ILegalEntityKey recipientKey, AddressKey addressKey, Uid messageChannelUid, Uid languageUid) throws ProcessingException {
    IAddressBaseService addressSvc = SERVICES.getService(IAddressBaseService.class);
    AbstractAddressBean resultAddress = null;
    if (addressKey != null) {
      resultAddress = addressSvc.loadAddressBean(addressKey);
      loadAddressValues(bean, resultAddress, languageUid);
    }
    // Each address channel for the message channel overwrites the values set from the explicit
    // address key, so the last non-null address of a kind wins. The bean returned is the last
    // non-null channel address, or the keyed address if no channel has one.
    for (Uid addressChannelUid : MessageChannelCodeType.getAddressChannelUids(messageChannelUid)) {
      AbstractAddressBean channelAddress = addressSvc.getAddressBeanByPriority(recipientKey, addressChannelUid);
      if (channelAddress != null) {
        resultAddress = channelAddress;
      }
      // A null channelAddress is passed on without harm, because null matches neither instanceof
      // branch of the overload.
      loadAddressValues(bean, channelAddress, languageUid);
    }
    return resultAddress;
  }

  /**
   * Copies one address into the bean according to its concrete type. An electronic address sets at
   * most one of email, mobile, fax or phone, chosen by its channel uid. A physical address
   * overwrites every postal field, with null wherever the address has no value.
   */
  protected void loadAddressValues(RecipientCommonBean bean, AbstractAddressBean addressBean, Uid languageUid) throws ProcessingException {
    if (addressBean instanceof ElectronicAddressBean) {
      IPhoneNumberService phoneSvc = SERVICES.getService(IPhoneNumberService.class);
      ElectronicAddressBean electronicAddressBean = (ElectronicAddressBean) addressBean;
      // channel uids: email, mobile, fax, phone / direct phone
      switch (Uid.intValue(electronicAddressBean.getChannelUid())) {
        case 113641:
          bean.setEmail(electronicAddressBean.getChannelValue());
          break;
        case 113640:
          bean.setMobile(phoneSvc.formatLenient(electronicAddressBean.getChannelValue(), null, false));
          break;
        case 113639:
          bean.setFax(phoneSvc.formatLenient(electronicAddressBean.getChannelValue(), null, false));
          break;
        // Two uids share the phone slot, so whichever of them is applied last sets Phone.
        case 113638:
          //$FALL-THROUGH$
        case 114031:
          bean.setPhone(phoneSvc.formatLenient(electronicAddressBean.getChannelValue(), null, false));
          break;
        // Any other channel uid leaves the bean unchanged.
        default:
          break;
      }
    }
    else if (addressBean instanceof PhysicalAddressBean) {
      PhysicalAddressBean physicalAddressBean = (PhysicalAddressBean) addressBean;
      // The two additional lines are joined with a space into the single AddName value.
      bean.setAddName(StringUtility.join(" ", physicalAddressBean.getAdditionalLine1(), physicalAddressBean.getAdditionalLine2()));
      bean.setStreet(physicalAddressBean.getStreet());
      bean.setPoBox(physicalAddressBean.getPoBoxText());
      bean.setZipCode(physicalAddressBean.getZipCode());
      bean.setCity(physicalAddressBean.getCity());
      bean.setState(physicalAddressBean.getState());
      // Country is stored as code text translated into languageUid, not as the uid itself.
      bean.setCountry(CoreUtility.getCodeText(physicalAddressBean.getCountryUid(), languageUid));
      PhysicalAddressFormatter formatter = DomainRegistry.getDomain(IAddressDomain.class).createPhysicalAddressFormatter();
      // Address omits the recipient and feeds the computed block fallback, while AddressBlock
      // stores the FULL format, which getVariableValue prefers whenever it has text.
      bean.setAddress(formatter.format(physicalAddressBean, PhysicalAddressFormatType.WITHOUT_RECIPIENT));
      bean.setAddressBlock(formatter.format(physicalAddressBean, PhysicalAddressFormatType.FULL));
    }
  }

  /**
   * Returns null when the person is not found, which makes contributeValues skip every value.
   */
  protected RecipientCommonBean loadPersonRecipient(PersonKey personKey, AddressKey addressKey, Uid messageChannelUid, Uid languageUid, Uid partitionUid) throws ProcessingException {
    BsiPerson person = JPA.get(BsiPerson.class, personKey);
    if (person == null) {
      return null;
    }
    RecipientCommonBean bean = new RecipientCommonBean();
    // The language text is computed before the fallback below, so it uses the requested
    // languageUid as given, even when that is null. The salutation and address texts after it use
    // the person's own language when none was requested.
    bean.setLanguage(CoreUtility.getCodeText(person.getLanguageUid(), languageUid));
    if (languageUid == null) {
      languageUid = person.getLanguageUid();
    }
    Uid salutationUid = person.getSalutationUid();
    // The salutation line is the salutation code text, title, first name and last name joined by
    // spaces.
    bean.setSalutationLine(StringUtility.join(" ", CoreUtility.getCodeText(salutationUid, languageUid), person.getTitle(), person.getFirstName(), person.getLastName()));
    String letterSalutation = null;
    // A letter salutation is taken only when the salutation code has exactly one child code. With
    // no children or several, letterSalutation stays null and the letter line is built from the
    // title and names alone.
    ICoreCode code = CODES.getCodeType(PersonSalutationCodeType.class).getCode(salutationUid);
    if (code != null && code.getChildCodes(false).length == 1) {
      letterSalutation = CoreUtility.getCodeText(code.getChildCodes(false)[0].getId(), languageUid);
    }
    bean.setLetterSalutationLine(StringUtility.join(" ", letterSalutation, person.getTitle(), person.getFirstName(), person.getLastName()));
    // The company name comes from the address chosen by loadAddressValues: the last non-null
    // channel address or else the keyed one. With no address it stays unset.
    AbstractAddressBean addressBean = loadAddressValues(bean, personKey, addressKey, messageChannelUid, languageUid);
    if (addressBean != null) {
      bean.setCompanyName(addressBean.getReferencedCompanyName());
    }
    return bean;
  }

  /**
   * Follows the person variant, except that the company name is the three name lines joined by
   * newlines. The letter salutation is always the DearSirOrMadam code text. No SalutationLine is
   * set, so the computed address block has no salutation line.
   */
  protected RecipientCommonBean loadCompanyRecipient(CompanyKey companyKey, AddressKey addressKey, Uid messageChannelUid, Uid languageUid, Uid partitionUid) throws ProcessingException {
    BsiCompany company = JPA.get(BsiCompany.class, companyKey);
    if (company == null) {
      return null;
    }
    RecipientCommonBean bean = new RecipientCommonBean();
    bean.setLanguage(CoreUtility.getCodeText(company.getLanguageUid(), languageUid));
    bean.setCompanyName(StringUtility.join("\n", company.getName1(), company.getName2(), company.getName3()));
    if (languageUid == null) {
      languageUid = company.getLanguageUid();
    }
    bean.setLetterSalutationLine(CoreUtility.getCodeText(PersonSalutationCodeType.DearSirOrMadamCode.UID, languageUid));
    // The returned address bean is not used, because the company name is already taken from the
    // company record.
    loadAddressValues(bean, companyKey, addressKey, messageChannelUid, languageUid);
    return bean;
  }
}
