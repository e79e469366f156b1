/*
 * Maps one row of the BSI_IMPORT_DATA table as a persistence entity interface. Each row holds one
 * imported line, with its company, address, contact and person fields kept as strings of up to 500
 * characters, plus the import meta record it belongs to and its line id. The MetaJoins block
 * declares navigation from a row to its import meta, to an existing company and person, and to a
 * master company import row, and from a row to the IBsiImportDataExisting rows that carry its
 * IMPORT_DATA_NR. Rows share the table through single-table inheritance on the integer DTYPE
 * column, where this type writes 0, and the BSI_IMPORT_DATAX1 index on IMPORT_META_NR serves
 * queries that select the rows of one import.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Entity BsiImportData
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Table(name = "BSI_IMPORT_DATA")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(property = "joinExistingCompany", fromColumn = "EXISTING_COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinExistingPerson", fromColumn = "EXISTING_PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinImportMeta", fromColumn = "IMPORT_META_NR", toEntity = IBsiImportMeta.class, toColumn = "IMPORT_META_NR"),
        @MetaManyToOne(property = "joinMasterCompanyImportData", fromColumn = "MASTER_COMPAN_IMPORT_DATA_NR", toEntity = IBsiImportCompany.class, toColumn = "IMPORT_DATA_NR", requiresReverseJoin = false)
    },
    oneToMany = {
        @MetaOneToMany(property = "joinImportDataExistings", fromColumn = "IMPORT_DATA_NR", toEntity = IBsiImportDataExisting.class, toColumn = "IMPORT_DATA_NR")
    })
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_IMPORT_DATAX1", columnNames = { "IMPORT_META_NR"})
})
public interface IBsiImportData extends IPersistenceEntity<ImportDataKey> {
  // The key is produced by the persistence provider when a row is inserted. It comes from the
  // BSI_SEQ sequence through the generator named DomainKeySequence, whose class is given by its
  // fully qualified name and which receives the initial_value and increment_size parameters. The
  // GeneratedValue annotation refers to that generator by name, so renaming one side without the
  // other breaks key generation.
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
                    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
                    parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
                                  @Parameter(name = "initial_value", value = "1000000000"),
                                  @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(generator = "DomainKeySequence", strategy = GenerationType.SEQUENCE)
  ImportDataKey getKey();

  void setKey(ImportDataKey key);

  void setVersionId(long id);

  // Declared as a primitive long, so the getter cannot return null and the non-null VERSION_ID
  // column always receives a number.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Company classification values such as segmentation and type are String columns of length 500,
  // not typed keys like the ones further down, so they hold whatever text is set on them.
  @Column(name = "COMPANY_SEGMENTATION_REF", length = 500)
  String getCompanySegmentationRef();

  void setCompanySegmentationRef(String companySegmentationRef);

  @Column(name = "COMPANY_TYPE_REF", length = 500)
  String getCompanyTypeRef();

  void setCompanyTypeRef(String companyTypeRef);

  @Column(name = "COMPANY_NOTES", length = 500)
  String getCompanyNotes();

  void setCompanyNotes(String companyNotes);

  @Column(name = "ADD_NAME", length = 500)
  String getAddName();

  void setAddName(String addName);

  // Address and contact fields (city, country, mail, phone numbers, post box, state, street, zip
  // code, web) all use the same String mapping of length 500, so a longer value does not fit its
  // column.
  @Column(name = "CITY", length = 500)
  String getCity();

  void setCity(String city);

  @Column(name = "COUNTRY_REF", length = 500)
  String getCountryRef();

  void setCountryRef(String countryRef);

  @Column(name = "EMAIL_ADDRESS", length = 500)
  String getEmailAddress();

  void setEmailAddress(String emailAddress);

  @Column(name = "FAX_NO", length = 500)
  String getFaxNo();

  void setFaxNo(String faxNo);

  @Column(name = "MOBILE_PHONE_NO", length = 500)
  String getMobilePhoneNo();

  void setMobilePhoneNo(String mobilePhoneNo);

  @Column(name = "PHONE_NO", length = 500)
  String getPhoneNo();

  void setPhoneNo(String phoneNo);

  @Column(name = "PO_BOX", length = 500)
  String getPoBox();

  void setPoBox(String poBox);

  @Column(name = "STATE", length = 500)
  String getState();

  void setState(String state);

  @Column(name = "STREET", length = 500)
  String getStreet();

  void setStreet(String street);

  @Column(name = "ZIP_CODE", length = 500)
  String getZipCode();

  void setZipCode(String zipCode);

  @Column(name = "WWW", length = 500)
  String getWww();

  void setWww(String www);

  // ADD_INFO0 through ADD_INFO14 give fifteen generic String columns of length 500 whose meaning
  // this mapping does not fix. Adding another one needs both a getter and setter pair here and a
  // matching column in the table.
  @Column(name = "ADD_INFO0", length = 500)
  String getAddInfo0();

  void setAddInfo0(String addInfo0);

  @Column(name = "ADD_INFO1", length = 500)
  String getAddInfo1();

  void setAddInfo1(String addInfo1);

  @Column(name = "ADD_INFO2", length = 500)
  String getAddInfo2();

  void setAddInfo2(String addInfo2);

  @Column(name = "ADD_INFO3", length = 500)
  String getAddInfo3();

  void setAddInfo3(String addInfo3);

  @Column(name = "ADD_INFO4", length = 500)
  String getAddInfo4();

  void setAddInfo4(String addInfo4);

  @Column(name = "ADD_INFO5", length = 500)
  String getAddInfo5();

  void setAddInfo5(String addInfo5);

  @Column(name = "ADD_INFO6", length = 500)
  String getAddInfo6();

  void setAddInfo6(String addInfo6);

  @Column(name = "ADD_INFO7", length = 500)
  String getAddInfo7();

  void setAddInfo7(String addInfo7);

  @Column(name = "ADD_INFO8", length = 500)
  String getAddInfo8();

  void setAddInfo8(String addInfo8);

  @Column(name = "ADD_INFO9", length = 500)
  String getAddInfo9();

  void setAddInfo9(String addInfo9);

  @Column(name = "ADD_INFO10", length = 500)
  String getAddInfo10();

  void setAddInfo10(String addInfo10);

  @Column(name = "ADD_INFO11", length = 500)
  String getAddInfo11();

  void setAddInfo11(String addInfo11);

  @Column(name = "ADD_INFO12", length = 500)
  String getAddInfo12();

  void setAddInfo12(String addInfo12);

  @Column(name = "ADD_INFO13", length = 500)
  String getAddInfo13();

  void setAddInfo13(String addInfo13);

  @Column(name = "ADD_INFO14", length = 500)
  String getAddInfo14();

  void setAddInfo14(String addInfo14);

  // Every row must name its import meta record. IMPORT_META_NR is non-null, it is the source
  // column of the joinImportMeta join, and the BSI_IMPORT_DATAX1 index is built on it.
  @Column(name = "IMPORT_META_NR", nullable = false)
  ImportMetaKey getImportMetaKey();

  void setImportMetaKey(ImportMetaKey importMetaKey);

  // As a primitive long, the line id always yields a number for the non-null LINE_ID column.
  @Column(name = "LINE_ID", nullable = false)
  long getLineId();

  void setLineId(long lineId);

  // Holds an ImportDataKey, the same key type as this entity's own id. It is the source column of
  // joinMasterCompanyImportData, which targets IBsiImportCompany by IMPORT_DATA_NR, so one import
  // row can point at another row in the import data table.
  @Column(name = "MASTER_COMPAN_IMPORT_DATA_NR", nullable = false)
  ImportDataKey getMasterCompanyImportDataKey();

  void setMasterCompanyImportDataKey(ImportDataKey masterCompanyImportDataKey);

  // EXISTING_COMPANY_NR and EXISTING_PERSON_NR carry typed CompanyKey and PersonKey values. They
  // feed the joinExistingCompany and joinExistingPerson joins to IBsiCompany.COMPANY_NR and
  // IBsiPerson.PERSON_NR, and both columns are declared non-null.
  @Column(name = "EXISTING_COMPANY_NR", nullable = false)
  CompanyKey getExistingCompanyKey();

  void setExistingCompanyKey(CompanyKey existingCompanyKey);

  @Column(name = "EXISTING_PERSON_NR", nullable = false)
  PersonKey getExistingPersonKey();

  void setExistingPersonKey(PersonKey existingPersonKey);

  // Person fields follow as String columns of length 500 each. They are separate from the typed
  // EXISTING_PERSON_NR key above.
  @Column(name = "PERSON_NO", length = 500)
  String getPersonNo();

  void setPersonNo(String personNo);

  @Column(name = "LAST_NAME", length = 500)
  String getLastName();

  void setLastName(String lastName);

  @Column(name = "FIRST_NAME", length = 500)
  String getFirstName();

  void setFirstName(String firstName);

  @Column(name = "LANGUAGE_REF", length = 500)
  String getLanguageRef();

  void setLanguageRef(String languageRef);

  @Column(name = "SALUTATION_REF", length = 500)
  String getSalutationRef();

  void setSalutationRef(String salutationRef);

  @Column(name = "FUNCTION_TYPE_REF", length = 500)
  String getFunctionTypeRef();

  void setFunctionTypeRef(String functionTypeRef);

  @Column(name = "FUNCTION_LEVEL_REF", length = 500)
  String getFunctionLevelRef();

  void setFunctionLevelRef(String functionLevelRef);

  @Column(name = "INTEREST_REF", length = 500)
  String getInterestRef();

  void setInterestRef(String interestRef);

  @Column(name = "ORGANISATION", length = 500)
  String getOrganisation();

  void setOrganisation(String organisation);

  @Column(name = "POSITION", length = 500)
  String getPosition();

  void setPosition(String position);

  @Column(name = "TITLE", length = 500)
  String getTitle();

  void setTitle(String title);

  // EVT_BIRTH is a String column, not a date type, so the value is persisted as text in whatever
  // form the caller sets.
  @Column(name = "EVT_BIRTH", length = 500)
  String getEvtBirth();

  void setEvtBirth(String evtBirth);

  @Column(name = "TEXT", length = 500)
  String getText();

  void setText(String text);

  // Company identity fields, including three name parts and a display name, complete the row as
  // further String columns of length 500.
  @Column(name = "COMPANY_NO", length = 500)
  String getCompanyNo();

  void setCompanyNo(String companyNo);

  @Column(name = "COMPANY_NAME1", length = 500)
  String getCompanyName1();

  void setCompanyName1(String companyName1);

  @Column(name = "COMPANY_NAME2", length = 500)
  String getCompanyName2();

  void setCompanyName2(String companyName2);

  @Column(name = "COMPANY_NAME3", length = 500)
  String getCompanyName3();

  void setCompanyName3(String companyName3);

  @Column(name = "COMPANY_DISPLAY_NAME", length = 500)
  String getCompanyDisplayName();

  void setCompanyDisplayName(String companyDisplayName);

  @Column(name = "COMPANY_RATING_REF", length = 500)
  String getCompanyRatingRef();

  void setCompanyRatingRef(String companyRatingRef);

  @Column(name = "COMPANY_LANGUAGE_REF", length = 500)
  String getCompanyLanguageRef();

  void setCompanyLanguageRef(String companyLanguageRef);
}
