/*
 * Maps one imported record to a row of BSI_IMPORT_DATA. Most columns are free-text person and
 * company attributes. Typed keys tie the row to an import meta record, to an existing company and
 * person, and to a master company row in the same table. Every value lives in the property store
 * of AbstractPersistenceEntityWithSingleKey, reached through getPropertyImpl and setPropertyImpl
 * under a string name. Each related object can be reached two ways: through a @Transient getter
 * that loads it with JPA.get from the stored key, or through a private, read-only association
 * mapping whose accessors hold no state.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;

/**
 * Single-table inheritance: this class and any subclasses share BSI_IMPORT_DATA, and the integer
 * DTYPE column tells them apart, with rows of this base type written as 0. The BSI_IMPORT_DATAX1
 * index covers IMPORT_META_NR, the column used to tie rows to their import meta record.
 */
@Entity
@DiscriminatorValue("0")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Table(name = "BSI_IMPORT_DATA")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_IMPORT_DATAX1", columnNames = "IMPORT_META_NR")
})
public class BsiImportData extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportData {

  // Changing this value makes instances serialized under the old value fail to deserialize.
  private static final long serialVersionUID = 1L;

  // The key comes from database sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 and stepping by 1, so Hibernate assigns it when the entity is persisted. Because
  // @Id sits on a getter, Hibernate uses property access for the whole class, so every other
  // mapping must also be on getters.
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
      @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public ImportDataKey getKey() {
    // The property store returns an untyped object, and this line casts it. A getter and its
    // setter must pass the identical name string; with a mismatch each side would use a different
    // entry, and the getter would return null. This rule holds for every accessor pair in the
    // class.
    return (ImportDataKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl("key", key);
  }

  // Every free-text column below has this shape: a nullable string with a schema length of 500.
  // Values pass through unchanged, with no trimming, parsing or length check in this class.
  @Column(name = "ADD_INFO0", length = 500)
  @Override
  public String getAddInfo0() {
    return (String) getPropertyImpl("addInfo0");
  }

  @Override
  public void setAddInfo0(String addInfo0) {
    setPropertyImpl("addInfo0", addInfo0);
  }

  @Column(name = "ADD_INFO10", length = 500)
  @Override
  public String getAddInfo10() {
    return (String) getPropertyImpl("addInfo10");
  }

  @Override
  public void setAddInfo10(String addInfo10) {
    setPropertyImpl("addInfo10", addInfo10);
  }

  @Column(name = "ADD_INFO11", length = 500)
  @Override
  public String getAddInfo11() {
    return (String) getPropertyImpl("addInfo11");
  }

  @Override
  public void setAddInfo11(String addInfo11) {
    setPropertyImpl("addInfo11", addInfo11);
  }

  @Column(name = "ADD_INFO12", length = 500)
  @Override
  public String getAddInfo12() {
    return (String) getPropertyImpl("addInfo12");
  }

  @Override
  public void setAddInfo12(String addInfo12) {
    setPropertyImpl("addInfo12", addInfo12);
  }

  @Column(name = "ADD_INFO13", length = 500)
  @Override
  public String getAddInfo13() {
    return (String) getPropertyImpl("addInfo13");
  }

  @Override
  public void setAddInfo13(String addInfo13) {
    setPropertyImpl("addInfo13", addInfo13);
  }

  @Column(name = "ADD_INFO14", length = 500)
  @Override
  public String getAddInfo14() {
    return (String) getPropertyImpl("addInfo14");
  }

  @Override
  public void setAddInfo14(String addInfo14) {
    setPropertyImpl("addInfo14", addInfo14);
  }

  @Column(name = "ADD_INFO1", length = 500)
  @Override
  public String getAddInfo1() {
    return (String) getPropertyImpl("addInfo1");
  }

  @Override
  public void setAddInfo1(String addInfo1) {
    setPropertyImpl("addInfo1", addInfo1);
  }

  @Column(name = "ADD_INFO2", length = 500)
  @Override
  public String getAddInfo2() {
    return (String) getPropertyImpl("addInfo2");
  }

  @Override
  public void setAddInfo2(String addInfo2) {
    setPropertyImpl("addInfo2", addInfo2);
  }

  @Column(name = "ADD_INFO3", length = 500)
  @Override
  public String getAddInfo3() {
    return (String) getPropertyImpl("addInfo3");
  }

  @Override
  public void setAddInfo3(String addInfo3) {
    setPropertyImpl("addInfo3", addInfo3);
  }

  @Column(name = "ADD_INFO4", length = 500)
  @Override
  public String getAddInfo4() {
    return (String) getPropertyImpl("addInfo4");
  }

  @Override
  public void setAddInfo4(String addInfo4) {
    setPropertyImpl("addInfo4", addInfo4);
  }

  @Column(name = "ADD_INFO5", length = 500)
  @Override
  public String getAddInfo5() {
    return (String) getPropertyImpl("addInfo5");
  }

  @Override
  public void setAddInfo5(String addInfo5) {
    setPropertyImpl("addInfo5", addInfo5);
  }

  @Column(name = "ADD_INFO6", length = 500)
  @Override
  public String getAddInfo6() {
    return (String) getPropertyImpl("addInfo6");
  }

  @Override
  public void setAddInfo6(String addInfo6) {
    setPropertyImpl("addInfo6", addInfo6);
  }

  @Column(name = "ADD_INFO7", length = 500)
  @Override
  public String getAddInfo7() {
    return (String) getPropertyImpl("addInfo7");
  }

  @Override
  public void setAddInfo7(String addInfo7) {
    setPropertyImpl("addInfo7", addInfo7);
  }

  @Column(name = "ADD_INFO8", length = 500)
  @Override
  public String getAddInfo8() {
    return (String) getPropertyImpl("addInfo8");
  }

  @Override
  public void setAddInfo8(String addInfo8) {
    setPropertyImpl("addInfo8", addInfo8);
  }

  @Column(name = "ADD_INFO9", length = 500)
  @Override
  public String getAddInfo9() {
    return (String) getPropertyImpl("addInfo9");
  }

  @Override
  public void setAddInfo9(String addInfo9) {
    setPropertyImpl("addInfo9", addInfo9);
  }

  @Column(name = "ADD_NAME", length = 500)
  @Override
  public String getAddName() {
    return (String) getPropertyImpl("addName");
  }

  @Override
  public void setAddName(String addName) {
    setPropertyImpl("addName", addName);
  }

  @Column(name = "CITY", length = 500)
  @Override
  public String getCity() {
    return (String) getPropertyImpl("city");
  }

  @Override
  public void setCity(String city) {
    setPropertyImpl("city", city);
  }

  @Column(name = "COMPANY_DISPLAY_NAME", length = 500)
  @Override
  public String getCompanyDisplayName() {
    return (String) getPropertyImpl("companyDisplayName");
  }

  @Override
  public void setCompanyDisplayName(String companyDisplayName) {
    setPropertyImpl("companyDisplayName", companyDisplayName);
  }

  @Column(name = "COMPANY_LANGUAGE_REF", length = 500)
  @Override
  public String getCompanyLanguageRef() {
    return (String) getPropertyImpl("companyLanguageRef");
  }

  @Override
  public void setCompanyLanguageRef(String companyLanguageRef) {
    setPropertyImpl("companyLanguageRef", companyLanguageRef);
  }

  @Column(name = "COMPANY_NAME1", length = 500)
  @Override
  public String getCompanyName1() {
    return (String) getPropertyImpl("companyName1");
  }

  @Override
  public void setCompanyName1(String companyName1) {
    setPropertyImpl("companyName1", companyName1);
  }

  @Column(name = "COMPANY_NAME2", length = 500)
  @Override
  public String getCompanyName2() {
    return (String) getPropertyImpl("companyName2");
  }

  @Override
  public void setCompanyName2(String companyName2) {
    setPropertyImpl("companyName2", companyName2);
  }

  @Column(name = "COMPANY_NAME3", length = 500)
  @Override
  public String getCompanyName3() {
    return (String) getPropertyImpl("companyName3");
  }

  @Override
  public void setCompanyName3(String companyName3) {
    setPropertyImpl("companyName3", companyName3);
  }

  @Column(name = "COMPANY_NO", length = 500)
  @Override
  public String getCompanyNo() {
    return (String) getPropertyImpl("companyNo");
  }

  @Override
  public void setCompanyNo(String companyNo) {
    setPropertyImpl("companyNo", companyNo);
  }

  @Column(name = "COMPANY_NOTES", length = 500)
  @Override
  public String getCompanyNotes() {
    return (String) getPropertyImpl("companyNotes");
  }

  @Override
  public void setCompanyNotes(String companyNotes) {
    setPropertyImpl("companyNotes", companyNotes);
  }

  @Column(name = "COMPANY_RATING_REF", length = 500)
  @Override
  public String getCompanyRatingRef() {
    return (String) getPropertyImpl("companyRatingRef");
  }

  @Override
  public void setCompanyRatingRef(String companyRatingRef) {
    setPropertyImpl("companyRatingRef", companyRatingRef);
  }

  @Column(name = "COMPANY_SEGMENTATION_REF", length = 500)
  @Override
  public String getCompanySegmentationRef() {
    return (String) getPropertyImpl("companySegmentationRef");
  }

  @Override
  public void setCompanySegmentationRef(String companySegmentationRef) {
    setPropertyImpl("companySegmentationRef", companySegmentationRef);
  }

  @Column(name = "COMPANY_TYPE_REF", length = 500)
  @Override
  public String getCompanyTypeRef() {
    return (String) getPropertyImpl("companyTypeRef");
  }

  @Override
  public void setCompanyTypeRef(String companyTypeRef) {
    setPropertyImpl("companyTypeRef", companyTypeRef);
  }

  @Column(name = "COUNTRY_REF", length = 500)
  @Override
  public String getCountryRef() {
    return (String) getPropertyImpl("countryRef");
  }

  @Override
  public void setCountryRef(String countryRef) {
    setPropertyImpl("countryRef", countryRef);
  }

  @Column(name = "EMAIL_ADDRESS", length = 500)
  @Override
  public String getEmailAddress() {
    return (String) getPropertyImpl("emailAddress");
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    setPropertyImpl("emailAddress", emailAddress);
  }

  // Held as raw text like the other imported fields; no date parsing happens in this class.
  @Column(name = "EVT_BIRTH", length = 500)
  @Override
  public String getEvtBirth() {
    return (String) getPropertyImpl("evtBirth");
  }

  @Override
  public void setEvtBirth(String evtBirth) {
    setPropertyImpl("evtBirth", evtBirth);
  }

  // Raw foreign-key value behind getBsiExistingCompany. The private join mapping on
  // EXISTING_COMPANY_NR is read-only, so this property is the one that writes the column.
  @Column(name = "EXISTING_COMPANY_NR", nullable = false)
  @Override
  public CompanyKey getExistingCompanyKey() {
    return (CompanyKey) getPropertyImpl("existingCompanyKey");
  }

  @Override
  public void setExistingCompanyKey(CompanyKey existingCompanyKey) {
    setPropertyImpl("existingCompanyKey", existingCompanyKey);
  }

  // Raw foreign-key value behind getBsiExistingPerson. As with the company key, only this property
  // writes EXISTING_PERSON_NR; the join mapping on it is read-only.
  @Column(name = "EXISTING_PERSON_NR", nullable = false)
  @Override
  public PersonKey getExistingPersonKey() {
    return (PersonKey) getPropertyImpl("existingPersonKey");
  }

  @Override
  public void setExistingPersonKey(PersonKey existingPersonKey) {
    setPropertyImpl("existingPersonKey", existingPersonKey);
  }

  @Column(name = "FAX_NO", length = 500)
  @Override
  public String getFaxNo() {
    return (String) getPropertyImpl("faxNo");
  }

  @Override
  public void setFaxNo(String faxNo) {
    setPropertyImpl("faxNo", faxNo);
  }

  @Column(name = "FIRST_NAME", length = 500)
  @Override
  public String getFirstName() {
    return (String) getPropertyImpl("firstName");
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl("firstName", firstName);
  }

  @Column(name = "FUNCTION_LEVEL_REF", length = 500)
  @Override
  public String getFunctionLevelRef() {
    return (String) getPropertyImpl("functionLevelRef");
  }

  @Override
  public void setFunctionLevelRef(String functionLevelRef) {
    setPropertyImpl("functionLevelRef", functionLevelRef);
  }

  @Column(name = "FUNCTION_TYPE_REF", length = 500)
  @Override
  public String getFunctionTypeRef() {
    return (String) getPropertyImpl("functionTypeRef");
  }

  @Override
  public void setFunctionTypeRef(String functionTypeRef) {
    setPropertyImpl("functionTypeRef", functionTypeRef);
  }

  // Ties the row to its BsiImportMeta record. This is the indexed column, and only this property
  // writes it, because its join mapping is read-only.
  @Column(name = "IMPORT_META_NR", nullable = false)
  @Override
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl("importMetaKey");
  }

