/*
 * Maps one imported person row of BSI_IMPORT_PERSON as a JPA entity keyed by ImportDataKey, with
 * name, contact, address and code-value columns plus fifteen free-text extra fields. Each column
 * property is read and written through the inherited getPropertyImpl/setPropertyImpl, using the
 * matching name constant from BsiImportPerson_, so a getter and its setter must use the same
 * constant. The JPA annotations sit on the getters, which makes the mapping property-based. Four
 * key columns each pair a scalar key property, which owns the column value, with a private
 * read-only join mapping and a public transient getter that loads the related entity by that key.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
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
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * With SINGLE_TABLE inheritance, any subclass entities share this table, and the integer DTYPE
 * column tells the rows apart; rows of this class carry 0. The extra index on IMPORT_META_NR
 * supports lookups of all rows that share one import meta key.
 */
@Table(name = "BSI_IMPORT_PERSON")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_IMPORT_PERSONX1", columnNames = { "IMPORT_META_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportPerson extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportPerson {
  private static final long serialVersionUID = 1L;

  // Because @Id is on a getter, the persistence provider reads and writes every mapped property
  // through these accessors rather than through fields. The cast assumes that whatever was stored
  // under the key name is an ImportDataKey or null.
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  @Override
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportPerson_.key);
  }

  // Writes under the same name constant that getKey reads, so a value set here is what the
  // provider persists as IMPORT_DATA_NR.
  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl(BsiImportPerson_.key, key);
  }

  // The fifteen extra fields addInfo0 to addInfo14 all follow this same pattern with a
  // 500-character column. They appear in the order 0, 10 to 14, 1 to 9, which is the sort order of
  // their names, so a new field has no fixed place in the sequence.
  @Column(name = "ADD_INFO0", length = 500)
  @Override
  public String getAddInfo0() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo0);
  }

  @Override
  public void setAddInfo0(String addInfo0) {
    setPropertyImpl(BsiImportPerson_.addInfo0, addInfo0);
  }

  @Column(name = "ADD_INFO10", length = 500)
  @Override
  public String getAddInfo10() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo10);
  }

  @Override
  public void setAddInfo10(String addInfo10) {
    setPropertyImpl(BsiImportPerson_.addInfo10, addInfo10);
  }

  @Column(name = "ADD_INFO11", length = 500)
  @Override
  public String getAddInfo11() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo11);
  }

  @Override
  public void setAddInfo11(String addInfo11) {
    setPropertyImpl(BsiImportPerson_.addInfo11, addInfo11);
  }

  @Column(name = "ADD_INFO12", length = 500)
  @Override
  public String getAddInfo12() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo12);
  }

  @Override
  public void setAddInfo12(String addInfo12) {
    setPropertyImpl(BsiImportPerson_.addInfo12, addInfo12);
  }

  @Column(name = "ADD_INFO13", length = 500)
  @Override
  public String getAddInfo13() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo13);
  }

  @Override
  public void setAddInfo13(String addInfo13) {
    setPropertyImpl(BsiImportPerson_.addInfo13, addInfo13);
  }

  @Column(name = "ADD_INFO14", length = 500)
  @Override
  public String getAddInfo14() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo14);
  }

  @Override
  public void setAddInfo14(String addInfo14) {
    setPropertyImpl(BsiImportPerson_.addInfo14, addInfo14);
  }

  @Column(name = "ADD_INFO1", length = 500)
  @Override
  public String getAddInfo1() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo1);
  }

  @Override
  public void setAddInfo1(String addInfo1) {
    setPropertyImpl(BsiImportPerson_.addInfo1, addInfo1);
  }

  @Column(name = "ADD_INFO2", length = 500)
  @Override
  public String getAddInfo2() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo2);
  }

  @Override
  public void setAddInfo2(String addInfo2) {
    setPropertyImpl(BsiImportPerson_.addInfo2, addInfo2);
  }

  @Column(name = "ADD_INFO3", length = 500)
  @Override
  public String getAddInfo3() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo3);
  }

  @Override
  public void setAddInfo3(String addInfo3) {
    setPropertyImpl(BsiImportPerson_.addInfo3, addInfo3);
  }

  @Column(name = "ADD_INFO4", length = 500)
  @Override
  public String getAddInfo4() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo4);
  }

  @Override
  public void setAddInfo4(String addInfo4) {
    setPropertyImpl(BsiImportPerson_.addInfo4, addInfo4);
  }

  @Column(name = "ADD_INFO5", length = 500)
  @Override
  public String getAddInfo5() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo5);
  }

  @Override
  public void setAddInfo5(String addInfo5) {
    setPropertyImpl(BsiImportPerson_.addInfo5, addInfo5);
  }

  @Column(name = "ADD_INFO6", length = 500)
  @Override
  public String getAddInfo6() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo6);
  }

  @Override
  public void setAddInfo6(String addInfo6) {
    setPropertyImpl(BsiImportPerson_.addInfo6, addInfo6);
  }

  @Column(name = "ADD_INFO7", length = 500)
  @Override
  public String getAddInfo7() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo7);
  }

  @Override
  public void setAddInfo7(String addInfo7) {
    setPropertyImpl(BsiImportPerson_.addInfo7, addInfo7);
  }

  @Column(name = "ADD_INFO8", length = 500)
  @Override
  public String getAddInfo8() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo8);
  }

  @Override
  public void setAddInfo8(String addInfo8) {
    setPropertyImpl(BsiImportPerson_.addInfo8, addInfo8);
  }

  @Column(name = "ADD_INFO9", length = 500)
  @Override
  public String getAddInfo9() {
    return (String) getPropertyImpl(BsiImportPerson_.addInfo9);
  }

  @Override
  public void setAddInfo9(String addInfo9) {
    setPropertyImpl(BsiImportPerson_.addInfo9, addInfo9);
  }

  // The 250-character limit matches EMAIL_ADDRESS; most other text columns here are limited to 60.
  @Column(name = "ADD_NAME", length = 250)
  @Override
  public String getAddName() {
    return (String) getPropertyImpl(BsiImportPerson_.addName);
  }

  @Override
  public void setAddName(String addName) {
    setPropertyImpl(BsiImportPerson_.addName, addName);
  }

  // This scalar property is the only writable mapping of CITY_NR; the join mapping below reuses
  // the column read-only. The column is declared not null, so a row needs a city key before it is
  // inserted.
  @Column(name = "CITY_NR", nullable = false)
  @Override
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiImportPerson_.cityKey);
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiImportPerson_.cityKey, cityKey);
  }

  // Holds the key of another import row rather than an entity reference; getBsiCompanyImportData
  // turns it into a BsiImportCompany when needed.
  @Column(name = "COMPANY_IMPORT_DATA_NR", nullable = false)
  @Override
  public ImportDataKey getCompanyImportDataKey() {
    return (ImportDataKey) getPropertyImpl(BsiImportPerson_.companyImportDataKey);
  }

  @Override
  public void setCompanyImportDataKey(ImportDataKey companyImportDataKey) {
    setPropertyImpl(BsiImportPerson_.companyImportDataKey, companyImportDataKey);
  }

  @Column(name = "EMAIL_ADDRESS", length = 250)
  @Override
  public String getEmailAddress() {
    return (String) getPropertyImpl(BsiImportPerson_.emailAddress);
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    setPropertyImpl(BsiImportPerson_.emailAddress, emailAddress);
  }

  // TemporalType.DATE stores only the calendar date, so any time of day on the Date set here is
  // not kept in the column.
  @Column(name = "EVT_BIRTH")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtBirth() {
    return (Date) getPropertyImpl(BsiImportPerson_.evtBirth);
  }

  @Override
  public void setEvtBirth(Date evtBirth) {
    setPropertyImpl(BsiImportPerson_.evtBirth, evtBirth);
  }

  // Declared not null, so every imported row must carry some person key; getBsiExistingPerson
  // resolves it into a BsiPerson.
  @Column(name = "EXISTING_PERSON_NR", nullable = false)
  @Override
  public PersonKey getExistingPersonKey() {
    return (PersonKey) getPropertyImpl(BsiImportPerson_.existingPersonKey);
  }

  @Override
  public void setExistingPersonKey(PersonKey existingPersonKey) {
    setPropertyImpl(BsiImportPerson_.existingPersonKey, existingPersonKey);
  }

  @Column(name = "FAX_NO", length = 60)
  @Override
  public String getFaxNo() {
    return (String) getPropertyImpl(BsiImportPerson_.faxNo);
  }

  @Override
  public void setFaxNo(String faxNo) {
    setPropertyImpl(BsiImportPerson_.faxNo, faxNo);
  }

  @Column(name = "FIRST_NAME", length = 60)
  @Override
  public String getFirstName() {
    return (String) getPropertyImpl(BsiImportPerson_.firstName);
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl(BsiImportPerson_.firstName, firstName);
  }

  // Each Uid column names its own Hibernate type string through @Type, so the same Uid class is
  // converted by a different registered type per column. Copy the type name exactly when adding or
  // changing a Uid column.
  @Column(name = "FUNCTION_LEVEL_UID", nullable = false)
  @Type(type = "Uid_71189")
  @Override
  public Uid getFunctionLevelUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.functionLevelUid);
  }

  @Override
  public void setFunctionLevelUid(Uid functionLevelUid) {
    setPropertyImpl(BsiImportPerson_.functionLevelUid, functionLevelUid);
  }

  @Column(name = "FUNCTION_TYPE_UID", nullable = false)
  @Type(type = "Uid_71085")
  @Override
  public Uid getFunctionTypeUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.functionTypeUid);
  }

  @Override
  public void setFunctionTypeUid(Uid functionTypeUid) {
    setPropertyImpl(BsiImportPerson_.functionTypeUid, functionTypeUid);
  }

  // This is the column covered by the BSI_IMPORT_PERSONX1 index declared on the class.
  @Column(name = "IMPORT_META_NR", nullable = false)
  @Override
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl(BsiImportPerson_.importMetaKey);
  }

  @Override
  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl(BsiImportPerson_.importMetaKey, importMetaKey);
  }

  @Column(name = "INTEREST_UID", nullable = false)
  @Type(type = "Uid_71081")
  @Override
  public Uid getInterestUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.interestUid);
  }

  @Override
  public void setInterestUid(Uid interestUid) {
    setPropertyImpl(BsiImportPerson_.interestUid, interestUid);
  }

  @Column(name = "LANGUAGE_UID", nullable = false)
  @Type(type = "Uid_71099")
  @Override
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiImportPerson_.languageUid, languageUid);
  }

  @Column(name = "LAST_NAME", length = 60)
  @Override
  public String getLastName() {
    return (String) getPropertyImpl(BsiImportPerson_.lastName);
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl(BsiImportPerson_.lastName, lastName);
  }

  @Column(name = "MOBILE_PHONE_NO", length = 60)
  @Override
  public String getMobilePhoneNo() {
    return (String) getPropertyImpl(BsiImportPerson_.mobilePhoneNo);
  }

  @Override
  public void setMobilePhoneNo(String mobilePhoneNo) {
    setPropertyImpl(BsiImportPerson_.mobilePhoneNo, mobilePhoneNo);
  }

  @Column(name = "ORGANISATION", length = 60)
  @Override
  public String getOrganisation() {
    return (String) getPropertyImpl(BsiImportPerson_.organisation);
  }

  @Override
  public void setOrganisation(String organisation) {
    setPropertyImpl(BsiImportPerson_.organisation, organisation);
  }

  @Column(name = "PERSON_NO", length = 60)
  @Override
  public String getPersonNo() {
    return (String) getPropertyImpl(BsiImportPerson_.personNo);
  }

  @Override
  public void setPersonNo(String personNo) {
    setPropertyImpl(BsiImportPerson_.personNo, personNo);
  }

  @Column(name = "PHONE_NO", length = 60)
  @Override
  public String getPhoneNo() {
    return (String) getPropertyImpl(BsiImportPerson_.phoneNo);
  }

  @Override
  public void setPhoneNo(String phoneNo) {
    setPropertyImpl(BsiImportPerson_.phoneNo, phoneNo);
  }

  @Column(name = "PO_BOX", length = 60)
  @Override
  public String getPoBox() {
    return (String) getPropertyImpl(BsiImportPerson_.poBox);
  }

  @Override
  public void setPoBox(String poBox) {
    setPropertyImpl(BsiImportPerson_.poBox, poBox);
  }

  @Column(name = "POSITION", length = 60)
  @Override
  public String getPosition() {
    return (String) getPropertyImpl(BsiImportPerson_.position);
  }

  @Override
  public void setPosition(String position) {
    setPropertyImpl(BsiImportPerson_.position, position);
  }

  @Column(name = "SALUTATION_UID", nullable = false)
  @Type(type = "Uid_71084")
  @Override
  public Uid getSalutationUid() {
    return (Uid) getPropertyImpl(BsiImportPerson_.salutationUid);
  }

  @Override
  public void setSalutationUid(Uid salutationUid) {
    setPropertyImpl(BsiImportPerson_.salutationUid, salutationUid);
  }

  @Column(name = "STREET", length = 60)
  @Override
  public String getStreet() {
    return (String) getPropertyImpl(BsiImportPerson_.street);
  }

  @Override
  public void setStreet(String street) {
    setPropertyImpl(BsiImportPerson_.street, street);
  }

  @Column(name = "TEXT", length = 500)
  @Override
  public String getText() {
    return (String) getPropertyImpl(BsiImportPerson_.text);
  }

  @Override
  public void setText(String text) {
    setPropertyImpl(BsiImportPerson_.text, text);
  }

  @Column(name = "TITLE", length = 60)
  @Override
  public String getTitle() {
    return (String) getPropertyImpl(BsiImportPerson_.title);
  }

  @Override
  public void setTitle(String title) {
    setPropertyImpl(BsiImportPerson_.title, title);
  }

  // VERSION_ID is not null in the table, and the primitive return type hides a missing value.
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiImportPerson_.versionId);
    // A new entity whose version was never set returns 0 here instead of failing while unboxing a
    // null Long.
    return value != null ? value : 0;
  }

  // The long argument is autoboxed to Long, which is the type the getter casts back to.
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiImportPerson_.versionId, versionId);
  }

  // This mapping only declares a many-to-one link on CITY_NR for queries and schema purposes;
  // insertable and updatable are false, so it never writes the column, which stays owned by
  // cityKey.
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  @ManyToOne()
  private BsiCity getJoinCity() {
    // Always returns null; the mapping is never used to hold a loaded city, so callers must use
    // getBsiCity instead.
    return null;
  }

  // Ignores its argument, so anything the provider assigns here is dropped and cannot overwrite
  // cityKey.
  private void setJoinCity(BsiCity joinCity) {
  }

  // Marked @Transient so the provider does not treat it as a second mapped property.
  @Transient
  public BsiCity getBsiCity() {
    // Without a key there is nothing to look up, so null is returned without calling JPA.
    if (getCityKey() == null) {
      return null;
    }
    // Loads the city through JPA.get each time it is called; the result is not stored on this
    // entity.
    return JPA.get(BsiCity.class, getCityKey());
  }

  // Read-only link from COMPANY_IMPORT_DATA_NR to IMPORT_DATA_NR of BsiImportCompany; the value
  // itself is written only through companyImportDataKey.
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_IMPORT_DATA_NR", referencedColumnName = "IMPORT_DATA_NR", insertable = false, updatable = false)
  @ManyToOne()
  private BsiImportCompany getJoinCompanyImportData() {
    return null;
  }

  private void setJoinCompanyImportData(BsiImportCompany joinCompanyImportData) {
  }

  // Returns null when no company import key is set; otherwise the company row is fetched by that
  // key on each call.
  @Transient
  public BsiImportCompany getBsiCompanyImportData() {
    if (getCompanyImportDataKey() == null) {
      return null;
    }
    return JPA.get(BsiImportCompany.class, getCompanyImportDataKey());
  }

  // Read-only link from EXISTING_PERSON_NR to PERSON_NR of BsiPerson; the getter below always
  // returns null and the setter discards its argument.
  @ForeignKey(name = "none")
  @JoinColumn(name = "EXISTING_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ManyToOne()
  private BsiPerson getJoinExistingPerson() {
    return null;
  }

  private void setJoinExistingPerson(BsiPerson joinExistingPerson) {
  }

  // Returns null when the existing person key is missing; otherwise the person is fetched through
  // JPA.get by that key.
  @Transient
  public BsiPerson getBsiExistingPerson() {
    if (getExistingPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getExistingPersonKey());
  }

  // Read-only link on IMPORT_META_NR to BsiImportMeta; like the other join mappings it exists only
  // for its annotations and returns null.
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  @ManyToOne()
  private BsiImportMeta getJoinImportMeta() {
    return null;
  }

  private void setJoinImportMeta(BsiImportMeta joinImportMeta) {
  }

  // Returns null without a lookup when no import meta key is set; otherwise fetches the meta
  // entity by key on each call.
  @Transient
  public BsiImportMeta getBsiImportMeta() {
    if (getImportMetaKey() == null) {
      return null;
    }
    return JPA.get(BsiImportMeta.class, getImportMetaKey());
  }
}
