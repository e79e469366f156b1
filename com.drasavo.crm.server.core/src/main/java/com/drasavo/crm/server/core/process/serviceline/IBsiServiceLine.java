/*
 * Maps one service line to a row of BSI_SERVICE_LINE through annotated getter and setter pairs,
 * where the getter carries the column mapping. The service line is the parent row that the channel
 * status, email account, process and routing entities point back to through SERVICE_LINE_NR. Join
 * metadata on the type links it to its owning user, person, company and business, and to those
 * child rows.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.pcase.IBsiCase;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
 * The joins are metadata for queries, not mapped fields: each one matches a column here with a
 * column of the target entity. USER_NR serves two joins, so joinPerson only finds a person whose
 * PERSON_NR equals the user number, and it asks for no reverse join. All subtypes share this table
 * and are told apart by the integer DTYPE column, where 0 marks this base type.
 */
@Table(name = "BSI_SERVICE_LINE")
@DatabaseIndexes(indexes = {})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "USER_NR", toColumn = "USER_NR", toEntity= IBsiUser.class, property = "joinUser"),
    @MetaManyToOne(fromColumn = "USER_NR", toColumn = "PERSON_NR", toEntity= IBsiPerson.class, property = "joinPerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR", toEntity= IBsiCompany.class, property = "joinCompany"),
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toColumn = "BUSINESS_NR", toEntity= IBsiBusiness.class, property = "joinBusiness")
}, oneToMany = {
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineWeekday.class, property = "joinServiceLineWeekdays"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineTeam.class, property = "joinServiceLineTeams"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineChannelStatus.class, property = "joinServiceLineChannelStatuses"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineRouting.class, property = "joinServiceLineRoutings"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineProcess.class, property = "joinServiceLineProcesses"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiCase.class, property = "joinCases"),
    @MetaOneToMany(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLineEmailAccount.class, property = "joinServiceLineEmailAccountsOfServiceLine")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLine extends IPersistenceEntity<ServiceLineKey> {
  // The key is produced by the DomainKeySequence generator on the database sequence BSI_SEQ,
  // starting at 1000000000 and stepping by 1, so a new row gets its key when it is persisted.
  @Id
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  ServiceLineKey getKey();

  void setKey(ServiceLineKey key);

  // User, company and business are required foreign keys, and their columns also drive the joins
  // declared on the type.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  // DISPLAY_NAME allows 60 characters and NAME allows 250, and both may be null.
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "NAME", length = 250)
  String getName();

  void setName(String name);

  // Kept as a required one-digit numeric column rather than a database boolean.
  @Column(name = "IS_ACTIVE", precision = 1, scale = 0, nullable = false)
  boolean isActive();

  void setActive(boolean active);

  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  Uid getCountryUid();

  void setCountryUid(Uid countryUid);

  // A lazily fetched LOB, so the text loads on first access rather than with the row; it is tagged
  // as full-text search content.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  // GLOBAL_KEY is optional text of up to 250 characters.
  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

  // Required version number in VERSION_ID; the mapping sits on the getter below, not on this
  // setter.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required; when no value is given, the default is the master partition code on the Java side
  // and 1 on the SQL side.
  @Type(type = "Uid_71063")
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Column(name = "PARTITION_UID", nullable = false)
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