  @Override
  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl("importMetaKey", importMetaKey);
  }

  @Column(name = "INTEREST_REF", length = 500)
  @Override
  public String getInterestRef() {
    return (String) getPropertyImpl("interestRef");
  }

  @Override
  public void setInterestRef(String interestRef) {
    setPropertyImpl("interestRef", interestRef);
  }

  @Column(name = "LANGUAGE_REF", length = 500)
  @Override
  public String getLanguageRef() {
    return (String) getPropertyImpl("languageRef");
  }

  @Override
  public void setLanguageRef(String languageRef) {
    setPropertyImpl("languageRef", languageRef);
  }

  @Column(name = "LAST_NAME", length = 500)
  @Override
  public String getLastName() {
    return (String) getPropertyImpl("lastName");
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl("lastName", lastName);
  }

  @Column(name = "LINE_ID", nullable = false)
  @Override
  public long getLineId() {
    // The value is stored boxed, so before any setLineId call the entry can be null. Mapping null
    // to 0 avoids the NullPointerException that unboxing would throw. Example: a fresh entity
    // returns 0, and after setLineId(42) it returns 42.
    Long value = (Long) getPropertyImpl("lineId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setLineId(long lineId) {
    // The primitive is autoboxed to Long here, which the cast in getLineId depends on.
    setPropertyImpl("lineId", lineId);
  }

  // Holds the IMPORT_DATA_NR of another row in this same table, typed as ImportDataKey rather than
  // CompanyKey. It therefore points into the import data, not at a stored company.
  @Column(name = "MASTER_COMPAN_IMPORT_DATA_NR", nullable = false)
  @Override
  public ImportDataKey getMasterCompanyImportDataKey() {
    return (ImportDataKey) getPropertyImpl("masterCompanyImportDataKey");
  }

  @Override
  public void setMasterCompanyImportDataKey(ImportDataKey masterCompanyImportDataKey) {
    setPropertyImpl("masterCompanyImportDataKey", masterCompanyImportDataKey);
  }

  @Column(name = "MOBILE_PHONE_NO", length = 500)
  @Override
  public String getMobilePhoneNo() {
    return (String) getPropertyImpl("mobilePhoneNo");
  }

  @Override
  public void setMobilePhoneNo(String mobilePhoneNo) {
    setPropertyImpl("mobilePhoneNo", mobilePhoneNo);
  }

  @Column(name = "ORGANISATION", length = 500)
  @Override
  public String getOrganisation() {
    return (String) getPropertyImpl("organisation");
  }

  @Override
  public void setOrganisation(String organisation) {
    setPropertyImpl("organisation", organisation);
  }

  @Column(name = "PERSON_NO", length = 500)
  @Override
  public String getPersonNo() {
    return (String) getPropertyImpl("personNo");
  }

  @Override
  public void setPersonNo(String personNo) {
    setPropertyImpl("personNo", personNo);
  }

  @Column(name = "PHONE_NO", length = 500)
  @Override
  public String getPhoneNo() {
    return (String) getPropertyImpl("phoneNo");
  }

  @Override
  public void setPhoneNo(String phoneNo) {
    setPropertyImpl("phoneNo", phoneNo);
  }

  @Column(name = "PO_BOX", length = 500)
  @Override
  public String getPoBox() {
    return (String) getPropertyImpl("poBox");
  }

  @Override
  public void setPoBox(String poBox) {
    setPropertyImpl("poBox", poBox);
  }

  @Column(name = "POSITION", length = 500)
  @Override
  public String getPosition() {
    return (String) getPropertyImpl("position");
  }

  @Override
  public void setPosition(String position) {
    setPropertyImpl("position", position);
  }

  @Column(name = "SALUTATION_REF", length = 500)
  @Override
  public String getSalutationRef() {
    return (String) getPropertyImpl("salutationRef");
  }

  @Override
  public void setSalutationRef(String salutationRef) {
    setPropertyImpl("salutationRef", salutationRef);
  }

  @Column(name = "STATE", length = 500)
  @Override
  public String getState() {
    return (String) getPropertyImpl("state");
  }

  @Override
  public void setState(String state) {
    setPropertyImpl("state", state);
  }

  @Column(name = "STREET", length = 500)
  @Override
  public String getStreet() {
    return (String) getPropertyImpl("street");
  }

  @Override
  public void setStreet(String street) {
    setPropertyImpl("street", street);
  }

  @Column(name = "TEXT", length = 500)
  @Override
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Column(name = "TITLE", length = 500)
  @Override
  public String getTitle() {
    return (String) getPropertyImpl("title");
  }

  @Override
  public void setTitle(String title) {
    setPropertyImpl("title", title);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // Same null-to-0 handling as getLineId, so an unset entry and a stored 0 read back the same.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Column(name = "WWW", length = 500)
  @Override
  public String getWww() {
    return (String) getPropertyImpl("www");
  }

  @Override
  public void setWww(String www) {
    setPropertyImpl("www", www);
  }

  @Column(name = "ZIP_CODE", length = 500)
  @Override
  public String getZipCode() {
    return (String) getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }

  // Read-only one-to-many over the BsiImportDataExisting rows whose IMPORT_DATA_NR equals this
  // row's key, loaded lazily. With insertable and updatable false, Hibernate never writes the
  // column through this mapping.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_DATA_NR", referencedColumnName = "IMPORT_DATA_NR", insertable = false, updatable = false)
  private List<BsiImportDataExisting> getJoinImportDataExistings() {
    // Always returns null, and the matching setter discards its argument, so this association
    // keeps no Java-side state. The linked rows cannot be obtained through this accessor.
    return null;
  }

  private void setJoinImportDataExistings(List<BsiImportDataExisting> joinImportDataExistings) {
  }

  @Transient
  public BsiCompany getBsiExistingCompany() {
    // A null key short-circuits to null without touching the persistence layer. Otherwise the
    // company is looked up by key on every call, with no caching in this entity. @Transient keeps
    // Hibernate from treating this getter as a mapped property, which property access would
    // otherwise do.
    if (getExistingCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getExistingCompanyKey());
  }

  // Read-only many-to-one from EXISTING_COMPANY_NR to COMPANY_NR. Both flags are false so that
  // existingCompanyKey stays the single mapping that writes the column; Hibernate rejects two
  // writable mappings of one column.
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "EXISTING_COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinExistingCompany() {
    // Like every join accessor in this class, returns null and pairs with an empty setter.
    return null;
  }

  private void setJoinExistingCompany(BsiCompany joinExistingCompany) {
  }

  @Transient
  public BsiPerson getBsiExistingPerson() {
    // Same pattern as getBsiExistingCompany: null for a missing key, otherwise a fresh JPA.get
    // lookup of the person on each call.
    if (getExistingPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getExistingPersonKey());
  }

  // Read-only many-to-one from EXISTING_PERSON_NR to PERSON_NR; existingPersonKey remains the
  // writer of the column.
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "EXISTING_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinExistingPerson() {
    return null;
  }

  private void setJoinExistingPerson(BsiPerson joinExistingPerson) {
  }

  @Transient
  public BsiImportMeta getBsiImportMeta() {
    // Returns null when no meta key is set; otherwise the import meta record is loaded by key on
    // each call.
    if (getImportMetaKey() == null) {
      return null;
    }
    return JPA.get(BsiImportMeta.class, getImportMetaKey());
  }

  // Read-only many-to-one over IMPORT_META_NR into the same-named column of the meta table;
  // importMetaKey owns writes to it.
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private BsiImportMeta getJoinImportMeta() {
    return null;
  }

  private void setJoinImportMeta(BsiImportMeta joinImportMeta) {
  }

  @Transient
  public BsiImportCompany getBsiMasterCompanyImportData() {
    // Loads the master row as BsiImportCompany using an ImportDataKey. The referenced row must
    // therefore be one that JPA.get can resolve as that type; a null key returns null without a
    // lookup.
    if (getMasterCompanyImportDataKey() == null) {
      return null;
    }
    return JPA.get(BsiImportCompany.class, getMasterCompanyImportDataKey());
  }

  // Self-reference: MASTER_COMPAN_IMPORT_DATA_NR points back at IMPORT_DATA_NR of this table. Like
  // the other joins it is read-only, so masterCompanyImportDataKey alone writes the column.
  @ManyToOne()
  @ForeignKey(name = "none")
  @JoinColumn(name = "MASTER_COMPAN_IMPORT_DATA_NR", referencedColumnName = "IMPORT_DATA_NR", insertable = false, updatable = false)
  private BsiImportCompany getJoinMasterCompanyImportData() {
    return null;
  }

  private void setJoinMasterCompanyImportData(BsiImportCompany joinMasterCompanyImportData) {
  }

}
