/*
 * Loads one imported CSV row, either a person staging row or a company staging row, into an
 * ImportDataFormData, and writes the edited form back onto those rows. load tries the key as a
 * person row first. It falls back to a company row with the same key when no person is found or
 * the person has no linked company. It then walks the import meta's fifteen add-info uids and
 * decodes each add-info column into an advisor user key or a typed attribute value. store runs the
 * reverse path: it encodes advisors and attributes into strings per column, then copies the form
 * fields and those strings onto the person and company entities. The column index i links
 * getAddInfoUids, both getImport...AddInfoColumn switches and the addInfo0..14 setters, so all of
 * them must keep the same fifteen slots in the same order.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.advisor.AdvisorCode;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDefinition;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUtility;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ICSVImportDataProcessService;
import com.drasavo.crm.shared.core.csvimport.ImportDataFormData;
import com.drasavo.crm.shared.core.csvimport.ImportDataFormParam;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonAttributeCodeType;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * The class has no fields; every method works only from its parameters, JPA lookups and looked-up
 * services.
 */
public class ImportDataBaseService extends AbstractService implements IImportDataBaseService{

  /**
   * TODO: [custom person/company] if additional info is modified add/remove the new columns in this function.
   */
  protected Uid[] getAddInfoUids(BsiImportMeta importMeta){
    // A missing meta gives an empty array, so the loops in load and store run zero times. In store
    // that leaves all fifteen slots null, and those nulls are then written to both rows.
    if(importMeta == null){
      return new Uid[0];
    }

    // Element k is the uid that configures column addInfoK on both the person and the company row.
    // Elements may be null for unused columns, and callers skip those.
    return new Uid[]{
        importMeta.getAttribute0Uid(),
        importMeta.getAttribute1Uid(),
        importMeta.getAttribute2Uid(),
        importMeta.getAttribute3Uid(),
        importMeta.getAttribute4Uid(),
        importMeta.getAttribute5Uid(),
        importMeta.getAttribute6Uid(),
        importMeta.getAttribute7Uid(),
        importMeta.getAttribute8Uid(),
        importMeta.getAttribute9Uid(),
        importMeta.getAttribute10Uid(),
        importMeta.getAttribute11Uid(),
        importMeta.getAttribute12Uid(),
        importMeta.getAttribute13Uid(),
        importMeta.getAttribute14Uid()
    };
  }

  @SuppressWarnings("unchecked")
  @Override
  public void load(ImportDataFormParam param, AbstractFormData formData0) throws ProcessingException{
    // Precondition: formData0 must be an ImportDataFormData, otherwise the cast throws
    // ClassCastException.
    ImportDataFormData formData = (ImportDataFormData)formData0;
    // The requested key is kept as dataKey whatever row it turns out to address, and the advisor
    // loop below uses it as the person row key.
    formData.setDataKey(param.getImportDataKey());

    // The same ImportDataKey may identify a person row or a company row, so the person table is
    // tried first.
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, param.getImportDataKey());
    BsiImportCompany importCompany = null;
    if(importPerson != null){
      formData.getNumber().setValue(importPerson.getPersonNo());
      formData.getLastName().setValue(importPerson.getLastName());
      formData.getFirstName().setValue(importPerson.getFirstName());
      formData.getDepartment().setValue(importPerson.getOrganisation());
      formData.getFunction().setValue(importPerson.getFunctionTypeUid());
      formData.getLevel().setValue(importPerson.getFunctionLevelUid());
      formData.getLanguage().setValue(importPerson.getLanguageUid());
      formData.getSalutation().setValue(importPerson.getSalutationUid());
      formData.getTitle().setValue(importPerson.getTitle());
      formData.getPositionDescription().setValue(importPerson.getPosition());
      formData.getBirthdate().setValue(importPerson.getEvtBirth());
      formData.getNotes().setValue(importPerson.getText());

      formData.getPersonAdditionalName().setValue(importPerson.getAddName());
      formData.getPersonStreet().setValue(importPerson.getStreet());
      formData.getPersonPoBox().setValue(importPerson.getPoBox());
      formData.getPersonCity().setValue(importPerson.getCityKey());
      formData.getPersonPhone().setValue(importPerson.getPhoneNo());
      formData.getPersonMobile().setValue(importPerson.getMobilePhoneNo());
      formData.getPersonFax().setValue(importPerson.getFaxNo());
      formData.getPersonEmail().setValue(importPerson.getEmailAddress());

      formData.getInterest().setValue(importPerson.getInterestUid());
      formData.getPersonSmart().setValue(importPerson.getExistingPersonKey());

      // These keys come from the person row; setCompanyDataKey and setImportKey are overwritten
      // below if a company row is found.
      formData.setPersonDataKey(importPerson.getKey());
      formData.setImportKey(importPerson.getImportMetaKey());
      formData.setCompanyDataKey(importPerson.getCompanyImportDataKey());

      // A company linked to the person is preferred over a lookup by the requested key.
      importCompany = importPerson.getBsiCompanyImportData();
    }
    // Reached when no person row exists, or when the person has no linked company; in the second
    // case the person's own key is tried as a company key.
    if(importCompany == null){
      importCompany = JPA.get(BsiImportCompany.class, param.getImportDataKey());
    }

