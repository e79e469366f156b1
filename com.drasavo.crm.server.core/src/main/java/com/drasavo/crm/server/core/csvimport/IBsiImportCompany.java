/*
 * Maps one staged company row from a CSV import onto BSI_IMPORT_COMPANY. It is keyed by an
 * ImportDataKey that no generator fills, so the key must be set before the row is saved. Each row
 * belongs to an import run through the required IMPORT_META_NR column, which is indexed and backs
 * the joinImportMeta many-to-one that CsvImportServerDomain uses for partitioning and row-level
 * checks. Further many-to-one joins lead to a city and an existing company without reverse joins,
 * and joinImportPersons collects person rows whose COMPANY_IMPORT_DATA_NR equals this row's key.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiCity;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import org.hibernate.annotations.Type;

/**
 * Indexing IMPORT_META_NR serves the joinImportMeta join, which every partition and row-level
 * filter on this table goes through.
 */
@Table(name = "BSI_IMPORT_COMPANY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_IMPORT_COMPANYX1", columnNames = {
        "IMPORT_META_NR"
    })
})
@MetaJoins( //
    manyToOne = {
        @MetaManyToOne(property = "joinCity", fromColumn = "CITY_NR", toEntity = IBsiCity.class, toColumn = "CITY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinExistingCompany", fromColumn = "EXISTING_COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", requiresReverseJoin = false),
        @MetaManyToOne(property = "joinImportMeta", fromColumn = "IMPORT_META_NR", toEntity = IBsiImportMeta.class, toColumn = "IMPORT_META_NR")
    },
    oneToMany = {
        @MetaOneToMany(property = "joinImportPersons", fromColumn = "IMPORT_DATA_NR", toEntity = IBsiImportPerson.class, toColumn = "COMPANY_IMPORT_DATA_NR")
    }
    )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportCompany extends IPersistenceEntity<ImportDataKey> {

  // Has no @GeneratedValue, unlike the global filter key; this value is also what
  // joinImportPersons matches against COMPANY_IMPORT_DATA_NR.
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  ImportDataKey getKey();

  /*
   * setter
   */
  void setKey(ImportDataKey key);

  // Version number kept in the required VERSION_ID column.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * join to IBsiImportMeta
   */
  @Column(name = "IMPORT_META_NR", nullable = false)
  ImportMetaKey getImportMetaKey();

  /**
   * setter
   */
  void setImportMetaKey(ImportMetaKey key);

  // Name and number columns are capped at 60 characters by their column length.
  @Column(name = "COMPANY_NO", length = 60)
  String getCompanyNo();

  /*
   * setter
   */
  void setCompanyNo(String companyNo);

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  /*
   * setter
   */
  void setDisplayName(String displayName);

  @Column(name = "NAME1", length = 60)
  String getName1();

  /*
   * setter
   */
  void setName1(String name1);

  @Column(name = "NAME2", length = 60)
  String getName2();

  /*
   * setter
   */
  void setName2(String name2);

  @Column(name = "NAME3", length = 60)
  String getName3();

  /*
   * setter
   */
  void setName3(String name3);

  // Required column read through its own named Hibernate Uid type; the language, type and
  // segmentation columns below follow the same pattern, each with its own type name.
  @Type(type = "Uid_71070")
  @Column(name = "RATING_UID", nullable = false)
  Uid getRatingUid();

  /*
   * setter
   */
  void setRatingUid(Uid ratingUid);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  /*
   * setter
   */
  void setLanguageUid(Uid languageUid);

  // Free text of up to 500 characters.
  @Column(name = "TEXT", length = 500)
  String getText();

  /*
   * setter
   */
  void setText(String text);

  /**
   * join to IBsiCompany
   */
  @Column(name = "EXISTING_COMPANY_NR", nullable = false)
  CompanyKey getExistingCompanyKey();

  /*
   * setter
   */
  void setExistingCompanyKey(CompanyKey existingCompanyKey);

  @Type(type = "Uid_111864")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  /*
   * setter
   */
  void setTypeUid(Uid typeUid);

  @Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID", nullable = false)
  Uid getSegmentationUid();

  /*
   * setter
   */
  void setSegmentationUid(Uid segmentationUid);

  // Precision 1 with scale 0 stores the flag as a single-digit numeric column, and the column may
  // not be null.
  @Column(name = "IS_PROCESSED", nullable = false, precision = 1, scale = 0)
  boolean isProcessed();

  /*
   * setter
   */
  void setProcessed(boolean processed);

  // Web address and additional name allow up to 250 characters, more than the 60 used for most
  // other text columns.
  @Column(name = "WWW", length = 250)
  String getWww();

  /*
   * setter
   */
  void setWww(String www);

  @Column(name = "ADD_NAME", length = 250)
  String getAddName();

  /*
   * setter
   */
  void setAddName(String addName);

  // Postal address parts of up to 60 characters each; the city itself is referenced through
  // CITY_NR and joinCity.
  @Column(name = "PO_BOX", length = 60)
  String getPoBox();

  /*
   * setter
   */
  void setPoBox(String poBox);

  @Column(name = "STREET", length = 60)
  String getStreet();

  /*
   * setter
   */
  void setStreet(String street);

  /**
   * join to IBsiCity
   */
  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  /*
   * setter
   */
  void setCityKey(CityKey cityKey);

  // E-mail addresses may be up to 250 characters; the fax and phone numbers below are limited to
  // 60.
  @Column(name = "EMAIL_ADDRESS", length = 250)
  String getEmailAddress();

  /*
   * setter
   */
  void setEmailAddress(String emailAddress);

  @Column(name = "FAX_NO", length = 60)
  String getFaxNo();

  /*
   * setter
   */
  void setFaxNo(String faxNo);

  @Column(name = "PHONE_NO", length = 60)
  String getPhoneNo();

  /*
   * setter
   */
  void setPhoneNo(String phoneNo);

  // ADD_INFO0 through ADD_INFO14 are fifteen free-form columns of up to 500 characters each, with
  // a getter and setter pair for each.
  @Column(name = "ADD_INFO0", length = 500)
  String getAddInfo0();

  /*
   * setter
   */
  void setAddInfo0(String addInfo0);

  @Column(name = "ADD_INFO1", length = 500)
  String getAddInfo1();

  /*
   * setter
   */
  void setAddInfo1(String addInfo1);

  @Column(name = "ADD_INFO2", length = 500)
  String getAddInfo2();

  /*
   * setter
   */
  void setAddInfo2(String addInfo2);

  @Column(name = "ADD_INFO3", length = 500)
  String getAddInfo3();

  /*
   * setter
   */
  void setAddInfo3(String addInfo3);

  @Column(name = "ADD_INFO4", length = 500)
  String getAddInfo4();

  /*
   * setter
   */
  void setAddInfo4(String addInfo4);

  @Column(name = "ADD_INFO5", length = 500)
  String getAddInfo5();

  /*
   * setter
   */
  void setAddInfo5(String addInfo5);

  @Column(name = "ADD_INFO6", length = 500)
  String getAddInfo6();

  /*
   * setter
   */
  void setAddInfo6(String addInfo6);

  @Column(name = "ADD_INFO7", length = 500)
  String getAddInfo7();

  /*
   * setter
   */
  void setAddInfo7(String addInfo7);

  @Column(name = "ADD_INFO8", length = 500)
  String getAddInfo8();

  /*
   * setter
   */
  void setAddInfo8(String addInfo8);

  @Column(name = "ADD_INFO9", length = 500)
  String getAddInfo9();

  /*
   * setter
   */
  void setAddInfo9(String addInfo9);

  @Column(name = "ADD_INFO10", length = 500)
  String getAddInfo10();

  /*
   * setter
   */
  void setAddInfo10(String addInfo10);

  @Column(name = "ADD_INFO11", length = 500)
  String getAddInfo11();

  /*
   * setter
   */
  void setAddInfo11(String addInfo11);

  @Column(name = "ADD_INFO12", length = 500)
  String getAddInfo12();

  /*
   * setter
   */
  void setAddInfo12(String addInfo12);

  @Column(name = "ADD_INFO13", length = 500)
  String getAddInfo13();

  /*
   * setter
   */
  void setAddInfo13(String addInfo13);

  // Last of the free-form columns; a sixteenth would need a new column, index-free like the
  // others, together with a matching getter and setter.
  @Column(name = "ADD_INFO14", length = 500)
  String getAddInfo14();

  /*
   * setter
   */
  void setAddInfo14(String addInfo14);

}
