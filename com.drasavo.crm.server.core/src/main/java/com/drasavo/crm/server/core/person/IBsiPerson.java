/*
 * Maps the BSI_PERSON table to a persistence entity keyed by PersonKey. The entity is declared as
 * an interface whose annotations drive the JPA/Hibernate mapping and the Scout MetaEntity
 * generator, which is configured with AbstractPersistenceEntityWithSingleKey as superclass, JPA as
 * wrapper and CoreBinds for binds. Each column appears as a getter that carries all the mapping
 * annotations, paired with an unannotated setter, so column names, types, lengths and nullability
 * are defined only on the getters. The class-level MetaJoins list declares the joins from
 * PERSON_NR to rows of other entities, and DatabaseIndexes declares this table's indexes,
 * including one full-text index.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows of this type are stored with DTYPE 0 under single-table inheritance, so any subtype mapped
 * to BSI_PERSON shares the table and is told apart only by its integer DTYPE. The single-column
 * joins match PERSON_NR to a PERSON_NR, USER_NR, EMPLOYEE_NR, ITEM_NR or ADVISOR_USER_NR column,
 * so those target columns hold person keys. The four composite joins pair the literal 318596 with
 * PERSON_NR against a type-id and key column pair and set requiresReverseJoin to false.
 * IBsiPersonAdvisor is joined twice, through ADVISOR_USER_NR and through PERSON_NR, as separate
 * properties.
 */
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@DiscriminatorValue(value = "0")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaJoins(oneToMany = {
  @MetaOneToMany(fromColumn = {"318596", "PERSON_NR" }, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR" }, property = "joinDefaultAddressView", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.address.IBsiDefaultAddressView.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "ITEM_NR", property = "joinPersonChanges", toEntity = com.drasavo.crm.server.core.person.IBsiPersonChange.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinActionRecipients", toEntity = com.drasavo.crm.server.core.marketing.action.reviewstatus.IBsiActionRecipient.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinBookmarkUsers", toEntity = com.drasavo.crm.server.core.common.bookmark.IBsiBookmarkUser.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinBusinessPersons", toEntity = com.drasavo.crm.server.core.business.role.IBsiBusinessPerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinCategoryUsers", toEntity = com.drasavo.crm.server.core.common.category.IBsiCategoryUser.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "EMPLOYEE_NR", property = "joinChildren", toEntity = com.drasavo.crm.server.core.employee.IBsiChild.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinCommunicationPersons", toEntity = com.drasavo.crm.server.core.communication.IBsiCommunicationPerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinCompanyPersons", toEntity = com.drasavo.crm.server.core.company.person.IBsiCompanyPerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinCoursePersons", toEntity = com.drasavo.crm.server.core.employee.course.IBsiCoursePerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinCtiCalls", toEntity = com.drasavo.crm.server.core.cti.IBsiCtiCall.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinDistributorPersons", toEntity = com.drasavo.crm.server.core.communication.IBsiDistributorPerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinDwhIndexes", toEntity = com.drasavo.crm.server.core.dwh.IBsiDwhIndex.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinEmailMessages", toEntity = com.drasavo.crm.server.core.emailimport.IBsiEmailMessage.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinFolders", toEntity = com.drasavo.crm.server.core.common.sharing.folder.IBsiFolder.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinKnowledgePersons", toEntity = com.drasavo.crm.server.core.process.knowledge.IBsiKnowledgePerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinCourseQuestionPersons", toEntity = com.drasavo.crm.server.core.employee.course.IBsiCourseQuestionPerson.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinPersonInterests", toEntity = com.drasavo.crm.server.core.person.interest.IBsiPersonInterest.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinPersonInterestReporters", toEntity = com.drasavo.crm.server.core.person.interest.IBsiPersonInterestReporter.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "ITEM_NR", property = "joinPersonLists", toEntity = com.drasavo.crm.server.core.person.IBsiPersonList.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinPersonRelations", toEntity = com.drasavo.crm.server.core.person.IBsiPersonRelation.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "ITEM_NR", property = "joinPersonTokens", toEntity = com.drasavo.crm.server.core.person.IBsiPersonToken.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinSemaphores", toEntity = com.drasavo.crm.server.core.common.utility.IBsiSemaphore.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "USER_NR", property = "joinTeamUsers", toEntity = com.drasavo.crm.server.core.user.team.IBsiTeamUser.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "ADVISOR_USER_NR", property = "joinCompanyAdvisorsOfAdvisor", toEntity = com.drasavo.crm.server.core.advisor.IBsiCompanyAdvisor.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "ADVISOR_USER_NR", property = "joinPersonAdvisorsOfAdvisor", toEntity = com.drasavo.crm.server.core.advisor.IBsiPersonAdvisor.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinPersonAdvisors", toEntity = com.drasavo.crm.server.core.advisor.IBsiPersonAdvisor.class),
  @MetaOneToMany(fromColumn = {"318596", "PERSON_NR" }, toColumn = {"LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR" }, property = "joinLegalEntityChannels", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.legalentity.IBsiLegalEntityChannel.class),
  @MetaOneToMany(fromColumn = {"318596", "PERSON_NR" }, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR" }, property = "joinPhysicalAddressUsageViews", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.address.IBsiPhysicalAddressUsageView.class),
  @MetaOneToMany(fromColumn = {"318596", "PERSON_NR" }, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR" }, property = "joinAddresses", requiresReverseJoin = false, toEntity = com.drasavo.crm.server.core.address.IBsiAddress.class),
  @MetaOneToMany(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", property = "joinPersonImports", toEntity = com.drasavo.crm.server.core.person.IBsiPersonImport.class)}
)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_PERSONX1", columnNames = {"FUNCTION_TYPE_UID" }),
  @DatabaseIndex(name = "BSI_PERSONX3", columnNames = {"PERSON_NO" }),
  @DatabaseIndex(name = "BSI_PERSONX4", columnNames = {"IS_INTERN" }),
  @DatabaseIndex(name = "BSI_PERSONX5", columnNames = {"LANGUAGE_UID" }),
  @DatabaseIndex(name = "BSI_PERSONX6", columnNames = {"FUNCTION_LEVEL_UID" }),
  @DatabaseIndex(name = "BSI_PERSONXF7", columnNames = {"TEXT_LOB", "COMPANY_DISPLAY_NAMES", "DISPLAY_NAME", "FIRST_NAME", "LAST_NAME", "ORGANISATION", "POSITION", "TITLE" }, fullText = true)}
)
@Table(name = "BSI_PERSON")
public interface IBsiPerson extends IPersistenceEntity<PersonKey> {
  // Keys come from the Hibernate generator class DomainKeySequenceGenerator, configured with
  // sequence BSI_SEQ, initial value 1000000000 and step 1. IBsiPersonChange declares the same
  // sequence name and settings, so person keys and person-change keys are drawn from one number
  // series.
  @Id
  @Column(name = "PERSON_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")}
  )
  PersonKey getKey();

  void setKey(PersonKey key);

  void setVersionId(long versionId);

  // Declared as a primitive long, so it cannot carry null, which matches nullable = false on the
  // column.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The value is stored through the named custom Hibernate type and is required. MetaDefaultValue
  // gives MasterPartitionCode.UID as the Java-side default and 1 as the SQL column default, so
  // rows created through entities and rows inserted by plain SQL both get a partition without an
  // explicit value.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  // The flag columns here are non-null numerics with precision 1 and scale 0, so each row holds a
  // one-digit value and the primitive boolean getters never meet null.
  @Column(name = "IS_NO_PERSON", nullable = false, precision = 1, scale = 0)
  boolean isNoPerson();

  void setNoPerson(boolean noPerson);

  // IS_INTERN has its own index, BSI_PERSONX4, so filtering people on this flag can use it.
  @Column(name = "IS_INTERN", nullable = false, precision = 1, scale = 0)
  boolean isIntern();

  void setIntern(boolean intern);

  // Nullable and capped at 250 characters. DISPLAY_NAME, COMPANY_DISPLAY_NAMES, FIRST_NAME,
  // LAST_NAME, ORGANISATION, POSITION and TITLE are all covered, together with TEXT_LOB, by the
  // full-text index BSI_PERSONXF7.
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "LAST_NAME", length = 60)
  String getLastName();

  void setLastName(String lastName);

  // A plain string of up to 250 characters on the person row; reading it does not go through
  // joinCompanyPersons.
  @Column(name = "COMPANY_DISPLAY_NAMES", length = 250)
  String getCompanyDisplayNames();

  void setCompanyDisplayNames(String companyDisplayNames);

  @Column(name = "FIRST_NAME", length = 60)
  String getFirstName();

  void setFirstName(String firstName);

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean active);

  // Like the other Uid columns, this value passes through a named custom Hibernate type and is
  // non-null, so a code has to be set before insert. LANGUAGE_UID also has its own index,
  // BSI_PERSONX5.
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  @Column(name = "IS_MAILING_DISABLED", nullable = false, precision = 1, scale = 0)
  boolean isMailingDisabled();

  void setMailingDisabled(boolean mailingDisabled);

  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  Uid getSalutationUid();

  void setSalutationUid(Uid salutationUid);

  @Column(name = "ORGANISATION", length = 60)
  String getOrganisation();

  void setOrganisation(String organisation);

  @Column(name = "POSITION", length = 60)
  String getPosition();

  void setPosition(String position);

  @Column(name = "TITLE", length = 60)
  String getTitle();

  void setTitle(String title);

  // TemporalType.DATE stores only the calendar day, so any time-of-day part of the Date passed in
  // is not persisted.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_BIRTH")
  Date getEvtBirth();

  void setEvtBirth(Date evtBirth);

  // Lazy basic fetch is meant to keep this large text out of ordinary person loads until the
  // getter is called. The length of 2000000000 makes the column a large object. It is flagged for
  // full-text search and is the first column of BSI_PERSONXF7.
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @Column(name = "TEXT_LOB", length = 2000000000)
  String getTextLob();

  void setTextLob(String textLob);

  // Nullable, up to 60 characters, and indexed by BSI_PERSONX3, so lookups by this number can use
  // the index.
  @Column(name = "PERSON_NO", length = 60)
  String getPersonNo();

  void setPersonNo(String personNo);

  @Type(type = "Uid_71078")
  @Column(name = "NATIONALITY_COUNTRY_UID", nullable = false)
  Uid getNationalityCountryUid();

  void setNationalityCountryUid(Uid nationalityCountryUid);

  @Type(type = "Uid_455832")
  @Column(name = "CIVIL_STATUS_UID", nullable = false)
  Uid getCivilStatusUid();

  void setCivilStatusUid(Uid civilStatusUid);

  // Non-null code column with its own index, BSI_PERSONX1.
  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID", nullable = false)
  Uid getFunctionTypeUid();

  void setFunctionTypeUid(Uid functionTypeUid);

  // Non-null code column with its own index, BSI_PERSONX6.
  @Type(type = "Uid_71189")
  @Column(name = "FUNCTION_LEVEL_UID", nullable = false)
  Uid getFunctionLevelUid();

  void setFunctionLevelUid(Uid functionLevelUid);

  @Type(type = "Uid_71074")
  @Column(name = "PREFERRED_CHANNEL_UID", nullable = false)
  Uid getPreferredChannelUid();

  void setPreferredChannelUid(Uid preferredChannelUid);

  // Nullable, up to 250 characters, and, unlike PERSON_NO, no index is declared for it here.
  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

  // Non-null one-digit flag, stored like the other boolean columns.
  @Column(name = "IS_ANONYMOUS", nullable = false, precision = 1, scale = 0)
  boolean isAnonymous();

  void setAnonymous(boolean anonymous);
}
