/*
 * Maps a person row of BSI_PERSON for JPA and Hibernate. Each getter carries its column mapping
 * and reads the value stored under its property name through getPropertyImpl; each setter writes
 * it back through setPropertyImpl, so all mapping metadata sits on the getters. Primitive boolean
 * and long getters turn a property that is not yet set into false or 0. The private Join accessor
 * pairs declare one-to-many paths from PERSON_NR to rows of other tables for use in queries. Their
 * join columns are neither insertable nor updatable, so saving a person never writes them.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView;
import com.drasavo.crm.server.core.address.BsiPhysicalAddressUsageView;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.advisor.BsiPersonAdvisor;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmarkUser;
import com.drasavo.crm.server.core.common.category.BsiCategoryUser;
import com.drasavo.crm.server.core.common.sharing.folder.BsiFolder;
import com.drasavo.crm.server.core.common.utility.BsiSemaphore;
import com.drasavo.crm.server.core.communication.BsiCommunicationPerson;
import com.drasavo.crm.server.core.communication.BsiDistributorPerson;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.cti.BsiCtiCall;
import com.drasavo.crm.server.core.dwh.BsiDwhIndex;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;
import com.drasavo.crm.server.core.employee.BsiChild;
import com.drasavo.crm.server.core.employee.course.BsiCoursePerson;
import com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel;
import com.drasavo.crm.server.core.marketing.action.reviewstatus.BsiActionRecipient;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterest;
import com.drasavo.crm.server.core.person.interest.BsiPersonInterestReporter;
import com.drasavo.crm.server.core.process.knowledge.BsiKnowledgePerson;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

/**
 * Entity of table BSI_PERSON, as declared by {@link IBsiPerson}: single-table inheritance with the
 * integer DTYPE column, 0 for a plain person. Properties are kept by name in the base class. The
 * joins are read-only query paths (the getters return null, the setters discard their argument);
 * the composite joins match the person type id 318596 in the target's type id column.
 */