    if(importCompany != null){
      formData.getCompanyShortName().setValue(importCompany.getDisplayName());
      formData.getCompanyName().getName1().setValue(importCompany.getName1());
      formData.getCompanyName().getName2().setValue(importCompany.getName2());
      formData.getCompanyName().getName3().setValue(importCompany.getName3());
      formData.getCompanyNumber().setValue(importCompany.getCompanyNo());
      formData.getCompanyType().setValue(importCompany.getTypeUid());
      formData.getCompanySegmentation().setValue(importCompany.getSegmentationUid());
      formData.getCompanyRating().setValue(importCompany.getRatingUid());
      formData.getCompanyLanguage().setValue(importCompany.getLanguageUid());
      formData.getCompanyNotes().setValue(importCompany.getText());

      formData.getCompanyAdditionalName().setValue(importCompany.getAddName());
      formData.getCompanyStreet().setValue(importCompany.getStreet());
      formData.getCompanyPoBox().setValue(importCompany.getPoBox());
      formData.getCompanyCity().setValue(importCompany.getCityKey());
      formData.getCompanyPhone().setValue(importCompany.getPhoneNo());
      formData.getCompanyFax().setValue(importCompany.getFaxNo());
      formData.getCompanyEmail().setValue(importCompany.getEmailAddress());
      formData.getCompanyWww().setValue(importCompany.getWww());

      formData.getCompanySmart().setValue(importCompany.getExistingCompanyKey());

      // With a person and a linked company, this replaces the link key read from the person with
      // the company entity's own key.
      formData.setCompanyDataKey(importCompany.getKey());
      // In the company-only case the form carries no person key, so store finds no person row to
      // write.
      if(importPerson == null){
        formData.setPersonDataKey(null);
      }

      // When both rows were loaded, the company's import meta key wins over the person's.
      formData.setImportKey(importCompany.getImportMetaKey());
    }

    // Fresh maps replace whatever the form held, so attributes and advisors from an earlier load
    // do not leak into this one.
    Map<AttributeDefinition, Object> attributes = new HashMap<AttributeDefinition, Object>();
    formData.setAttributes(attributes);
    Map<Uid, UserKey> personAdvisors = new HashMap<Uid, UserKey>();
    formData.setPersonAdvisors(personAdvisors);
    Map<Uid, UserKey> companyAdvisors = new HashMap<Uid, UserKey>();
    formData.setCompanyAdvisors(companyAdvisors);

