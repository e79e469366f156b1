/*
 * Declares the persistence mapping for the company table: its key, version, partition, names,
 * flags, code-valued uids and a lazily loaded text body. Class-level annotations add indexes,
 * single-table inheritance and the one-to-many links that let queries reach dependent tables from
 * a company. Most links match COMPANY_NR to a COMPANY_NR, ITEM_NR or GROUP_COMPANY_NR column. Four
 * use a two-column match of a fixed type value plus COMPANY_NR against a type and key column pair,
 * with requiresReverseJoin set to false. Getters carry the column mapping, and each setter pairs
 * with the getter above it.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.IBsiAddress;
import com.drasavo.crm.server.core.address.IBsiDefaultAddressView;
import com.drasavo.crm.server.core.address.IBsiPhysicalAddressUsageView;
import com.drasavo.crm.server.core.advisor.IBsiCompanyAdvisor;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.role.IBsiBusinessCompany;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.company.installedbase.IBsiInstalledBase;
import com.drasavo.crm.server.core.company.person.IBsiCompanyPerson;
import com.drasavo.crm.server.core.company.relation.IBsiCompanyCompany;
import com.drasavo.crm.server.core.company.targetplan.IBsiTargetPlan;
import com.drasavo.crm.server.core.company.targetplan.IBsiTargetPlanCompetitor;
import com.drasavo.crm.server.core.cti.IBsiCtiCall;
import com.drasavo.crm.server.core.employee.course.IBsiCourse;
import com.drasavo.crm.server.core.employee.month.IBsiMonthlyWork;
import com.drasavo.crm.server.core.legalentity.IBsiLegalEntityChannel;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.serviceline.IBsiServiceLine;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * A full-text index spans the text body, display name, company number and the three name lines,
 * beside single-column indexes on rating and language uid. Rows share one table under single-table
 * inheritance. The integer DTYPE column tells types apart and this base type is stored as 0, so a
 * subtype mapped to the same table needs a different value.
 */
@Table(name = "BSI_COMPANY")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANYX1", columnNames = {"RATING_UID"}),

    @DatabaseIndex(name = "BSI_COMPANYX2", columnNames = {"LANGUAGE_UID"}),

    @DatabaseIndex(name = "BSI_COMPANYXF3", columnNames = {"TEXT_LOB", "DISPLAY_NAME", "COMPANY_NO", "NAME1", "NAME2", "NAME3"}, fullText = true)})

