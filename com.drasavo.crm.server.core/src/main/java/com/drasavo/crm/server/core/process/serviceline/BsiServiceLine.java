/*
 * Maps one service line to a row of BSI_SERVICE_LINE as a JPA entity, using single-table
 * inheritance where DTYPE 0 marks the base type. The class has no value fields: every getter and
 * setter reads or writes a named slot through getPropertyImpl and setPropertyImpl of the base
 * entity class. Related business, company, person and user records are reached only through the
 * @Transient getters, which look each one up with JPA.get using the stored key. The private join
 * methods declare relations in the mapping but hold nothing: their getters return null and their
 * setters drop their argument.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_SERVICE_LINE")
@DatabaseIndexes(indexes = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiServiceLine extends AbstractPersistenceEntityWithSingleKey<ServiceLineKey> implements IBsiServiceLine {

  private static final long serialVersionUID = 1L;

  // A new instance starts in the master partition, so the non-null PARTITION_UID column is filled
  // before any caller sets it; this matches the @MetaDefaultValue on getPartitionUid.
  public BsiServiceLine() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key comes from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
  // 1000000000 and rising by 1 per new row; it is stored in the "key" slot that setKey writes.
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getKey() {
    // Getter and setter must use the same slot name; if the two strings differed, a set value
    // would never be read back.
    return (ServiceLineKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ServiceLineKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_ACTIVE", precision = 1, scale = 0, nullable = false)
  public boolean isActive() {
    // An unset slot holds null, and unboxing it directly would throw, so an unset flag reads as
    // false.
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  // The Uid is converted through the named Hibernate type rather than the default mapping; the
  // same pattern applies to PARTITION_UID.
  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  @Override
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl("countryUid");
  }

  @Override
  public void setCountryUid(Uid countryUid) {
    setPropertyImpl("countryUid", countryUid);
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
  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  // The SQL default 1 and the Java default MasterPartitionCode.UID describe the same starting
  // value that the constructor assigns.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @Override
  @MetaDefaultValue(sql = "1", java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  // The text is a large object fetched lazily, so loading a service line does not read it until
  // the getter needs it; it is marked as full-text search content.
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "TEXT_LOB", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Column(name = "USER_NR", nullable = false)
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // As with isActive, an unset version reads as 0 instead of failing on unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // The column is neither inserted nor updated through this relation, so writing the list could
  // not change SERVICE_LINE_NR on cases; the relation only lets queries join from a service line
  // to its cases.
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiCase> getJoinCases() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCases(List<BsiCase> joinCases) {
  }

  // Each of the following one-to-many relations joins on SERVICE_LINE_NR in the same read-only
  // way, for channel statuses, email accounts, processes, routings, teams and weekdays.
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineChannelStatus> getJoinServiceLineChannelStatuses() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineChannelStatuses(List<BsiServiceLineChannelStatus> joinServiceLineChannelStatuses) {
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineEmailAccount> getJoinServiceLineEmailAccountsOfServiceLine() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineEmailAccountsOfServiceLine(List<BsiServiceLineEmailAccount> joinServiceLineEmailAccountsOfServiceLine) {
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineProcess> getJoinServiceLineProcesses() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineProcesses(List<BsiServiceLineProcess> joinServiceLineProcesses) {
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineRouting> getJoinServiceLineRoutings() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineRoutings(List<BsiServiceLineRouting> joinServiceLineRoutings) {
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineTeam> getJoinServiceLineTeams() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineTeams(List<BsiServiceLineTeam> joinServiceLineTeams) {
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @OneToMany(fetch = FetchType.LAZY)
  private List<BsiServiceLineWeekday> getJoinServiceLineWeekdays() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineWeekdays(List<BsiServiceLineWeekday> joinServiceLineWeekdays) {
  }

  // Returns null without a lookup when no business key is set; otherwise it asks JPA.get for the
  // business with that key on each call, since nothing is cached here.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Many-to-one join on BUSINESS_NR, read-only like the one-to-many relations; getBsiBusiness is
  // the way to obtain the actual business.
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  @ManyToOne
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // Same pattern as getBsiBusiness, keyed by COMPANY_NR.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @ManyToOne
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // The user key is converted with toPersonKey before the lookup, because the person is keyed by
  // PERSON_NR; getJoinPerson joins the same USER_NR column to PERSON_NR.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // USER_NR is shared by this relation and the user relation below; both are read-only, so neither
  // writes the column.
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ManyToOne
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // Unlike getBsiPerson, the user key is passed to JPA.get unchanged.
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  @ManyToOne
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {
  }

}
