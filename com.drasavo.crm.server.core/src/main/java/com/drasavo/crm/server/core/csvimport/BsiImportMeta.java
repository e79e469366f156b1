/*
 * Maps one row of BSI_IMPORT_META: the settings for a CSV import, such as delimiters, number and
 * date formats, file encoding, header line count, a column mapping text, default code values,
 * fifteen attribute uids, the partition and a version number. Every getter and setter goes through
 * getPropertyImpl/setPropertyImpl with a string property name, and the JPA annotations sit on the
 * getters, so the mapping is property based. Rows share one table with subclasses, told apart by
 * the integer DTYPE column, where this base class is 0. The private join accessors only declare
 * read-only associations on IMPORT_META_NR and DEFAULT_ADVISOR_USER_NR for use in queries; the two
 * transient methods load the advisor person or user on demand.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompanyImport;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.person.BsiPersonImport;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: any subclass stored here must declare its own integer discriminator
 * value, and SYSTEM_UID is indexed as BSI_IMPORT_METAX1 for lookups by system.
 */
@Table(name = "BSI_IMPORT_META")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_IMPORT_METAX1", columnNames = { "SYSTEM_UID" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiImportMeta extends AbstractPersistenceEntityWithSingleKey<ImportMetaKey> implements IBsiImportMeta {

  private static final long serialVersionUID = 1L;

  // Seeds the partition with the master partition uid, the same value the MetaDefaultValue on
  // getPartitionUid names for Java, so a freshly built entity already satisfies the non-null
  // PARTITION_UID column.
  public BsiImportMeta() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key is assigned on persist by the generator class named in GenericGenerator, which is
  // given the sequence name BSI_SEQ, an initial value of 1000000000 and an increment size of 1.
  @Override
  @Id
  @Column(name = "IMPORT_META_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ImportMetaKey getKey() {
    // The property name "key" must match the one used in setKey, since both read and write the
    // same slot of the inherited property store.
    return (ImportMetaKey) getPropertyImpl("key");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setKey(ImportMetaKey key) {
    setPropertyImpl("key", key);
  }

  // IS_ACTIVE is a non-null one-digit numeric column holding the flag.
  @Override
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive() {
    // The stored value is a boxed Boolean that is null until setActive is called.
    Boolean v = (Boolean) getPropertyImpl("active");
    // Reports false for an unset flag instead of failing on unboxing null, so a new entity reads
    // as inactive.
    return v != null ? v.booleanValue() : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  // The fifteen attribute uid columns, numbered 0 to 14, all use the Hibernate type Uid_0 and are
  // non-null; they appear in the order 0, 10 to 14, 1 to 9, which is the text order of their
  // names.
  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE0_UID", nullable = false)
  public Uid getAttribute0Uid() {
    // Returns null until the attribute is set, even though the column is non-null, so callers must
    // set every attribute uid before the entity is flushed.
    return (Uid) getPropertyImpl("attribute0Uid");
  }

  @Override
  public void setAttribute0Uid(Uid attribute0Uid) {
    setPropertyImpl("attribute0Uid", attribute0Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE10_UID", nullable = false)
  public Uid getAttribute10Uid() {
    return (Uid) getPropertyImpl("attribute10Uid");
  }

  @Override
  public void setAttribute10Uid(Uid attribute10Uid) {
    setPropertyImpl("attribute10Uid", attribute10Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE11_UID", nullable = false)
  public Uid getAttribute11Uid() {
    return (Uid) getPropertyImpl("attribute11Uid");
  }

  @Override
  public void setAttribute11Uid(Uid attribute11Uid) {
    setPropertyImpl("attribute11Uid", attribute11Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE12_UID", nullable = false)
  public Uid getAttribute12Uid() {
    return (Uid) getPropertyImpl("attribute12Uid");
  }

  @Override
  public void setAttribute12Uid(Uid attribute12Uid) {
    setPropertyImpl("attribute12Uid", attribute12Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE13_UID", nullable = false)
  public Uid getAttribute13Uid() {
    return (Uid) getPropertyImpl("attribute13Uid");
  }

  @Override
  public void setAttribute13Uid(Uid attribute13Uid) {
    setPropertyImpl("attribute13Uid", attribute13Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE14_UID", nullable = false)
  public Uid getAttribute14Uid() {
    return (Uid) getPropertyImpl("attribute14Uid");
  }

  @Override
  public void setAttribute14Uid(Uid attribute14Uid) {
    setPropertyImpl("attribute14Uid", attribute14Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE1_UID", nullable = false)
  public Uid getAttribute1Uid() {
    return (Uid) getPropertyImpl("attribute1Uid");
  }

  @Override
  public void setAttribute1Uid(Uid attribute1Uid) {
    setPropertyImpl("attribute1Uid", attribute1Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE2_UID", nullable = false)
  public Uid getAttribute2Uid() {
    return (Uid) getPropertyImpl("attribute2Uid");
  }

  @Override
  public void setAttribute2Uid(Uid attribute2Uid) {
    setPropertyImpl("attribute2Uid", attribute2Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE3_UID", nullable = false)
  public Uid getAttribute3Uid() {
    return (Uid) getPropertyImpl("attribute3Uid");
  }

  @Override
  public void setAttribute3Uid(Uid attribute3Uid) {
    setPropertyImpl("attribute3Uid", attribute3Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE4_UID", nullable = false)
  public Uid getAttribute4Uid() {
    return (Uid) getPropertyImpl("attribute4Uid");
  }

  @Override
  public void setAttribute4Uid(Uid attribute4Uid) {
    setPropertyImpl("attribute4Uid", attribute4Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE5_UID", nullable = false)
  public Uid getAttribute5Uid() {
    return (Uid) getPropertyImpl("attribute5Uid");
  }

  @Override
  public void setAttribute5Uid(Uid attribute5Uid) {
    setPropertyImpl("attribute5Uid", attribute5Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE6_UID", nullable = false)
  public Uid getAttribute6Uid() {
    return (Uid) getPropertyImpl("attribute6Uid");
  }

  @Override
  public void setAttribute6Uid(Uid attribute6Uid) {
    setPropertyImpl("attribute6Uid", attribute6Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE7_UID", nullable = false)
  public Uid getAttribute7Uid() {
    return (Uid) getPropertyImpl("attribute7Uid");
  }

  @Override
  public void setAttribute7Uid(Uid attribute7Uid) {
    setPropertyImpl("attribute7Uid", attribute7Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE8_UID", nullable = false)
  public Uid getAttribute8Uid() {
    return (Uid) getPropertyImpl("attribute8Uid");
  }

  @Override
  public void setAttribute8Uid(Uid attribute8Uid) {
    setPropertyImpl("attribute8Uid", attribute8Uid);
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE9_UID", nullable = false)
  public Uid getAttribute9Uid() {
    return (Uid) getPropertyImpl("attribute9Uid");
  }

  @Override
  public void setAttribute9Uid(Uid attribute9Uid) {
    setPropertyImpl("attribute9Uid", attribute9Uid);
  }

  // Kept as a string of up to 60 characters, not as a single char, so multi-character delimiters
  // fit the column.
  @Override
  @Column(name = "COLUMN_DELIMITER", length = 60)
  public String getColumnDelimiter() {
    return (String) getPropertyImpl("columnDelimiter");
  }

  @Override
  public void setColumnDelimiter(String columnDelimiter) {
    setPropertyImpl("columnDelimiter", columnDelimiter);
  }

  // Stored as a lazily fetched LOB, so the mapping text may be loaded only when this getter is
  // first used rather than with the rest of the row.
  @Override
  @Column(name = "COLUMN_MAPPING")
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  public String getColumnMapping() {
    return (String) getPropertyImpl("columnMapping");
  }

  @Override
  public void setColumnMapping(String columnMapping) {
    setPropertyImpl("columnMapping", columnMapping);
  }

  // A nullable Long, unlike versionId, so callers must handle null rather than receiving 0.
  @Override
  @Column(name = "CSV_IMPORTED", precision = 19, scale = 0)
  public Long getCsvImported() {
    return (Long) getPropertyImpl("csvImported");
  }

  @Override
  public void setCsvImported(Long csvImported) {
    setPropertyImpl("csvImported", csvImported);
  }

  // Date, date-time, decimal and grouping formats are free strings of up to 60 characters; this
  // entity only stores them and does no parsing.
  @Override
  @Column(name = "DATE_FORMAT", length = 60)
  public String getDateFormat() {
    return (String) getPropertyImpl("dateFormat");
  }

  @Override
  public void setDateFormat(String dateFormat) {
    setPropertyImpl("dateFormat", dateFormat);
  }

  @Override
  @Column(name = "DATE_TIME_FORMAT", length = 60)
  public String getDateTimeFormat() {
    return (String) getPropertyImpl("dateTimeFormat");
  }

  @Override
  public void setDateTimeFormat(String dateTimeFormat) {
    setPropertyImpl("dateTimeFormat", dateTimeFormat);
  }

  @Override
  @Column(name = "DECIMAL_SEPARATOR", length = 60)
  public String getDecimalSeparator() {
    return (String) getPropertyImpl("decimalSeparator");
  }

  @Override
  public void setDecimalSeparator(String decimalSeparator) {
    setPropertyImpl("decimalSeparator", decimalSeparator);
  }

  // The advisor number is mapped here as a plain key and also used as the join column of both
  // read-only associations below, once matched to PERSON_NR and once to USER_NR.
  @Override
  @Column(name = "DEFAULT_ADVISOR_USER_NR", nullable = false)
  public UserKey getDefaultAdvisorUserKey() {
    // Null until set, which is why both transient advisor lookups check for null first.
    return (UserKey) getPropertyImpl("defaultAdvisorUserKey");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setDefaultAdvisorUserKey(UserKey defaultAdvisorUserKey) {
    setPropertyImpl("defaultAdvisorUserKey", defaultAdvisorUserKey);
  }

  // Each default code value has its own Hibernate Uid type name and a non-null column, so all of
  // them need a value before the row is written.
  @Override
  @Type(type = "Uid_111864")
  @Column(name = "DEFAULT_COMPANY_TYPE_UID", nullable = false)
  public Uid getDefaultCompanyTypeUid() {
    return (Uid) getPropertyImpl("defaultCompanyTypeUid");
  }

  @Override
  public void setDefaultCompanyTypeUid(Uid defaultCompanyTypeUid) {
    setPropertyImpl("defaultCompanyTypeUid", defaultCompanyTypeUid);
  }

  @Override
  @Type(type = "Uid_71078")
  @Column(name = "DEFAULT_COUNTRY_UID", nullable = false)
  public Uid getDefaultCountryUid() {
    return (Uid) getPropertyImpl("defaultCountryUid");
  }

  @Override
  public void setDefaultCountryUid(Uid defaultCountryUid) {
    setPropertyImpl("defaultCountryUid", defaultCountryUid);
  }

  @Override
  @Type(type = "Uid_71189")
  @Column(name = "DEFAULT_FUNCTION_LEVEL_UID", nullable = false)
  public Uid getDefaultFunctionLevelUid() {
    return (Uid) getPropertyImpl("defaultFunctionLevelUid");
  }

  @Override
  public void setDefaultFunctionLevelUid(Uid defaultFunctionLevelUid) {
    setPropertyImpl("defaultFunctionLevelUid", defaultFunctionLevelUid);
  }

  @Override
  @Type(type = "Uid_71085")
  @Column(name = "DEFAULT_FUNCTION_TYPE_UID", nullable = false)
  public Uid getDefaultFunctionTypeUid() {
    return (Uid) getPropertyImpl("defaultFunctionTypeUid");
  }

  @Override
  public void setDefaultFunctionTypeUid(Uid defaultFunctionTypeUid) {
    setPropertyImpl("defaultFunctionTypeUid", defaultFunctionTypeUid);
  }

  @Override
  @Type(type = "Uid_71081")
  @Column(name = "DEFAULT_INTEREST_UID", nullable = false)
  public Uid getDefaultInterestUid() {
    return (Uid) getPropertyImpl("defaultInterestUid");
  }

  @Override
  public void setDefaultInterestUid(Uid defaultInterestUid) {
    setPropertyImpl("defaultInterestUid", defaultInterestUid);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "DEFAULT_LANGUAGE_UID", nullable = false)
  public Uid getDefaultLanguageUid() {
    return (Uid) getPropertyImpl("defaultLanguageUid");
  }

  @Override
  public void setDefaultLanguageUid(Uid defaultLanguageUid) {
    setPropertyImpl("defaultLanguageUid", defaultLanguageUid);
  }

  @Override
  @Type(type = "Uid_71070")
  @Column(name = "DEFAULT_RATING_UID", nullable = false)
  public Uid getDefaultRatingUid() {
    return (Uid) getPropertyImpl("defaultRatingUid");
  }

  @Override
  public void setDefaultRatingUid(Uid defaultRatingUid) {
    setPropertyImpl("defaultRatingUid", defaultRatingUid);
  }

  @Override
  @Type(type = "Uid_71084")
  @Column(name = "DEFAULT_SALUTATION_UID", nullable = false)
  public Uid getDefaultSalutationUid() {
    return (Uid) getPropertyImpl("defaultSalutationUid");
  }

  @Override
  public void setDefaultSalutationUid(Uid defaultSalutationUid) {
    setPropertyImpl("defaultSalutationUid", defaultSalutationUid);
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

  // Mapped as a full timestamp rather than a date only.
  @Override
  @Column(name = "EVT_LOAD")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtLoad() {
    return (Date) getPropertyImpl("evtLoad");
  }

  @Override
  public void setEvtLoad(Date evtLoad) {
    setPropertyImpl("evtLoad", evtLoad);
  }

  @Override
  @Column(name = "FILE_ENCODING", length = 60)
  public String getFileEncoding() {
    return (String) getPropertyImpl("fileEncoding");
  }

  @Override
  public void setFileEncoding(String fileEncoding) {
    setPropertyImpl("fileEncoding", fileEncoding);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250)
  public String getFileName() {
    return (String) getPropertyImpl("fileName");
  }

  @Override
  public void setFileName(String fileName) {
    setPropertyImpl("fileName", fileName);
  }

  @Override
  @Column(name = "GROUPING_SEPARATOR", length = 60)
  public String getGroupingSeparator() {
    return (String) getPropertyImpl("groupingSeparator");
  }

  @Override
  public void setGroupingSeparator(String groupingSeparator) {
    setPropertyImpl("groupingSeparator", groupingSeparator);
  }

  // A nullable Long, so an unset header line count reads as null, not 0.
  @Override
  @Column(name = "HEADER_LINES", precision = 19, scale = 0)
  public Long getHeaderLines() {
    return (Long) getPropertyImpl("headerLines");
  }

  @Override
  public void setHeaderLines(Long headerLines) {
    setPropertyImpl("headerLines", headerLines);
  }

  // MetaDefaultValue gives the default both as the Java constant used by the constructor and as
  // SQL value 1 for the database side.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "STRING_QUOTE_CHARACTER", length = 60)
  public String getStringQuoteCharacter() {
    return (String) getPropertyImpl("stringQuoteCharacter");
  }

  @Override
  public void setStringQuoteCharacter(String stringQuoteCharacter) {
    setPropertyImpl("stringQuoteCharacter", stringQuoteCharacter);
  }

  // SYSTEM_UID is the column covered by the table index declared on the class.
  @Override
  @Type(type = "Uid_341910")
  @Column(name = "SYSTEM_UID", nullable = false)
  public Uid getSystemUid() {
    return (Uid) getPropertyImpl("systemUid");
  }

  @Override
  public void setSystemUid(Uid systemUid) {
    setPropertyImpl("systemUid", systemUid);
  }

  @Override
  @Type(type = "Uid_342145")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  // VERSION_ID is non-null; the getter exposes it as a primitive long.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    // Unset version reads as 0 rather than throwing on unboxing null, for example on an entity
    // that has not yet been loaded or saved.
    return v != null ? v.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // **** Relations ****

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private List<BsiCompanyImport> getJoinCompanyImports() {
    // Returning null and ignoring the setter means the association never holds data in Java; it
    // exists only so queries can join from this row to company import rows on IMPORT_META_NR, and
    // insertable and updatable are false so writes to this entity never touch that column through
    // the relation.
    return null;
  }

  // Private no-op setter paired with the private getter so the property-based mapping sees a
  // complete read and write pair.
  private void setJoinCompanyImports(List<BsiCompanyImport> companies) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private List<BsiImportCompany> getJoinImportCompanies() {
    // Same query-only pattern as getJoinCompanyImports, joining import company rows on
    // IMPORT_META_NR.
    return null;
  }

  private void setJoinImportCompanies(List<BsiImportCompany> companies) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private List<BsiImportData> getJoinImportDatas() {
    // Same query-only pattern, joining import data rows on IMPORT_META_NR.
    return null;
  }

  private void setJoinImportDatas(List<BsiImportData> datas) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private List<BsiImportPerson> getJoinImportPersons() {
    // Same query-only pattern, joining import person rows on IMPORT_META_NR.
    return null;
  }

  private void setJoinImportPersons(List<BsiImportPerson> persons) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "IMPORT_META_NR", referencedColumnName = "IMPORT_META_NR", insertable = false, updatable = false)
  private List<BsiPersonImport> getJoinPersonImports() {
    // Same query-only pattern, joining person import rows on IMPORT_META_NR.
    return null;
  }

  private void setJoinPersonImports(List<BsiPersonImport> personImports) {
  }

  // Transient, so the persistence mapping ignores it; it loads the person on demand by converting
  // the advisor user key to a person key, which treats the advisor number as both a user number
  // and a person number, the same assumption behind the two joins on DEFAULT_ADVISOR_USER_NR.
  @Transient
  public BsiPerson getBsiDefaultAdvisorPerson() {
    // Guards the toPersonKey call below, which would fail on a null key; an entity with no advisor
    // set yields null.
    if (getDefaultAdvisorUserKey() == null) {
      return null;
    }
    // Each call reads the key again and performs a new lookup; nothing is cached on the entity.
    return JPA.get(BsiPerson.class, getDefaultAdvisorUserKey().toPersonKey());
  }

  // Query-only many-to-one from the advisor column to PERSON_NR, read-only through insertable and
  // updatable false, so the column is written only through setDefaultAdvisorUserKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DEFAULT_ADVISOR_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinDefaultAdvisorPerson() {
    // Always null in Java; the relation is only meant for joins in queries.
    return null;
  }

  private void setJoinDefaultAdvisorPerson(BsiPerson person) {
  }

  // Transient counterpart of getBsiDefaultAdvisorPerson that loads the user directly with the
  // stored key, without converting it.
  @Transient
  public BsiUser getBsiDefaultAdvisorUser() {
    // Returns null when no advisor key is set, avoiding a lookup with a null key.
    if (getDefaultAdvisorUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getDefaultAdvisorUserKey());
  }

  // Query-only many-to-one from the same advisor column to USER_NR, read-only like the person join
  // above.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DEFAULT_ADVISOR_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinDefaultAdvisorUser() {
    return null;
  }

  // No-op setter completing the getter and setter pair for the read-only user association.
  private void setJoinDefaultAdvisorUser(BsiUser user) {
  }

}
