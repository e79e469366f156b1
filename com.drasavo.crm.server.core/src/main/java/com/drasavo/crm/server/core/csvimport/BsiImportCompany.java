/*
 * Maps one row of BSI_IMPORT_COMPANY, keyed by ImportDataKey and tied to a BsiImportMeta through
 * importMetaKey. The row holds name, address and contact columns, fifteen free addInfo texts, code
 * Uids, a processed flag and a version number. Scalar accessors store values by property name
 * through the inherited getPropertyImpl/setPropertyImpl, with annotations on the getters because
 * JPA uses property access. Foreign keys are kept as plain key properties. @Transient getters
 * resolve them to entities on demand through JPA.get, while private join mappings repeat the same
 * columns read-only so queries can reach the city, existing company, import meta and import
 * persons.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiCity;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column, with 0 marking plain BsiImportCompany rows;
 * the declared index covers filtering rows by IMPORT_META_NR.
 */
@Table(name = "BSI_IMPORT_COMPANY")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_IMPORT_COMPANYX1", columnNames = { "IMPORT_META_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportCompany extends AbstractPersistenceEntityWithSingleKey<ImportDataKey> implements IBsiImportCompany {
  private static final long serialVersionUID = 1L;

  // Unlike the filter entity, this key has no @GeneratedValue, so the caller must set an
  // ImportDataKey before persisting; JPA assigns none.
  @Override
  @Id
  @Column(name = "IMPORT_DATA_NR", nullable = false)
  public ImportDataKey getKey() {
    return (ImportDataKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ImportDataKey key) {
    setPropertyImpl("key", key);
  }

  // The addInfo0 to addInfo14 pairs follow in string order (0, 10 to 14, then 1 to 9). Each is an
  // optional text of up to 500 characters, and its property name matches the constant in
  // BsiImportCompany_.
  @Override
  @Column(name = "ADD_INFO0", length = 500)
  public String getAddInfo0() {
    return (String) getPropertyImpl("addInfo0");
  }

  @Override
  public void setAddInfo0(String addInfo0) {
    setPropertyImpl("addInfo0", addInfo0);
  }

  @Override
  @Column(name = "ADD_INFO10", length = 500)
  public String getAddInfo10() {
    return (String) getPropertyImpl("addInfo10");
  }

  @Override
  public void setAddInfo10(String addInfo10) {
    setPropertyImpl("addInfo10", addInfo10);
  }

  @Override
  @Column(name = "ADD_INFO11", length = 500)
  public String getAddInfo11() {
    return (String) getPropertyImpl("addInfo11");
  }

  @Override
  public void setAddInfo11(String addInfo11) {
    setPropertyImpl("addInfo11", addInfo11);
  }

  @Override
  @Column(name = "ADD_INFO12", length = 500)
  public String getAddInfo12() {
    return (String) getPropertyImpl("addInfo12");
  }

  @Override
  public void setAddInfo12(String addInfo12) {
    setPropertyImpl("addInfo12", addInfo12);
  }

  @Override
  @Column(name = "ADD_INFO13", length = 500)
  public String getAddInfo13() {
    return (String) getPropertyImpl("addInfo13");
  }

  @Override
  public void setAddInfo13(String addInfo13) {
    setPropertyImpl("addInfo13", addInfo13);
  }

  @Override
  @Column(name = "ADD_INFO14", length = 500)
  public String getAddInfo14() {
    return (String) getPropertyImpl("addInfo14");
  }

  @Override
  public void setAddInfo14(String addInfo14) {
    setPropertyImpl("addInfo14", addInfo14);
  }

  @Override
  @Column(name = "ADD_INFO1", length = 500)
  public String getAddInfo1() {
    return (String) getPropertyImpl("addInfo1");
  }

  @Override
  public void setAddInfo1(String addInfo1) {
    setPropertyImpl("addInfo1", addInfo1);
  }

  @Override
  @Column(name = "ADD_INFO2", length = 500)
  public String getAddInfo2() {
    return (String) getPropertyImpl("addInfo2");
  }

  @Override
  public void setAddInfo2(String addInfo2) {
    setPropertyImpl("addInfo2", addInfo2);
  }

  @Override
  @Column(name = "ADD_INFO3", length = 500)
  public String getAddInfo3() {
    return (String) getPropertyImpl("addInfo3");
  }

  @Override
  public void setAddInfo3(String addInfo3) {
    setPropertyImpl("addInfo3", addInfo3);
  }

  @Override
  @Column(name = "ADD_INFO4", length = 500)
  public String getAddInfo4() {
    return (String) getPropertyImpl("addInfo4");
  }

  @Override
  public void setAddInfo4(String addInfo4) {
    setPropertyImpl("addInfo4", addInfo4);
  }

  @Override
  @Column(name = "ADD_INFO5", length = 500)
  public String getAddInfo5() {
    return (String) getPropertyImpl("addInfo5");
  }

  @Override
  public void setAddInfo5(String addInfo5) {
    setPropertyImpl("addInfo5", addInfo5);
  }

  @Override
  @Column(name = "ADD_INFO6", length = 500)
  public String getAddInfo6() {
    return (String) getPropertyImpl("addInfo6");
  }

  @Override
  public void setAddInfo6(String addInfo6) {
    setPropertyImpl("addInfo6", addInfo6);
  }

  @Override
  @Column(name = "ADD_INFO7", length = 500)
  public String getAddInfo7() {
    return (String) getPropertyImpl("addInfo7");
  }

  @Override
  public void setAddInfo7(String addInfo7) {
    setPropertyImpl("addInfo7", addInfo7);
  }

  @Override
  @Column(name = "ADD_INFO8", length = 500)
  public String getAddInfo8() {
    return (String) getPropertyImpl("addInfo8");
  }

  @Override
  public void setAddInfo8(String addInfo8) {
    setPropertyImpl("addInfo8", addInfo8);
  }

  @Override
  @Column(name = "ADD_INFO9", length = 500)
  public String getAddInfo9() {
    return (String) getPropertyImpl("addInfo9");
  }

  @Override
  public void setAddInfo9(String addInfo9) {
    setPropertyImpl("addInfo9", addInfo9);
  }

  // Declared lengths differ by column: addName, emailAddress and www allow 250 characters, text
  // and the addInfo columns allow 500, and the names, numbers, street and PO box allow 60.
  @Override
  @Column(name = "ADD_NAME", length = 250)
  public String getAddName() {
    return (String) getPropertyImpl("addName");
  }

  @Override
  public void setAddName(String addName) {
    setPropertyImpl("addName", addName);
  }

  // CITY_NR is declared non-nullable and is written only through this property; getJoinCity maps
  // the same column read-only, and getBsiCity resolves it to a BsiCity.
  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl("cityKey");
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl("cityKey", cityKey);
  }

  @Override
  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo() {
    return (String) getPropertyImpl("companyNo");
  }

  @Override
  public void setCompanyNo(String companyNo) {
    setPropertyImpl("companyNo", companyNo);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EMAIL_ADDRESS", length = 250)
  public String getEmailAddress() {
    return (String) getPropertyImpl("emailAddress");
  }

  @Override
  public void setEmailAddress(String emailAddress) {
    setPropertyImpl("emailAddress", emailAddress);
  }

  // Declared NOT NULL in the mapping, so a stored row carries an existing company key;
  // getBsiExistingCompany loads that company by this key.
  @Override
  @Column(name = "EXISTING_COMPANY_NR", nullable = false)
  public CompanyKey getExistingCompanyKey() {
    return (CompanyKey) getPropertyImpl("existingCompanyKey");
  }

  @Override
  public void setExistingCompanyKey(CompanyKey existingCompanyKey) {
    setPropertyImpl("existingCompanyKey", existingCompanyKey);
  }

  @Override
  @Column(name = "FAX_NO", length = 60)
  public String getFaxNo() {
    return (String) getPropertyImpl("faxNo");
  }

  @Override
  public void setFaxNo(String faxNo) {
    setPropertyImpl("faxNo", faxNo);
  }

  // Ties the row to its BsiImportMeta; this is the indexed column from the class annotations, and
  // getJoinImportMeta reuses it read-only.
  @Override
  @Column(name = "IMPORT_META_NR", nullable = false)
  public ImportMetaKey getImportMetaKey() {
    return (ImportMetaKey) getPropertyImpl("importMetaKey");
  }

  @Override
  public void setImportMetaKey(ImportMetaKey importMetaKey) {
    setPropertyImpl("importMetaKey", importMetaKey);
  }

  // The @Type name selects the custom Hibernate type that converts the stored column into a Uid.
  // Rating, segmentation and type below follow the same pattern, each with its own type name.
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Column(name = "NAME1", length = 60)
  public String getName1() {
    return (String) getPropertyImpl("name1");
  }

  @Override
  public void setName1(String name1) {
    setPropertyImpl("name1", name1);
  }

  @Override
  @Column(name = "NAME2", length = 60)
  public String getName2() {
    return (String) getPropertyImpl("name2");
  }

  @Override
  public void setName2(String name2) {
    setPropertyImpl("name2", name2);
  }

  @Override
  @Column(name = "NAME3", length = 60)
  public String getName3() {
    return (String) getPropertyImpl("name3");
  }

  @Override
  public void setName3(String name3) {
    setPropertyImpl("name3", name3);
  }

  @Override
  @Column(name = "PHONE_NO", length = 60)
  public String getPhoneNo() {
    return (String) getPropertyImpl("phoneNo");
  }

  @Override
  public void setPhoneNo(String phoneNo) {
    setPropertyImpl("phoneNo", phoneNo);
  }

  @Override
  @Column(name = "PO_BOX", length = 60)
  public String getPoBox() {
    return (String) getPropertyImpl("poBox");
  }

  @Override
  public void setPoBox(String poBox) {
    setPropertyImpl("poBox", poBox);
  }

  @Override
  @Column(name = "IS_PROCESSED", nullable = false, precision = 1, scale = 0)
  public boolean isProcessed() {
    // A never-set flag reads as false rather than failing on unboxing; setProcessed boxes its
    // argument to Boolean, which keeps this cast valid.
    Boolean d = (Boolean) getPropertyImpl("processed");
    return (d != null ? d.booleanValue() : false);
  }

  @Override
  public void setProcessed(boolean processed) {
    setPropertyImpl("processed", processed);
  }

  @Override
  @Type(type = "Uid_71070")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl("ratingUid", ratingUid);
  }

  @Override
  @Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID", nullable = false)
  public Uid getSegmentationUid() {
    return (Uid) getPropertyImpl("segmentationUid");
  }

  @Override
  public void setSegmentationUid(Uid segmentationUid) {
    setPropertyImpl("segmentationUid", segmentationUid);
  }

  @Override
  @Column(name = "STREET", length = 60)
  public String getStreet() {
    return (String) getPropertyImpl("street");
  }

  @Override
  public void setStreet(String street) {
    setPropertyImpl("street", street);
  }

  @Override
  @Column(name = "TEXT", length = 500)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Override
  @Type(type = "Uid_111864")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Same null handling as the flag: an unset version reads as 0, and setVersionId stores a boxed
    // Long.
    Long d = (Long) getPropertyImpl("versionId");
    return (d != null ? d.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Column(name = "WWW", length = 250)
  public String getWww() {
    return (String) getPropertyImpl("www");
  }

  @Override
  public void setWww(String www) {
    setPropertyImpl("www", www);
  }

  // join mappings below exist only for queries; their accessors hold no state
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_IMPORT_DATA_NR", referencedColumnName = "IMPORT_DATA_NR", insertable = false, updatable = false)
  private List<BsiImportPerson> getJoinImportPersons() {
    // With @OneToMany and a join column, COMPANY_IMPORT_DATA_NR lives in the BsiImportPerson table
    // and points back at this row's IMPORT_DATA_NR. A query that joins joinImportPersons therefore
    // finds the persons whose column holds this record's key.
    return null;
  }

  // JPA property access expects a setter for each mapped getter; this one drops the value, so
  // nothing loaded through the join stays on the entity.
  @SuppressWarnings("unused")
  private void setJoinImportPersons(List<BsiImportPerson> value) {
  }

  @Transient
  public BsiCity getBsiCity() {
    // @Transient keeps this getter out of the mapping, since under property access any getter
    // would otherwise count as a persistent property. Each call asks JPA.get again with no
    // caching, and a null cityKey returns null without a lookup.
    return getCityKey() == null ? null : JPA.get(BsiCity.class, getCityKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  private BsiCity getJoinCity() {
    // This is a second mapping of CITY_NR, used for query joins only. insertable and updatable set
    // to false leave every write of the column to cityKey, because Hibernate rejects two writable
    // mappings of one column. The name none on @ForeignKey keeps Hibernate schema generation from
    // creating a constraint for this join.
    return null;
  }

  // Discards the value for the same reason as setJoinImportPersons.
  @SuppressWarnings("unused")
  private void setJoinCity(BsiCity value) {
  }

  @Transient
  public BsiCompany getBsiExistingCompany() {
    // Resolves existingCompanyKey to a BsiCompany with one lookup per call; a null key gives null.
    return getExistingCompanyKey() == null ? null : JPA.get(BsiCompany.class, getExistingCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EXISTING_COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinExistingCompany() {
    // EXISTING_COMPANY_NR joins to COMPANY_NR on the company table, read-only like the city join.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinExistingCompany(BsiCompany value) {
  }

  @Transient
  public BsiImportMeta getBsiImportMeta() {
    // Loads the owning BsiImportMeta by importMetaKey on each call, or returns null when the key
    // is unset.
    return getImportMetaKey() == null ? null : JPA.get(BsiImportMeta.class, getImportMetaKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private BsiImportMeta getJoinImportMeta() {
    // Read-only join on IMPORT_META_NR; writes of that column go through importMetaKey.
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinImportMeta(BsiImportMeta value) {
  }
}