    /*
     * load advisors and attributes for person and company
     */
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, formData.getImportKey());
    Uid[] addInfoUids = getAddInfoUids(importMeta);
    // The loop index i is the add-info column number that is passed down to the column readers.
    for(int i = 0; i < addInfoUids.length; i++){
      Uid addInfoUid = addInfoUids[i];
      if(addInfoUid != null){
        // The uid's code type class decides how the column is read: advisor codes, attribute
        // codes, or nothing for any other type.
        if(AdvisorCodeType.class.isAssignableFrom(addInfoUid.getCodeTypeClass())){ // load advisor
          AdvisorCode advisorCode = CODES.getCodeType(AdvisorCodeType.class).getCode(addInfoUid);
          if(advisorCode != null){
            // One advisor code may accept both descriptors, so the same column then fills both the
            // person and the company advisor maps.
            if(advisorCode.acceptAdvisedDomainKeyDescriptor(PersonKey.DESCRIPTOR)){
              personAdvisors.put(advisorCode.getId(), loadAdvisorValue(advisorCode, i, PersonKey.DESCRIPTOR, formData.getDataKey()));
            }
            if(advisorCode.acceptAdvisedDomainKeyDescriptor(CompanyKey.DESCRIPTOR)){
              // The company key is used for the company column, because a company reached through
              // a person link may be stored under a different key.
              companyAdvisors.put(advisorCode.getId(), loadAdvisorValue(advisorCode, i, CompanyKey.DESCRIPTOR, formData.getCompanyDataKey()));
            }
          }
        }
        else if(IAttributeCodeType.class.isAssignableFrom(addInfoUid.getCodeTypeClass())){ // attribute
          // The attribute's code type picks the row: PersonAttributeCodeType reads from the
          // requested key, anything else from the company key. Results are keyed by definition, so
          // a second column with the same definition overwrites the first.
          IAttributeCode attributeCode = AttributeUtility.getAttributeCode(addInfoUid);
          AttributeDefinition attributeDefinition = attributeCode == null ? null : attributeCode.getAttributeDefinition();
          if(attributeDefinition != null){
            attributes.put(attributeDefinition, loadAttributeValue(attributeDefinition, i, attributeDefinition.<IAttributeCodeType> getCodeType() instanceof PersonAttributeCodeType ? formData.getDataKey() : formData.getCompanyDataKey()));
          }
        }
      }
    }
  }

  /**
   * Reads the raw string at column i from the person or company row and converts it by the
   * definition's field type. It uses the row's own import meta key so that the number and date
   * parsers can apply that import's formats. Unknown field types return null, and a missing row
   * leaves both the key and the string null.
   */
  protected Object loadAttributeValue(AttributeDefinition definition, int i, ImportDataKey dataKey) throws ProcessingException{
    ImportMetaKey importKey = null;
    String stringValue = null;
    // This repeats the caller's person/company test, so dataKey must address the matching table or
    // no value is found.
    if(definition.<IAttributeCodeType> getCodeType() instanceof PersonAttributeCodeType){
      BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, dataKey);
      if(importPerson != null){
        importKey = importPerson.getImportMetaKey();
      }
      stringValue = getImportPersonAddInfoColumn(dataKey, i);

    }
    else{
      BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, dataKey);
      if(importCompany != null){
        importKey = importCompany.getImportMetaKey();
      }
      stringValue = getImportCompanyAddInfoColumn(dataKey, i);
    }

    // The field type uid selects the conversion; each branch is labelled by the comment beside its
    // case.
    switch(Uid.intValue(definition.getFieldTypeUid())){
      case 103279:{ // boolean
        // Booleans are parsed as numbers and then cast; store writes them as "1" or "0", so a
        // saved true reads back from "1".
        Number n = SERVICES.getService(ICSVImportDataProcessService.class).getValidNumber(importKey, stringValue);
        return TypeCastUtility.castValue(n, boolean.class);
      }
      case 103280: // date
        // The final flag chooses plain date or date-and-time parsing, matching store's use of
        // getDateFormat and getDateTimeFormat.
        return SERVICES.getService(ICSVImportDataBaseService.class).getValidDate(importKey, stringValue, false);

      case 103281: // date and time
        return SERVICES.getService(ICSVImportDataBaseService.class).getValidDate(importKey, stringValue, true);

      case 103282:{ // double
        Number n = SERVICES.getService(ICSVImportDataProcessService.class).getValidNumber(importKey, stringValue);
        return TypeCastUtility.castValue(n, Double.class);
      }
      case 103283:{ // long
        Number n = SERVICES.getService(ICSVImportDataProcessService.class).getValidNumber(importKey, stringValue);
        return TypeCastUtility.castValue(n, Long.class);
      }
      case 103284:{ // long array
        Number n = SERVICES.getService(ICSVImportDataProcessService.class).getValidNumber(importKey, stringValue);
        // A single parsed number is wrapped into a one-element array; store writes back only the
        // first element, so a column holds one value.
        return new Long[]{TypeCastUtility.castValue(n, Long.class)};
      }
      case 103286: // domain key
        // The string is turned back into a domain key by DomainUtility.importKey, the counterpart
        // of the exportKey used in store.
        return DomainUtility.importKey(stringValue);
      case 103288: // string
        return stringValue;
      case 103289: // large string
        return stringValue;
      // Unlisted field types fall through to the null return below.
      default:
        break;
    }

    return null;
  }

  /**
   * Reads the person column for a person descriptor or the company column for a company
   * descriptor, but only if the advisor accepts that descriptor; otherwise the string stays null.
   * A non-null result must be a UserKey, or the cast throws ClassCastException.
   */
  protected UserKey loadAdvisorValue(AdvisorCode advisorCode, int i, IDomainKeyDescriptor keyDesc, ImportDataKey dataKey) throws ProcessingException{
    String stringValue = null;
    if(PersonKey.DESCRIPTOR.equals(keyDesc) && advisorCode.acceptAdvisedDomainKeyDescriptor(keyDesc)){
      stringValue = getImportPersonAddInfoColumn(dataKey, i);
    }
    else if(CompanyKey.DESCRIPTOR.equals(keyDesc) && advisorCode.acceptAdvisedDomainKeyDescriptor(keyDesc)){
      stringValue = getImportCompanyAddInfoColumn(dataKey, i);

    }
    return (UserKey)DomainUtility.importKey(stringValue);
  }

  /**
   * TODO: [custom company/person] if additional info is modified add/remove the new columns in this function.
   */
  protected String getImportCompanyAddInfoColumn(ImportDataKey dataKey, int i){
    // The row is fetched again on every call, so load does one lookup per configured column.
    BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, dataKey);
    if(importCompany == null){
      return null;
    }

    // An index outside 0..14 matches no case and returns null.
    switch(i){
      case 0:
        return importCompany.getAddInfo0();
      case 1:
        return importCompany.getAddInfo1();
      case 2:
        return importCompany.getAddInfo2();
      case 3:
        return importCompany.getAddInfo3();
      case 4:
        return importCompany.getAddInfo4();
      case 5:
        return importCompany.getAddInfo5();
      case 6:
        return importCompany.getAddInfo6();
      case 7:
        return importCompany.getAddInfo7();
      case 8:
        return importCompany.getAddInfo8();
      case 9:
        return importCompany.getAddInfo9();
      case 10:
        return importCompany.getAddInfo10();
      case 11:
        return importCompany.getAddInfo11();
      case 12:
        return importCompany.getAddInfo12();
      case 13:
        return importCompany.getAddInfo13();
      case 14:
        return importCompany.getAddInfo14();
    }
    return null;
  }

  /**
   * TODO: [custom person/company] if additional info is modified add/remove the new columns in this function.
   */
  protected String getImportPersonAddInfoColumn(ImportDataKey dataKey, int i){
    // As with the company reader, the row is looked up afresh for each column.
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, dataKey);
    if(importPerson == null){
      return null;
    }

    // An index outside 0..14 matches no case and returns null.
    switch(i){
      case 0:
        return importPerson.getAddInfo0();
      case 1:
        return importPerson.getAddInfo1();
      case 2:
        return importPerson.getAddInfo2();
      case 3:
        return importPerson.getAddInfo3();
      case 4:
        return importPerson.getAddInfo4();
      case 5:
        return importPerson.getAddInfo5();
      case 6:
        return importPerson.getAddInfo6();
      case 7:
        return importPerson.getAddInfo7();
      case 8:
        return importPerson.getAddInfo8();
      case 9:
        return importPerson.getAddInfo9();
      case 10:
        return importPerson.getAddInfo10();
      case 11:
        return importPerson.getAddInfo11();
      case 12:
        return importPerson.getAddInfo12();
      case 13:
        return importPerson.getAddInfo13();
      case 14:
        return importPerson.getAddInfo14();
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void store(AbstractFormData formData0) throws ProcessingException{
    // Precondition: the form must be an ImportDataFormData, otherwise the cast throws
    // ClassCastException.
    ImportDataFormData formData = (ImportDataFormData)formData0;
    // Null maps are replaced with empty ones so the lookups below find nothing instead of
    // throwing.
    if(formData.getAttributes() == null){
      formData.setAttributes(new HashMap<AttributeDefinition, Object>());
    }
    if(formData.getPersonAdvisors() == null){
      formData.setPersonAdvisors(new HashMap<Uid, UserKey>());
    }
    if(formData.getCompanyAdvisors() == null){
      formData.setCompanyAdvisors(new HashMap<Uid, UserKey>());
    }

    /*
     * export advisor and attributes for person and company
     */
    BsiImportMeta importMeta = JPA.get(BsiImportMeta.class, formData.getImportKey());
    Uid[] addInfoUids = getAddInfoUids(importMeta);
    // There are fifteen slots, one per add-info column; slots that nothing fills stay null and are
    // written as null, so unconfigured columns are cleared on save.
    String[] addInfosPerson = new String[15];
    String[] addInfosCompany = new String[15];
    for(int i = 0; i < addInfoUids.length; i++){
      Uid addInfoUid = addInfoUids[i];
      if(addInfoUid != null){
        if(AdvisorCodeType.class.isAssignableFrom(addInfoUid.getCodeTypeClass())){ // advisor
          AdvisorCode advisorCode = CODES.getCodeType(AdvisorCodeType.class).getCode(addInfoUid);
          if(advisorCode != null){
            if(advisorCode.acceptAdvisedDomainKeyDescriptor(PersonKey.DESCRIPTOR)){
              // The advisor map is read by the column's uid, and the user key is exported to its
              // string form for the person column.
              addInfosPerson[i] = DomainUtility.exportKey(formData.getPersonAdvisors().get(addInfoUid));
            }
            if(advisorCode.acceptAdvisedDomainKeyDescriptor(CompanyKey.DESCRIPTOR)){
              addInfosCompany[i] = DomainUtility.exportKey(formData.getCompanyAdvisors().get(addInfoUid));
            }
          }
        }
        else if(IAttributeCodeType.class.isAssignableFrom(addInfoUid.getCodeTypeClass())){ // attribute
          IAttributeCode attributeCode = AttributeUtility.getAttributeCode(addInfoUid);
          AttributeDefinition attributeDefinition = attributeCode == null ? null : attributeCode.getAttributeDefinition();
          if(attributeDefinition != null){

            // Values are encoded with this import's own formats, so load can parse them back with
            // the same meta.
            String attributeValue = getAttributeValueAsString(formData.getAttributes().get(attributeDefinition), attributeDefinition, importMeta);
            IAttributeCodeType act = (IAttributeCodeType)attributeDefinition.getCodeType();
            // The descriptors are compared by reference; an attribute whose code type has another
            // descriptor is dropped and its slots stay null.
            if(PersonKey.DESCRIPTOR == act.getDomainKeyDescriptor()){
              addInfosPerson[i] = attributeValue;
            }
            else if(CompanyKey.DESCRIPTOR == act.getDomainKeyDescriptor()){
              addInfosCompany[i] = attributeValue;
            }
          }
        }
      }
    }

    // The person row is found by the form's person key; after a company-only load that key is null
    // and this block is skipped when no row is found.
    BsiImportPerson importPerson = JPA.get(BsiImportPerson.class, formData.getPersonDataKey());
    if(importPerson != null){
      importPerson.setLastName(formData.getLastName().getValue());
      importPerson.setFirstName(formData.getFirstName().getValue());
      importPerson.setPersonNo(formData.getNumber().getValue());
      importPerson.setOrganisation(formData.getDepartment().getValue());
      importPerson.setFunctionTypeUid(formData.getFunction().getValue());
      importPerson.setFunctionLevelUid(formData.getLevel().getValue());
      importPerson.setLanguageUid(formData.getLanguage().getValue());
      importPerson.setSalutationUid(formData.getSalutation().getValue());
      importPerson.setTitle(formData.getTitle().getValue());
      importPerson.setPosition(formData.getPositionDescription().getValue());
      importPerson.setEvtBirth(formData.getBirthdate().getValue());
      importPerson.setText(formData.getNotes().getValue());

      importPerson.setAddName(formData.getPersonAdditionalName().getValue());
      importPerson.setStreet(formData.getPersonStreet().getValue());
      importPerson.setPoBox(formData.getPersonPoBox().getValue());
      importPerson.setCityKey(formData.getPersonCity().getValue());
      importPerson.setPhoneNo(formData.getPersonPhone().getValue());
      importPerson.setMobilePhoneNo(formData.getPersonMobile().getValue());
      importPerson.setFaxNo(formData.getPersonFax().getValue());
      importPerson.setEmailAddress(formData.getPersonEmail().getValue());

      importPerson.setInterestUid(formData.getInterest().getValue());
      importPerson.setExistingPersonKey(formData.getPersonSmart().getValue());

      // Slot i goes to addInfoi, in the same order getAddInfoUids used for the uids.
      importPerson.setAddInfo0(addInfosPerson[0]);
      importPerson.setAddInfo1(addInfosPerson[1]);
      importPerson.setAddInfo2(addInfosPerson[2]);
      importPerson.setAddInfo3(addInfosPerson[3]);
      importPerson.setAddInfo4(addInfosPerson[4]);
      importPerson.setAddInfo5(addInfosPerson[5]);
      importPerson.setAddInfo6(addInfosPerson[6]);
      importPerson.setAddInfo7(addInfosPerson[7]);
      importPerson.setAddInfo8(addInfosPerson[8]);
      importPerson.setAddInfo9(addInfosPerson[9]);
      importPerson.setAddInfo10(addInfosPerson[10]);
      importPerson.setAddInfo11(addInfosPerson[11]);
      importPerson.setAddInfo12(addInfosPerson[12]);
      importPerson.setAddInfo13(addInfosPerson[13]);
      importPerson.setAddInfo14(addInfosPerson[14]);
    }

    // The company row is found by the company key; this key is set both for a person's linked
    // company and for a company-only row.
    BsiImportCompany importCompany = JPA.get(BsiImportCompany.class, formData.getCompanyDataKey());

    if(importCompany != null){

      importCompany.setName1(formData.getCompanyName().getName1().getValue());
      importCompany.setName2(formData.getCompanyName().getName2().getValue());
      importCompany.setName3(formData.getCompanyName().getName3().getValue());
      importCompany.setDisplayName(formData.getCompanyShortName().getValue());
      importCompany.setText(formData.getCompanyNotes().getValue());
      importCompany.setCompanyNo(formData.getCompanyNumber().getValue());

      importCompany.setAddName(formData.getCompanyAdditionalName().getValue());
      importCompany.setStreet(formData.getCompanyStreet().getValue());
      importCompany.setPoBox(formData.getCompanyPoBox().getValue());
      importCompany.setCityKey(formData.getCompanyCity().getValue());
      importCompany.setPhoneNo(formData.getCompanyPhone().getValue());
      importCompany.setFaxNo(formData.getCompanyFax().getValue());
      importCompany.setEmailAddress(formData.getCompanyEmail().getValue());
      importCompany.setWww(formData.getCompanyWww().getValue());

      importCompany.setTypeUid(formData.getCompanyType().getValue());
      importCompany.setRatingUid(formData.getCompanyRating().getValue());
      importCompany.setLanguageUid(formData.getCompanyLanguage().getValue());
      importCompany.setSegmentationUid(formData.getCompanySegmentation().getValue());
      importCompany.setExistingCompanyKey(formData.getCompanySmart().getValue());

      // The company columns get the company slots, which attributes with a person descriptor never
      // fill.
      importCompany.setAddInfo0(addInfosCompany[0]);
      importCompany.setAddInfo1(addInfosCompany[1]);
      importCompany.setAddInfo2(addInfosCompany[2]);
      importCompany.setAddInfo3(addInfosCompany[3]);
      importCompany.setAddInfo4(addInfosCompany[4]);
      importCompany.setAddInfo5(addInfosCompany[5]);
      importCompany.setAddInfo6(addInfosCompany[6]);
      importCompany.setAddInfo7(addInfosCompany[7]);
      importCompany.setAddInfo8(addInfosCompany[8]);
      importCompany.setAddInfo9(addInfosCompany[9]);
      importCompany.setAddInfo10(addInfosCompany[10]);
      importCompany.setAddInfo11(addInfosCompany[11]);
      importCompany.setAddInfo12(addInfosCompany[12]);
      importCompany.setAddInfo13(addInfosCompany[13]);
      importCompany.setAddInfo14(addInfosCompany[14]);
    }

  }

  /**
   * Encodes an attribute value as the column string that loadAttributeValue can parse back. A null
   * value and an unlisted field type both give null. importMeta is not null here, because store
   * calls this only inside a loop that is empty when the meta is missing.
   */
  protected String getAttributeValueAsString(Object value, AttributeDefinition definition, BsiImportMeta importMeta) throws ProcessingException{
    if(value == null){
      return null;
    }

    String valueAsString = null;
    switch(Uid.intValue(definition.getFieldTypeUid())){
      case 103279: // boolean
        boolean booleanValue = TypeCastUtility.castValue(value, boolean.class);
        if(booleanValue){
          // The boolean branch writes true as "1" and false as "0".
          valueAsString = "1";
        }
        else{
          valueAsString = "0";
        }
        break;
      case 103280: // date

        // Dates use the import's date pattern, and the next branch uses its date-time pattern.
        valueAsString = DateUtility.format((Date)value, importMeta.getDateFormat());
        break;
      case 103281: // date and time

        valueAsString = DateUtility.format((Date)value, importMeta.getDateTimeFormat());
        break;
      case 103282:{ // double
        DecimalFormat df = new DecimalFormat();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // Only the first character of each configured separator is used, with '.' and an
        // apostrophe as defaults. For example, with the defaults and a pattern that groups by
        // three, 1234.5 formats as "1'234.5".
        char decimalSeperator = importMeta.getDecimalSeparator() == null ? '.' : importMeta.getDecimalSeparator().charAt(0);
        char thousandSeperator = importMeta.getGroupingSeparator() == null ? '\'' : importMeta.getGroupingSeparator().charAt(0);
        symbols.setDecimalSeparator(decimalSeperator);
        symbols.setGroupingSeparator(thousandSeperator);
        df.setDecimalFormatSymbols(symbols);
        // Converting through BigDecimal lets any value that TypeCastUtility can convert to a
        // number be formatted.
        BigDecimal valueBigDecimal = TypeCastUtility.castValue(value, BigDecimal.class);
        double doubleValue = valueBigDecimal.doubleValue();
        valueAsString = df.format(doubleValue);
        break;
      }
      case 103283: // long
        // A long is written in plain string form, so 42 becomes "42".
        valueAsString = TypeCastUtility.castValue(value, String.class).toString();
        break;
      case 103284: // long array
        // Only the first uid's unwrapped value is written; an empty array leaves the string null.
        Uid[] uids = TypeCastUtility.castValue(value, Uid[].class);
        if(uids.length > 0){
          valueAsString = String.valueOf(uids[0].unwrap());
        }
        break;
      case 103286: { // domain key
        IDomainKey domainKey = TypeCastUtility.castValue(value, IDomainKey.class);
        // The key is exported as a string that DomainUtility.importKey turns back into a key on
        // load.
        valueAsString = DomainUtility.exportKey(domainKey);
        break;
      }
      case 103288: // string
        // String and large string values are stored as they are, and load returns them unchanged.
        valueAsString = TypeCastUtility.castValue(value, String.class);
        break;
      case 103289: // large string
        valueAsString = TypeCastUtility.castValue(value, String.class);
        break;
    }

    return valueAsString;
  }

}
