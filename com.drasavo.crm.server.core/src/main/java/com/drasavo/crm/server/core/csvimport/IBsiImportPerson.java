/*
 * Maps one imported person row of table BSI_IMPORT_PERSON as a JPA entity interface, holding the
 * person values taken from one import line. Each row points to its import configuration through
 * IMPORT_META_NR, to an imported company row through COMPANY_IMPORT_DATA_NR, to a matched existing
 * person and to a city, all declared as Scout many-to-one joins. Column names, lengths,
 * nullability and Uid types sit on the getters only.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiCity;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

/**
 * Index BSI_IMPORT_PERSONX1 covers IMPORT_META_NR, the column that links each row to its
 * configuration. The join to IBsiImportCompany matches COMPANY_IMPORT_DATA_NR against that table's
 * IMPORT_DATA_NR, so company and person rows share the ImportDataKey type. The city and
 * existing-person joins ask for no reverse join, no one-to-many joins are declared, and rows of
 * this type carry DTYPE 0.
 */
@Table(name = "BSI_IMPORT_PERSON")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_IMPORT_PERSONX1", columnNames = { "IMPORT_META_NR" }) })
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "CITY_NR", toColumn = "CITY_NR", toEntity = IBsiCity.class, requiresReverseJoin = false, property = "joinCity"),
        @MetaManyToOne(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiImportMeta.class, property = "joinImportMeta"),
        @MetaManyToOne(fromColumn = "COMPANY_IMPORT_DATA_NR", toColumn = "IMPORT_DATA_NR", toEntity = IBsiImportCompany.class, property = "joinCompanyImportData"),
        @MetaManyToOne(fromColumn = "EXISTING_PERSON_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, requiresReverseJoin = false, property = "joinExistingPerson")
    },
    oneToMany = {
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportPerson extends IPersistenceEntity<ImportDataKey> {
  // Unlike the import configuration, the key has no @GeneratedValue, so under JPA rules the caller
  // must set it with setKey before the row is persisted.
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  ImportDataKey getKey();

  void setKey(ImportDataKey id);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // COMPANY_IMPORT_DATA_NR is NOT NULL and holds the key of a company import row rather than
  // another person row, even though both use ImportDataKey.
  @Column(name = "COMPANY_IMPORT_DATA_NR", nullable = false)
  ImportDataKey getCompanyImportDataKey();

  void setCompanyImportDataKey(ImportDataKey companyImportDataNr);

  // IMPORT_META_NR is NOT NULL and is the column matched by the joinImportPersons one-to-many
  // declared on the import configuration.
  @Column(name = "IMPORT_META_NR", nullable = false)
  ImportMetaKey getImportMetaKey();

  void setImportMetaKey(ImportMetaKey importMetaNr);

  @Column(name = "PERSON_NO", length = 60)
  String getPersonNo();

  void setPersonNo(String personNo);

  @Column(name = "LAST_NAME", length = 60)
  String getLastName();

  void setLastName(String lastName);

  @Column(name = "FIRST_NAME", length = 60)
  String getFirstName();

  void setFirstName(String firstName);

  // Every Uid column in this entity is declared NOT NULL.
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid language);

  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  Uid getSalutationUid();

  void setSalutationUid(Uid salutationKey);

  @Column(name = "ORGANISATION", length = 60)
  String getOrganisation();

  void setOrganisation(String organisation);

  @Column(name = "POSITION", length = 60)
  String getPosition();

  void setPosition(String position);

  @Column(name = "TITLE", length = 60)
  String getTitle();

  void setTitle(String title);

  // EVT_BIRTH is mapped as DATE, so only the day is kept and any time of day is dropped.
  @Column(name = "EVT_BIRTH")
  @Temporal(value = TemporalType.DATE)
  Date getEvtBirth();

  void setEvtBirth(Date birthdate);

  // TEXT allows 500 characters, more than the 60 declared for most string columns here.
  @Column(name = "TEXT", length = 500)
  String getText();

  void setText(String text);

  // EXISTING_PERSON_NR is NOT NULL and is read by the joinExistingPerson join against PERSON_NR.
  @Column(name = "EXISTING_PERSON_NR", nullable = false)
  PersonKey getExistingPersonKey();

  void setExistingPersonKey(PersonKey existingPersonNr);

  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID", nullable = false)
  Uid getFunctionTypeUid();

  void setFunctionTypeUid(Uid functionTypeKey);

  @Type(type = "Uid_71189")
  @Column(name = "FUNCTION_LEVEL_UID", nullable = false)
  Uid getFunctionLevelUid();

  void setFunctionLevelUid(Uid functionLevelKey);

  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false)
  Uid getInterestUid();

  void setInterestUid(Uid interestKey);

  // ADD_NAME and EMAIL_ADDRESS allow 250 characters, while PO box, street and the phone and fax
  // numbers are declared with 60.
  @Column(name = "ADD_NAME", length = 250)
  String getAddName();

  void setAddName(String addName);

  @Column(name = "PO_BOX", length = 60)
  String getPoBox();

  void setPoBox(String poBox);

  @Column(name = "STREET", length = 60)
  String getStreet();

  void setStreet(String street);

  // CITY_NR is NOT NULL and is joined to the city table's CITY_NR.
  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  void setCityKey(CityKey cityNr);

  @Column(name = "EMAIL_ADDRESS", length = 250)
  String getEmailAddress();

  void setEmailAddress(String emailAddress);

  @Column(name = "FAX_NO", length = 60)
  String getFaxNo();

  void setFaxNo(String faxNo);

  @Column(name = "MOBILE_PHONE_NO", length = 60)
  String getMobilePhoneNo();

  void setMobilePhoneNo(String mobilePhoneNo);

  @Column(name = "PHONE_NO", length = 60)
  String getPhoneNo();

  void setPhoneNo(String phoneNo);

  // ADD_INFO0 through ADD_INFO14 are fifteen free-text columns of 500 characters each, with no
  // typed meaning in the mapping.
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
}