@Table(name="BSI_PERSON")
@DatabaseIndexes(indexes={
    @DatabaseIndex(name="BSI_PERSONX1",columnNames="FUNCTION_TYPE_UID"),
    @DatabaseIndex(name="BSI_PERSONX3",columnNames="PERSON_NO"),
    @DatabaseIndex(name="BSI_PERSONX4",columnNames="IS_INTERN"),
    @DatabaseIndex(name="BSI_PERSONX5",columnNames="LANGUAGE_UID"),
    @DatabaseIndex(name="BSI_PERSONX6",columnNames="FUNCTION_LEVEL_UID"),
    @DatabaseIndex(name="BSI_PERSONXF7",columnNames={"TEXT_LOB","COMPANY_DISPLAY_NAMES","DISPLAY_NAME","FIRST_NAME","LAST_NAME","ORGANISATION","POSITION","TITLE"},fullText=true)
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPerson extends AbstractPersistenceEntityWithSingleKey<PersonKey> implements IBsiPerson{

  // Kept fixed so that recompiling the class does not change the serial version; change it only
  // when older serialized persons should be rejected.
  private static final long serialVersionUID=1L;

  // The partition defaults to the master partition, as @MetaDefaultValue on getPartitionUid says.
  public BsiPerson(){
    // Setting the partition here means a new person that is persisted without an explicit
    // partition still has a value for the not-null PARTITION_UID column.
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Keys come from the BSI_SEQ sequence through the domain key generator, from 1000000000 in steps
  // of 1.
  @Id
  @GenericGenerator(
    name="DomainKeySequence",
    strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters={
        @Parameter(name="sequence_name",value="BSI_SEQ"),
        @Parameter(name="initial_value",value="1000000000"),
        @Parameter(name="increment_size",value="1")
    })
  @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="DomainKeySequence")
  @Column(name="PERSON_NR",nullable=false)
  @Override
  public PersonKey getKey(){
    // The key stays null on a new person until Hibernate assigns it from the sequence generator at
    // persist. The cast relies on setKey being the only writer of the "key" property.
    return (PersonKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(PersonKey key){
    setPropertyImpl("key",key);
  }

  @Column(name="IS_ACTIVE",nullable=false,precision=1,scale=0)
  @Override
  public boolean isActive(){
    // The property holds a Boolean that is null until it is set or loaded, so an unset flag reads
    // as false instead of failing on unboxing.
    Boolean value=(Boolean)getPropertyImpl("active");
    return value!=null?value:false;
  }

  @Override
  public void setActive(boolean active){
    // Stored autoboxed as a Boolean, which is the type isActive casts back to.
    setPropertyImpl("active",active);
  }

  @Column(name="IS_ANONYMOUS",nullable=false,precision=1,scale=0)
  @Override
  public boolean isAnonymous(){
    // Follows the same null-to-false rule as isActive.
    Boolean value=(Boolean)getPropertyImpl("anonymous");
    return value!=null?value:false;
  }

  @Override
  public void setAnonymous(boolean anonymous){
    setPropertyImpl("anonymous",anonymous);
  }

  // Uid_455832 is the name of a Hibernate type registered outside this class, and the column
  // converts through it. The column is declared not null, like every other Uid column here.
  @Type(type="Uid_455832")
  @Column(name="CIVIL_STATUS_UID",nullable=false)
  @Override
  public Uid getCivilStatusUid(){
    return (Uid)getPropertyImpl("civilStatusUid");
  }

  @Override
  public void setCivilStatusUid(Uid civilStatusUid){
    setPropertyImpl("civilStatusUid",civilStatusUid);
  }

  // Up to 250 characters. It is part of the full text index BSI_PERSONXF7, together with TEXT_LOB
  // and the name, organisation, position and title columns.
  @Column(name="COMPANY_DISPLAY_NAMES",length=250)
  @Override
  public String getCompanyDisplayNames(){
    return (String)getPropertyImpl("companyDisplayNames");
  }

  @Override
  public void setCompanyDisplayNames(String companyDisplayNames){
    setPropertyImpl("companyDisplayNames",companyDisplayNames);
  }

  @Column(name="DISPLAY_NAME",length=250)
  @Override
  public String getDisplayName(){
    return (String)getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName){
    setPropertyImpl("displayName",displayName);
  }

  // TemporalType.DATE keeps only the day of the birth date; any time of day on the Date is not
  // stored.
  @Temporal(TemporalType.DATE)
  @Column(name="EVT_BIRTH")
  @Override
  public Date getEvtBirth(){
    return (Date)getPropertyImpl("evtBirth");
  }

  @Override
  public void setEvtBirth(Date evtBirth){
    setPropertyImpl("evtBirth",evtBirth);
  }

  // FIRST_NAME and LAST_NAME allow 60 characters each, while DISPLAY_NAME allows 250; longer
  // values do not fit the columns.
  @Column(name="FIRST_NAME",length=60)
  @Override
  public String getFirstName(){
    return (String)getPropertyImpl("firstName");
  }

  @Override
  public void setFirstName(String firstName){
    setPropertyImpl("firstName",firstName);
  }

  // FUNCTION_LEVEL_UID has its own index, BSI_PERSONX6, as FUNCTION_TYPE_UID has BSI_PERSONX1, so
  // filters on either column can use an index.
  @Type(type="Uid_71189")
  @Column(name="FUNCTION_LEVEL_UID",nullable=false)
  @Override
  public Uid getFunctionLevelUid(){
    return (Uid)getPropertyImpl("functionLevelUid");
  }

  @Override
  public void setFunctionLevelUid(Uid functionLevelUid){
    setPropertyImpl("functionLevelUid",functionLevelUid);
  }

  @Type(type="Uid_71085")
  @Column(name="FUNCTION_TYPE_UID",nullable=false)
  @Override
  public Uid getFunctionTypeUid(){
    return (Uid)getPropertyImpl("functionTypeUid");
  }

  @Override
  public void setFunctionTypeUid(Uid functionTypeUid){
    setPropertyImpl("functionTypeUid",functionTypeUid);
  }

  // GLOBAL_KEY carries no index of its own, unlike PERSON_NO.
  @Column(name="GLOBAL_KEY",length=250)
  @Override
  public String getGlobalKey(){
    return (String)getPropertyImpl("globalKey");
  }

  @Override
  public void setGlobalKey(String globalKey){
    setPropertyImpl("globalKey",globalKey);
  }

  @Column(name="IS_INTERN",nullable=false,precision=1,scale=0)
  @Override
  public boolean isIntern(){
    // Reads null as false, like the other flags; IS_INTERN is covered by index BSI_PERSONX4.
    Boolean value=(Boolean)getPropertyImpl("intern");
    return value!=null?value:false;
  }

  @Override
  public void setIntern(boolean intern){
    setPropertyImpl("intern",intern);
  }

  // LANGUAGE_UID is covered by index BSI_PERSONX5 and converts through the type named Uid_71099.
  @Type(type="Uid_71099")
  @Column(name="LANGUAGE_UID",nullable=false)
  @Override
  public Uid getLanguageUid(){
    return (Uid)getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid){
    setPropertyImpl("languageUid",languageUid);
  }

  @Column(name="LAST_NAME",length=60)
  @Override
  public String getLastName(){
    return (String)getPropertyImpl("lastName");
  }

  @Override
  public void setLastName(String lastName){
    setPropertyImpl("lastName",lastName);
  }

  @Column(name="IS_MAILING_DISABLED",nullable=false,precision=1,scale=0)
  @Override
  public boolean isMailingDisabled(){
    // Reads null as false; the column is declared not null with precision 1.
    Boolean value=(Boolean)getPropertyImpl("mailingDisabled");
    return value!=null?value:false;
  }

  @Override
  public void setMailingDisabled(boolean mailingDisabled){
    setPropertyImpl("mailingDisabled",mailingDisabled);
  }

  // Converts through the type named Uid_71078 and is declared not null, so a stored person always
  // has a nationality value.
  @Type(type="Uid_71078")
  @Column(name="NATIONALITY_COUNTRY_UID",nullable=false)
  @Override
  public Uid getNationalityCountryUid(){
    return (Uid)getPropertyImpl("nationalityCountryUid");
  }

  @Override
  public void setNationalityCountryUid(Uid nationalityCountryUid){
    setPropertyImpl("nationalityCountryUid",nationalityCountryUid);
  }

  @Column(name="IS_NO_PERSON",nullable=false,precision=1,scale=0)
  @Override
  public boolean isNoPerson(){
    // Reads null as false, like the other flags.
    Boolean value=(Boolean)getPropertyImpl("noPerson");
    return value!=null?value:false;
  }

  @Override
  public void setNoPerson(boolean noPerson){
    setPropertyImpl("noPerson",noPerson);
  }

  // ORGANISATION allows 60 characters and is included in the full text index BSI_PERSONXF7.
  @Column(name="ORGANISATION",length=60)
  @Override
  public String getOrganisation(){
    return (String)getPropertyImpl("organisation");
  }

  @Override
  public void setOrganisation(String organisation){
    setPropertyImpl("organisation",organisation);
  }

  // MetaDefaultValue states the default twice: as the Java constant, which the constructor applies
  // to new entities, and as the SQL value 1 for the column.
  @Type(type="Uid_71063")
  @Column(name="PARTITION_UID",nullable=false)
  @MetaDefaultValue(java="com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",sql="1")
  @Override
  public Uid getPartitionUid(){
    return (Uid)getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid){
    setPropertyImpl("partitionUid",partitionUid);
  }

  // PERSON_NO allows 60 characters and has the single-column index BSI_PERSONX3 for lookups by
  // number.
  @Column(name="PERSON_NO",length=60)
  @Override
  public String getPersonNo(){
    return (String)getPropertyImpl("personNo");
  }

  @Override
  public void setPersonNo(String personNo){
    setPropertyImpl("personNo",personNo);
  }

  @Column(name="POSITION",length=60)
  @Override
  public String getPosition(){
    return (String)getPropertyImpl("position");
  }

  @Override
  public void setPosition(String position){
    setPropertyImpl("position",position);
  }

  // Converts through the type named Uid_71074 and is declared not null, like the other Uid
  // columns.
  @Type(type="Uid_71074")
  @Column(name="PREFERRED_CHANNEL_UID",nullable=false)
  @Override
  public Uid getPreferredChannelUid(){
    return (Uid)getPropertyImpl("preferredChannelUid");
  }

  @Override
  public void setPreferredChannelUid(Uid preferredChannelUid){
    setPropertyImpl("preferredChannelUid",preferredChannelUid);
  }

  // Converts through the type named Uid_71084 and is declared not null.
  @Type(type="Uid_71084")
  @Column(name="SALUTATION_UID",nullable=false)
  @Override
  public Uid getSalutationUid(){
    return (Uid)getPropertyImpl("salutationUid");
  }

  @Override
  public void setSalutationUid(Uid salutationUid){
    setPropertyImpl("salutationUid",salutationUid);
  }

  // LAZY asks the provider to defer loading this large text; whether a basic property is really
  // loaded late depends on the provider setup. The length of 2000000000 sizes the LOB column, and
  // ColumnContent marks it for full text search, matching its place in BSI_PERSONXF7.
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
  @Basic(fetch=FetchType.LAZY)
  @Lob
  @Column(name="TEXT_LOB",length=2000000000)
  @Override
  public String getTextLob(){
    return (String)getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob){
    setPropertyImpl("textLob",textLob);
  }

  @Column(name="TITLE",length=60)
  @Override
  public String getTitle(){
    // TITLE allows 60 characters and is part of the full text index BSI_PERSONXF7.
    return (String)getPropertyImpl("title");
  }

  @Override
  public void setTitle(String title){
    setPropertyImpl("title",title);
  }

  @Column(name="VERSION_ID",nullable=false)
  @Override
  public long getVersionId(){
    // A version that is not yet set reads as 0 instead of failing on unboxing a null Long.
    Long value=(Long)getPropertyImpl("versionId");
    return value!=null?value:0L;
  }

  @Override
  public void setVersionId(long versionId){
    setPropertyImpl("versionId",versionId);
  }

  // Joins BsiActionRecipient rows whose PERSON_NR equals this person's. ForeignKey name "none"
  // keeps Hibernate schema generation from creating a foreign key constraint for this path.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiActionRecipient> getJoinActionRecipients(){
    return null;
  }

  private void setJoinActionRecipients(List<BsiActionRecipient> joinActionRecipients){
  }

  // Joins addresses by ITEM_KEY0_NR. The Where clause keeps only rows whose ITEM_TYPE_ID is
  // 318596, so addresses of other item types with the same key number are left out.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318596")
  private List<BsiAddress> getJoinAddresses(){
    return null;
  }

  private void setJoinAddresses(List<BsiAddress> joinAddresses){
  }

  // Joins on the target's USER_NR column, so this path reaches the bookmarks of the person acting
  // as a user, not rows keyed by PERSON_NR.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiBookmarkUser> getJoinBookmarkUsers(){
    return null;
  }

  private void setJoinBookmarkUsers(List<BsiBookmarkUser> joinBookmarkUsers){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiBusinessPerson> getJoinBusinessPersons(){
    return null;
  }

  private void setJoinBusinessPersons(List<BsiBusinessPerson> joinBusinessPersons){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCategoryUser> getJoinCategoryUsers(){
    return null;
  }

  private void setJoinCategoryUsers(List<BsiCategoryUser> joinCategoryUsers){
  }

  // Joins children through their EMPLOYEE_NR column, which holds this person's PERSON_NR.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="EMPLOYEE_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiChild> getJoinChildren(){
    return null;
  }

  private void setJoinChildren(List<BsiChild> joinChildren){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCommunicationPerson> getJoinCommunicationPersons(){
    return null;
  }

  private void setJoinCommunicationPersons(List<BsiCommunicationPerson> joinCommunicationPersons){
  }

  // Joins through ADVISOR_USER_NR, reaching the company advisor rows where this person is the
  // advisor.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ADVISOR_USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCompanyAdvisor> getJoinCompanyAdvisorsOfAdvisor(){
    return null;
  }

  private void setJoinCompanyAdvisorsOfAdvisor(List<BsiCompanyAdvisor> joinCompanyAdvisorsOfAdvisor){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCompanyPerson> getJoinCompanyPersons(){
    return null;
  }

  private void setJoinCompanyPersons(List<BsiCompanyPerson> joinCompanyPersons){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCoursePerson> getJoinCoursePersons(){
    return null;
  }

  private void setJoinCoursePersons(List<BsiCoursePerson> joinCoursePersons){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCourseQuestionPerson> getJoinCourseQuestionPersons(){
    return null;
  }

  private void setJoinCourseQuestionPersons(List<BsiCourseQuestionPerson> joinCourseQuestionPersons){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiCtiCall> getJoinCtiCalls(){
    return null;
  }

  private void setJoinCtiCalls(List<BsiCtiCall> joinCtiCalls){
  }

  // Uses the same ITEM_KEY0_NR column and ITEM_TYPE_ID filter as the addresses join, but targets
  // the default address view.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318596")
  private List<BsiDefaultAddressView> getJoinDefaultAddressView(){
    return null;
  }

  private void setJoinDefaultAddressView(List<BsiDefaultAddressView> joinDefaultAddressView){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiDistributorPerson> getJoinDistributorPersons(){
    return null;
  }

  private void setJoinDistributorPersons(List<BsiDistributorPerson> joinDistributorPersons){
  }

  // Joins dwh indexes by USER_NR, so only indexes tied to this person as a user are reached.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiDwhIndex> getJoinDwhIndexes(){
    return null;
  }

  private void setJoinDwhIndexes(List<BsiDwhIndex> joinDwhIndexes){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiEmailMessage> getJoinEmailMessages(){
    return null;
  }

  private void setJoinEmailMessages(List<BsiEmailMessage> joinEmailMessages){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiFolder> getJoinFolders(){
    return null;
  }

  private void setJoinFolders(List<BsiFolder> joinFolders){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiKnowledgePerson> getJoinKnowledgePersons(){
    return null;
  }

  private void setJoinKnowledgePersons(List<BsiKnowledgePerson> joinKnowledgePersons){
  }

  // Joins channels through LEGAL_ENTITY_KEY0_NR. The Where clause keeps only rows whose
  // LEGAL_ENTITY_TYPE_ID is 318596.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="LEGAL_ENTITY_KEY0_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  @Where(clause="LEGAL_ENTITY_TYPE_ID=318596")
  private List<BsiLegalEntityChannel> getJoinLegalEntityChannels(){
    return null;
  }

  private void setJoinLegalEntityChannels(List<BsiLegalEntityChannel> joinLegalEntityChannels){
  }

  // Person advisor rows keyed by PERSON_NR, where this person is the one being advised.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonAdvisor> getJoinPersonAdvisors(){
    return null;
  }

  private void setJoinPersonAdvisors(List<BsiPersonAdvisor> joinPersonAdvisors){
  }

  // Targets the same entity as getJoinPersonAdvisors, but through ADVISOR_USER_NR, so it reaches
  // the rows where this person is the advisor. The two paths must not be confused in queries.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ADVISOR_USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonAdvisor> getJoinPersonAdvisorsOfAdvisor(){
    return null;
  }

  private void setJoinPersonAdvisorsOfAdvisor(List<BsiPersonAdvisor> joinPersonAdvisorsOfAdvisor){
  }

  // Joins change rows through their ITEM_NR column, which holds this person's PERSON_NR.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonChange> getJoinPersonChanges(){
    return null;
  }

  private void setJoinPersonChanges(List<BsiPersonChange> joinPersonChanges){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonImport> getJoinPersonImports(){
    return null;
  }

  private void setJoinPersonImports(List<BsiPersonImport> joinPersonImports){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonInterestReporter> getJoinPersonInterestReporters(){
    return null;
  }

  private void setJoinPersonInterestReporters(List<BsiPersonInterestReporter> joinPersonInterestReporters){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonInterest> getJoinPersonInterests(){
    return null;
  }

  private void setJoinPersonInterests(List<BsiPersonInterest> joinPersonInterests){
  }

  // Also joins on ITEM_NR, reaching the person list rows that point at this person.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonList> getJoinPersonLists(){
    return null;
  }

  private void setJoinPersonLists(List<BsiPersonList> joinPersonLists){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="PERSON_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonRelation> getJoinPersonRelations(){
    return null;
  }

  private void setJoinPersonRelations(List<BsiPersonRelation> joinPersonRelations){
  }

  // Joins person tokens through ITEM_NR, like the change and list joins.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiPersonToken> getJoinPersonTokens(){
    return null;
  }

  private void setJoinPersonTokens(List<BsiPersonToken> joinPersonTokens){
  }

  // Joins physical address usage views through ITEM_KEY0_NR, filtered to ITEM_TYPE_ID 318596 like
  // the other address paths.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318596")
  private List<BsiPhysicalAddressUsageView> getJoinPhysicalAddressUsageViews(){
    return null;
  }

  private void setJoinPhysicalAddressUsageViews(List<BsiPhysicalAddressUsageView> joinPhysicalAddressUsageViews){
  }

  // Joins semaphores through USER_NR, so the path reaches rows held by this person as a user.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiSemaphore> getJoinSemaphores(){
    return null;
  }

  private void setJoinSemaphores(List<BsiSemaphore> joinSemaphores){
  }

  // Joins team memberships through USER_NR; like every join here, it is read-only and holds no
  // loaded data.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="USER_NR",referencedColumnName="PERSON_NR",insertable=false,updatable=false)
  private List<BsiTeamUser> getJoinTeamUsers(){
    return null;
  }

  private void setJoinTeamUsers(List<BsiTeamUser> joinTeamUsers){
  }
}
