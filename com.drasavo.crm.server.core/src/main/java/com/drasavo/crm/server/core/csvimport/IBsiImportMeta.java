/*
 * Maps one CSV import configuration row of table BSI_IMPORT_META as a JPA entity interface, with a
 * getter and setter per column and Scout meta annotations that declare joins to the advisor person
 * and user and to the five tables holding imported rows. Each column's SQL name, nullability,
 * length and Uid mapping type sit on the getter, while the setters carry no annotations. The row
 * keeps default Uid values for imported records, CSV parsing settings such as encoding,
 * separators, delimiter, quote character, header lines and date formats, and a lazily loaded
 * column mapping. Child rows refer back to it through IMPORT_META_NR.
 */
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompanyImport;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.person.IBsiPersonImport;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Both many-to-one joins read DEFAULT_ADVISOR_USER_NR, one matching PERSON_NR of the person table
 * and one USER_NR of the user table, and neither asks for a reverse join. The five one-to-many
 * joins all match IMPORT_META_NR on both sides, so a child row belongs to the configuration whose
 * key equals its own IMPORT_META_NR. With single-table inheritance on the integer DTYPE column,
 * rows of this base type carry 0, and any subtype sharing the table needs a distinct value.
 */
@Table(name = "BSI_IMPORT_META")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_IMPORT_METAX1", columnNames = { "SYSTEM_UID" }) })
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "DEFAULT_ADVISOR_USER_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, requiresReverseJoin = false, property = "joinDefaultAdvisorPerson"),
        @MetaManyToOne(fromColumn = "DEFAULT_ADVISOR_USER_NR", toColumn = "USER_NR", toEntity = IBsiUser.class, requiresReverseJoin = false, property = "joinDefaultAdvisorUser")
    },
    oneToMany = {
        @MetaOneToMany(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiImportCompany.class, property = "joinImportCompanies"),
        @MetaOneToMany(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiImportData.class, property = "joinImportDatas"),
        @MetaOneToMany(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiImportPerson.class, property = "joinImportPersons"),
        @MetaOneToMany(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiPersonImport.class, property = "joinPersonImports"),
        @MetaOneToMany(fromColumn = "IMPORT_META_NR", toColumn = "IMPORT_META_NR", toEntity = IBsiCompanyImport.class, property = "joinCompanyImports")
    }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportMeta extends IPersistenceEntity<ImportMetaKey> {
  // The key is drawn from the DomainKeySequence generator, which is configured with sequence
  // BSI_SEQ, initial value 1000000000 and increment 1.
  @Id
  @Column(name = "IMPORT_META_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ImportMetaKey getKey();

  void setKey(ImportMetaKey id);

  // VERSION_ID is a primitive long on a NOT NULL column, so it cannot carry null.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The Java default names the master partition constant and the SQL default is the literal 1; the
  // two are declared separately, so changing one leaves the other as it is.
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Type(type = "Uid_342145")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  // SYSTEM_UID is the only column with its own index, declared on the type as BSI_IMPORT_METAX1.
  @Type(type = "Uid_341910")
  @Column(name = "SYSTEM_UID", nullable = false)
  Uid getSystemUid();

  void setSystemUid(Uid systemUid);

  // EVT_LOAD keeps both date and time (TIMESTAMP) and has no NOT NULL constraint, so it may be
  // null.
  @Column(name = "EVT_LOAD")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtLoad();

  void setEvtLoad(Date evtLoad);

  @Column(name = "FILE_NAME", length = 250)
  String getFileName();

  void setFileName(String fileName);

  @Column(name = "DATE_FORMAT", length = 60)
  String getDateFormat();

  void setDateFormat(String dateFormat);

  // The DEFAULT_* Uid columns from here on are all NOT NULL, each with its own Uid mapping type;
  // the import person table reuses the same type names for its language, salutation, function
  // type, function level and interest columns.
  @Type(type = "Uid_71078")
  @Column(name = "DEFAULT_COUNTRY_UID", nullable = false)
  Uid getDefaultCountryUid();

  void setDefaultCountryUid(Uid defaultCountryUid);

  // CSV_IMPORTED is a boxed Long on a nullable 19-digit integer column, so null stays distinct
  // from 0.
  @Column(name = "CSV_IMPORTED", precision = 19, scale = 0)
  Long getCsvImported();

  void setCsvImported(Long csvImported);

  // IS_ACTIVE is stored as a one-digit number but exposed as a primitive boolean, so in Java it is
  // either true or false and never null.
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean active);

  @Type(type = "Uid_71099")
  @Column(name = "DEFAULT_LANGUAGE_UID", nullable = false)
  Uid getDefaultLanguageUid();

  void setDefaultLanguageUid(Uid defaultLanguageUid);

  @Type(type = "Uid_111864")
  @Column(name = "DEFAULT_COMPANY_TYPE_UID", nullable = false)
  Uid getDefaultCompanyTypeUid();

  void setDefaultCompanyTypeUid(Uid defaultCompanyTypeUid);

  @Type(type = "Uid_71084")
  @Column(name = "DEFAULT_SALUTATION_UID", nullable = false)
  Uid getDefaultSalutationUid();

  void setDefaultSalutationUid(Uid defaultSalutationUid);

  @Type(type = "Uid_71085")
  @Column(name = "DEFAULT_FUNCTION_TYPE_UID", nullable = false)
  Uid getDefaultFunctionTypeUid();

  void setDefaultFunctionTypeUid(Uid defaultFunctionTypeUid);

  @Type(type = "Uid_71189")
  @Column(name = "DEFAULT_FUNCTION_LEVEL_UID", nullable = false)
  Uid getDefaultFunctionLevelUid();

  void setDefaultFunctionLevelUid(Uid defaultFunctionLevelUid);

  @Type(type = "Uid_71070")
  @Column(name = "DEFAULT_RATING_UID", nullable = false)
  Uid getDefaultRatingUid();

  void setDefaultRatingUid(Uid defaultRatingUid);

  @Type(type = "Uid_71081")
  @Column(name = "DEFAULT_INTEREST_UID", nullable = false)
  Uid getDefaultInterestUid();

  void setDefaultInterestUid(Uid defaultInterestUid);

  // COLUMN_MAPPING is a LOB with a lazy fetch hint, so reading it may go to the database again
  // after the entity is loaded; its content type is marked SPECIAL.
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  @Column(name = "COLUMN_MAPPING")
  @Lob
  @Basic(fetch = FetchType.LAZY)
  String getColumnMapping();

  void setColumnMapping(String columnMapping);

  // The text settings from FILE_ENCODING through STRING_QUOTE_CHARACTER, like DISPLAY_NAME and the
  // two format columns, are nullable strings declared with length 60.
  @Column(name = "FILE_ENCODING", length = 60)
  String getFileEncoding();

  void setFileEncoding(String fileEncoding);

  @Column(name = "DECIMAL_SEPARATOR", length = 60)
  String getDecimalSeparator();

  void setDecimalSeparator(String decimalSeparator);

  @Column(name = "GROUPING_SEPARATOR", length = 60)
  String getGroupingSeparator();

  void setGroupingSeparator(String groupingSeparator);

  @Column(name = "COLUMN_DELIMITER", length = 60)
  String getColumnDelimiter();

  void setColumnDelimiter(String columnDelimiter);

  @Column(name = "STRING_QUOTE_CHARACTER", length = 60)
  String getStringQuoteCharacter();

  void setStringQuoteCharacter(String stringQuoteCharacter);

  // HEADER_LINES is a nullable boxed Long, so an unset count stays null instead of 0.
  @Column(name = "HEADER_LINES", precision = 19, scale = 0)
  Long getHeaderLines();

  void setHeaderLines(Long headerLines);

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "DATE_TIME_FORMAT", length = 60)
  String getDateTimeFormat();

  void setDateTimeFormat(String dateTimeFormat);

  // ATTRIBUTE0_UID through ATTRIBUTE14_UID are fifteen NOT NULL columns that all share the Uid_0
  // mapping type, while every other Uid column names its own type.
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE0_UID", nullable = false)
  Uid getAttribute0Uid();

  void setAttribute0Uid(Uid attribute0Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE1_UID", nullable = false)
  Uid getAttribute1Uid();

  void setAttribute1Uid(Uid attribute1Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE2_UID", nullable = false)
  Uid getAttribute2Uid();

  void setAttribute2Uid(Uid attribute2Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE3_UID", nullable = false)
  Uid getAttribute3Uid();

  void setAttribute3Uid(Uid attribute3Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE4_UID", nullable = false)
  Uid getAttribute4Uid();

  void setAttribute4Uid(Uid attribute4Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE5_UID", nullable = false)
  Uid getAttribute5Uid();

  void setAttribute5Uid(Uid attribute5Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE6_UID", nullable = false)
  Uid getAttribute6Uid();

  void setAttribute6Uid(Uid attribute6Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE7_UID", nullable = false)
  Uid getAttribute7Uid();

  void setAttribute7Uid(Uid attribute7Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE8_UID", nullable = false)
  Uid getAttribute8Uid();

  void setAttribute8Uid(Uid attribute8Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE9_UID", nullable = false)
  Uid getAttribute9Uid();

  void setAttribute9Uid(Uid attribute9Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE10_UID", nullable = false)
  Uid getAttribute10Uid();

  void setAttribute10Uid(Uid attribute10Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE11_UID", nullable = false)
  Uid getAttribute11Uid();

  void setAttribute11Uid(Uid attribute11Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE12_UID", nullable = false)
  Uid getAttribute12Uid();

  void setAttribute12Uid(Uid attribute12Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE13_UID", nullable = false)
  Uid getAttribute13Uid();

  void setAttribute13Uid(Uid attribute13Uid);

  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE14_UID", nullable = false)
  Uid getAttribute14Uid();

  void setAttribute14Uid(Uid attribute14Uid);

  // DEFAULT_ADVISOR_USER_NR is NOT NULL and is the column read by both many-to-one joins, so the
  // same key value is looked up as a person number and as a user number.
  @Column(name = "DEFAULT_ADVISOR_USER_NR", nullable = false)
  UserKey getDefaultAdvisorUserKey();

  void setDefaultAdvisorUserKey(UserKey bsiUserKey);
}