@MetaJoins(oneToMany = {
    @MetaOneToMany(toEntity = IBsiDefaultAddressView.class, property = "joinDefaultAddressView", fromColumn = {"318594", "COMPANY_NR"}, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"}, requiresReverseJoin = false),

    @MetaOneToMany(toEntity = IBsiBusinessCompany.class, property = "joinBusinessCompanies", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCommunication.class, property = "joinCommunications", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyChange.class, property = "joinCompanyChanges", fromColumn = "COMPANY_NR", toColumn = "ITEM_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyCompany.class, property = "joinCompanyCompanies", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyCompany.class, property = "joinCompanyCompaniesOfGroup", fromColumn = "COMPANY_NR", toColumn = "GROUP_COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyFigure.class, property = "joinCompanyFigures", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyList.class, property = "joinCompanyLists", fromColumn = "COMPANY_NR", toColumn = "ITEM_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyPerson.class, property = "joinCompanyPersons", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyToken.class, property = "joinCompanyTokens", fromColumn = "COMPANY_NR", toColumn = "ITEM_NR"),

    @MetaOneToMany(toEntity = IBsiCompanySegmentation.class, property = "joinCompanySegmentations", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCourse.class, property = "joinCourses", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCtiCall.class, property = "joinCtiCalls", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiInstalledBase.class, property = "joinInstalledBases", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiMonthlyWork.class, property = "joinMonthlyWorks", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCapturePlanCategory.class, property = "joinCapturePlanCategories", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCapturePlanRedFlag.class, property = "joinCapturePlanRedFlags", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiTargetPlan.class, property = "joinTargetPlans", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiTargetPlanCompetitor.class, property = "joinTargetPlanCompetitors", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiServiceLine.class, property = "joinServiceLines", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiCompanyAdvisor.class, property = "joinCompanyAdvisors", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR"),

    @MetaOneToMany(toEntity = IBsiLegalEntityChannel.class, property = "joinLegalEntityChannels", fromColumn = {"318594", "COMPANY_NR"}, toColumn = {"LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR"}, requiresReverseJoin = false),

    @MetaOneToMany(toEntity = IBsiPhysicalAddressUsageView.class, property = "joinPhysicalAddressUsageViews", fromColumn = {"318594", "COMPANY_NR"}, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"}, requiresReverseJoin = false),

    @MetaOneToMany(toEntity = IBsiAddress.class, property = "joinAddresses", fromColumn = {"318594", "COMPANY_NR"}, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"}, requiresReverseJoin = false),

    @MetaOneToMany(toEntity = IBsiCompanyImport.class, property = "joinCompanyImports", fromColumn = "COMPANY_NR", toColumn = "COMPANY_NR")})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompany extends IPersistenceEntity<CompanyKey> {

  /*
   * properties
   */

  @Id
  @Column(name = "COMPANY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CompanyKey getKey();

  // Keys come from the DomainKeySequence generator declared on getKey, which reads a sequence
  // starting at 1000000000 and stepping by 1. getKey is also the COMPANY_NR column that most of
  // the one-to-many links above join from.
  public void setKey(CompanyKey key);

  // VERSION_ID is mapped as not nullable; as a primitive long it is never null in Java and is 0
  // until set.
  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // Partition uid is required. When not given, it defaults to the master partition code on the
  // Java side and to the literal 1 in SQL.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

  // Company number and display name are optional, are limited to 60 characters and are both part
  // of the full-text index.
  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo();

  public void setCompanyNo(String companyNo);

  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName();

  public void setDisplayName(String displayName);

  // Each of the three name lines is optional, holds up to 60 characters and is covered by the
  // full-text index.
  @Column(name = "NAME1", length = 60)
  public String getName1();

  public void setName1(String name1);

  @Column(name = "NAME2", length = 60)
  public String getName2();

  public void setName2(String name2);

  @Column(name = "NAME3", length = 60)
  public String getName3();

  public void setName3(String name3);

  // Booleans are stored as a required one-digit number with precision 1 and scale 0; the intern
  // and mailing-disabled flags below use the same mapping.
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive();

  public void setActive(boolean active);

  @Column(name = "IS_INTERN", nullable = false, precision = 1, scale = 0)
  public boolean isIntern();

  public void setIntern(boolean intern);

  // Rating uid is required and converted through its own @Type; it is the column of the first
  // single-column index.
  @Type(type = "Uid_71070")
  @Column(name = "RATING_UID", nullable = false)
  public Uid getRatingUid();

  public void setRatingUid(Uid ratingUid);

  // Type uid is required and uses a different @Type converter from the other uid columns.
  @Type(type = "Uid_111864")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid();

  public void setTypeUid(Uid typeUid);

  // Language uid is required and backs the second single-column index.
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid();

  public void setLanguageUid(Uid languageUid);

  // The text body is a large object fetched lazily, so loading a company's other columns does not
  // read it. Its content type marks it for full-text search, and it is the first column of the
  // full-text index.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob();

  public void setTextLob(String textLob);

  // Global key is optional and allows up to 250 characters, more than any other text column here
  // except the text body.
  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey();

  public void setGlobalKey(String globalKey);

  // Mailing-disabled is a required flag stored the same way as the active and intern flags.
  @Column(name = "IS_MAILING_DISABLED", nullable = false, precision = 1, scale = 0)
  public boolean isMailingDisabled();

  public void setMailingDisabled(boolean mailingDisabled);

  // Preferred channel uid is required, like every other uid column in this mapping.
  @Type(type = "Uid_71074")
  @Column(name = "PREFERRED_CHANNEL_UID", nullable = false)
  public Uid getPreferredChannelUid();

  public void setPreferredChannelUid(Uid preferredChannelUid);

}
