/*
 * Fills and saves the customer section of a case form. load copies the case's process, person key
 * and emotion. It then takes contact data from the case's own columns when the case has no person,
 * or from the linked person's default addresses when it has one. Next it loads the case attributes
 * and applies the default country parameter. store cuts zip code and city to 60 characters, writes
 * the contact fields back onto the case row and stores the attribute values.
 * assignDefaultAttributeValue fills an attribute bean with per-process defaults: a key list for
 * list-box attributes, scalar values for other field types.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.process.CustomerServiceFormData;
import com.drasavo.crm.shared.core.process.CustomerServiceFormParam;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;
import com.drasavo.crm.shared.core.processframe.ICaseFrameSupportService;
import com.drasavo.crm.shared.core.report.IDocumentSupportService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CustomerServiceBaseService extends AbstractService implements ICustomerServiceBaseService {

  @Override
  public void load(CustomerServiceFormParam param, AbstractFormData formData) throws ProcessingException {
    CustomerServiceFormData customerFormData = (CustomerServiceFormData) formData;
    customerFormData.setCaseKey(param.getCaseKey());
    // The case is read with the key just copied from the parameter, so the caller must supply the
    // key of an existing case; process, person key and emotion are copied in both branches below.
    BsiCase crmCase = JPA.get(BsiCase.class, customerFormData.getCaseKey());
    customerFormData.getProcess().setValue(crmCase.getProcessUid());
    customerFormData.setPersonKey(crmCase.getPersonKey());
    customerFormData.getEmotion().setValue(crmCase.getEmotionUid());
    // A case without a person keeps its contact data in its own columns, so those columns are
    // copied unchanged.
    if (crmCase.getPersonKey() == null) {
      customerFormData.getSalutation().setValue(crmCase.getSalutationUid());
      customerFormData.getCountry().setValue(crmCase.getCountryUid());
      customerFormData.getLastName().setValue(crmCase.getLastName());
      customerFormData.getFirstName().setValue(crmCase.getFirstName());
      customerFormData.getStreet().setValue(crmCase.getStreet());
      customerFormData.getZipCode().setValue(crmCase.getZipCode());
      customerFormData.getCity().setValue(crmCase.getCity());
      customerFormData.getPhone().setValue(crmCase.getPhoneNo());
      customerFormData.getFax().setValue(crmCase.getFaxNo());
      customerFormData.getEmail().setValue(crmCase.getEmailAddress());
      // The email fallback runs only when the case has no stored address; the document support
      // service searches by case key for an address from anonymous email correspondence.
      if (customerFormData.getEmail().getValue() == null) {
        customerFormData.getEmail().setValue(SERVICES.getService(IDocumentSupportService.class).findEmailAddressForAnonymEmailCorrespondence(param.getCaseKey()));
      }
      // The phone fallback also needs a case frame, because the number is read from that frame's
      // master communication; without a frame the phone stays empty.
      if (customerFormData.getPhone().getValue() == null && crmCase.getCaseFrameKey() != null) {
        String phoneNo = SERVICES.getService(ICaseFrameSupportService.class).getPhoneNoFromMasterCommunication(crmCase.getCaseFrameKey());
        customerFormData.getPhone().setValue(phoneNo);
      }
    }
    else {
      // For a person case, the case's own contact columns are ignored; salutation and names come
      // from the person record.
      BsiPerson person = crmCase.getBsiPerson();
      customerFormData.getSalutation().setValue(person.getSalutationUid());
      customerFormData.getLastName().setValue(person.getLastName());
      customerFormData.getFirstName().setValue(person.getFirstName());

      IAddressBaseService addressBaseService = SERVICES.getService(IAddressBaseService.class);
      // Each of the four default lookups may return null, and a missing one leaves the matching
      // form field unset.
      PhysicalAddressBean defaultPhysicalAddress = addressBaseService.loadDefaultPhysicalAddressBean(person.getKey());
      ElectronicAddressBean defaultPhone = addressBaseService.loadDefaultElectronicAddressBean(person.getKey(), AddressChannelCodeType.PhoneCode.UID);
      ElectronicAddressBean defaultFax = addressBaseService.loadDefaultElectronicAddressBean(person.getKey(), AddressChannelCodeType.FaxCode.UID);
      ElectronicAddressBean defaultEmail = addressBaseService.loadDefaultElectronicAddressBean(person.getKey(), AddressChannelCodeType.EmailCode.UID);
      if (defaultPhysicalAddress != null) {
        customerFormData.getStreet().setValue(defaultPhysicalAddress.getStreet());
        // Zip code, city and country are taken only when the address has a city key. An address
        // with a street but no city key fills only the street, and the country is then left to the
        // default-country fallback below.
        if (defaultPhysicalAddress.getCityKey() != null) {
          customerFormData.getZipCode().setValue(defaultPhysicalAddress.getZipCode());
          customerFormData.getCity().setValue(defaultPhysicalAddress.getCity());
          customerFormData.getCountry().setValue(defaultPhysicalAddress.getCountryUid());
        }
      }
      if (defaultPhone != null) {
        customerFormData.getPhone().setValue(defaultPhone.getChannelValue());
      }
      if (defaultFax != null) {
        customerFormData.getFax().setValue(defaultFax.getChannelValue());
      }
      if (defaultEmail != null) {
        customerFormData.getEmail().setValue(defaultEmail.getChannelValue());
      }
    }

    // Country
    Uid defaultCountry = PARAMETERS.getValue(DefaultCountryParameter.class);
    // This check applies only to person cases. Attribute loading runs between it and the final
    // check, so a case without a person gets the default only if its country is still empty after
    // attributes are loaded.
    if (customerFormData.getPersonKey() != null && customerFormData.getCountry().getValue() == null) {
      customerFormData.getCountry().setValue(defaultCountry);
    }

    // Attributes
    SERVICES.getService(IAttributeBaseService.class).loadAttributeBean(customerFormData.getCaseKey(), customerFormData);

    // Fall back to the default country if still no country is set
    if (customerFormData.getCountry().getValue() == null) {
      // From here on the country field is never null unless the default country parameter itself
      // is null.
      customerFormData.getCountry().setValue(defaultCountry);
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    CustomerServiceFormData customerFormData = (CustomerServiceFormData) formData;

    // Both values are cut before they are written to the case, so a 75-character city keeps only
    // its first 60 characters.
    ensureMaxLength(customerFormData.getZipCode(), 60);
    ensureMaxLength(customerFormData.getCity(), 60);

    // Every field is written back as is, including nulls, so an empty form field clears the
    // matching case column. Process and person key are not written here.
    BsiCase crmCase = JPA.get(BsiCase.class, customerFormData.getCaseKey());
    crmCase.setSalutationUid(customerFormData.getSalutation().getValue());
    crmCase.setCountryUid(customerFormData.getCountry().getValue());
    crmCase.setLastName(customerFormData.getLastName().getValue());
    crmCase.setFirstName(customerFormData.getFirstName().getValue());
    crmCase.setStreet(customerFormData.getStreet().getValue());
    crmCase.setZipCode(customerFormData.getZipCode().getValue());
    crmCase.setCity(customerFormData.getCity().getValue());
    crmCase.setPhoneNo(customerFormData.getPhone().getValue());
    crmCase.setFaxNo(customerFormData.getFax().getValue());
    crmCase.setEmailAddress(customerFormData.getEmail().getValue());
    crmCase.setEmotionUid(customerFormData.getEmotion().getValue());

    // Attributes
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    // Attribute values are stored under the same case key that load used to read them.
    svc.storeAttributeBeanValues(customerFormData.getCaseKey(), customerFormData);
  }

  @Override
  public void assignDefaultAttributeValue(Uid processUid, AttributeBean attributeBean) throws ProcessingException {
    // List-box attributes can have several defaults. Each matching BsiUcProcessInfoList row for
    // this process and attribute is turned into a domain key by the attribute's mapping
    // definition. When there are no rows, an empty array is set.
    if (CompareUtility.equals(attributeBean.getAttributeDefinition().getFieldTypeUid(), AttributeFieldTypeCodeType.ListboxCode.UID)) {
      // Values are registered on the binds with setUid and then applied to the built query by
      // applyQueryParameters.
      CoreBinds binds = new CoreBinds();
      List<Uid> defaultUids = new ArrayList<Uid>();
      for (AttributeValueKey attributeValueKey : binds.applyQueryParameters(JPA.createSQL92Query(
          AttributeValueKey.class,
          QL.select("attributeValueKey").from("BsiUcProcessInfoList")
              .where(
                  QL.eq("processUid", binds.setUid(processUid)),
                  QL.eq("attributeUid", binds.setUid(attributeBean.getAttributeDefinition().getAttributeUid()))))).list()) {
        defaultUids.add((Uid) attributeBean.getAttributeDefinition().getAttributeMappingDefinition().createDomainKey(attributeValueKey));
      }
      attributeBean.setValueListAttributeValueKey(defaultUids.toArray(new Uid[defaultUids.size()]));
    }
    else {
      // Other field types use one configuration row keyed by process and attribute. When that row
      // is absent, the bean is left unchanged.
      BsiUcProcessInfo config = JPA.get(BsiUcProcessInfo.class, UcProcessInfoKey.createEx(processUid, attributeBean.getAttributeDefinition().getAttributeUid()));
      if (config != null) {
        attributeBean.setValueLong(config.getDefaultLong());
        attributeBean.setValueDecimal(config.getDefaultDecimal());
        attributeBean.setValueDate(config.getDefaultDate());
        attributeBean.setValueString(config.getDefaultString());
        // With a nonzero mapping id, the default long is a domain key and not a number. For
        // example, defaultLong 42 with mapping id 7 becomes Uid.create(42, 7), and valueLong is
        // cleared.
        if (config.getDefaultLong() != null && attributeBean.getAttributeDefinition().getMappingId() != 0L) {
          attributeBean.setValueDomainKey(Uid.create(config.getDefaultLong(), Long.valueOf(attributeBean.getAttributeDefinition().getMappingId())));
          attributeBean.setValueLong(null);
        }
      }
    }
  }

  /**
   * A null field or a null value is left alone; otherwise the value is replaced by its substring
   * starting at 0 with maxLength as the end index.
   */
  protected void ensureMaxLength(AbstractValueFieldData<String> formFieldData, int maxLength) {
    if (formFieldData != null && formFieldData.getValue() != null) {
      formFieldData.setValue(StringUtility.substring(formFieldData.getValue(), 0, maxLength));
    }
  }
}
