/*
 * Maps one company row of table BSI_COMPANY to a JPA entity that Hibernate reads and writes
 * through its getter and setter pairs. The values are not kept in fields: each accessor passes a
 * property-name string to getPropertyImpl or setPropertyImpl, inherited from
 * AbstractPersistenceEntityWithSingleKey, so a getter and its setter must use the same string. The
 * private join accessors keep no data. Their annotations alone describe read-only one-to-many
 * relations from this company to rows in other tables.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.address.BsiDefaultAddressView;
import com.drasavo.crm.server.core.address.BsiPhysicalAddressUsageView;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlan;
import com.drasavo.crm.server.core.company.targetplan.BsiTargetPlanCompetitor;
import com.drasavo.crm.server.core.cti.BsiCtiCall;
import com.drasavo.crm.server.core.employee.course.BsiCourse;
import com.drasavo.crm.server.core.employee.month.BsiMonthlyWork;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

/**
 * Declares two single-column indexes and one full-text index over the long text and the five name
 * and number columns. All subclasses share this one table, and the integer DTYPE column tells them
 * apart; plain companies are stored with discriminator 0.
 */
@Table(name="BSI_COMPANY")
@DatabaseIndexes(indexes={
    @DatabaseIndex(name="BSI_COMPANYX1",columnNames="RATING_UID"),
    @DatabaseIndex(name="BSI_COMPANYX2",columnNames="LANGUAGE_UID"),
    @DatabaseIndex(name="BSI_COMPANYXF3",columnNames={"TEXT_LOB","DISPLAY_NAME","COMPANY_NO","NAME1","NAME2","NAME3"},fullText=true)
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompany extends AbstractPersistenceEntityWithSingleKey<CompanyKey> implements IBsiCompany{

  private static final long serialVersionUID=1L;

  // Sets the partition at construction, before any setter runs. This way a new company already
  // holds the same master partition that @MetaDefaultValue on getPartitionUid declares as the Java
  // and SQL default, and it satisfies that column's non-null rule.
  public BsiCompany(){
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // Keys come from sequence BSI_SEQ through the named custom generator, counting up by one from
  // 1000000000. Because @Id sits on a getter rather than a field, JPA uses property access for the
  // whole entity, so every mapped value passes through these accessors.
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
  @Column(name="COMPANY_NR",nullable=false)
  @Override
  public CompanyKey getKey(){
    // The stored value is cast to CompanyKey with no check, so anything else stored under the key
    // "key" fails here with a ClassCastException.
    return (CompanyKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(CompanyKey key){
    setPropertyImpl("key",key);
  }

  @Column(name="IS_ACTIVE",nullable=false,precision=1,scale=0)
  @Override
  public boolean isActive(){
    // A property that was never set reads back as null and is reported as false. A new company
    // that never had setActive called therefore reads as inactive, and that false is what fills
    // the non-null IS_ACTIVE column.
    Boolean value=(Boolean)getPropertyImpl("active");
    return value!=null?value:false;
  }

  @Override
  public void setActive(boolean active){
    // The primitive is autoboxed, so after this call the stored value is never null.
    setPropertyImpl("active",active);
  }

  @Column(name="COMPANY_NO",length=60)
  @Override
  public String getCompanyNo(){
    return (String)getPropertyImpl("companyNo");
  }

  @Override
  public void setCompanyNo(String companyNo){
    setPropertyImpl("companyNo",companyNo);
  }

  @Column(name="DISPLAY_NAME",length=60)
  @Override
  public String getDisplayName(){
    return (String)getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName){
    setPropertyImpl("displayName",displayName);
  }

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
    // Applies the same null-to-false rule as isActive, so an unset intern flag reads as false.
    Boolean value=(Boolean)getPropertyImpl("intern");
    return value!=null?value:false;
  }

  @Override
  public void setIntern(boolean intern){
    setPropertyImpl("intern",intern);
  }

  // The Hibernate type registered under this name converts between a Uid and the column value.
  // Each Uid column in this entity names its own registered type.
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

  @Column(name="IS_MAILING_DISABLED",nullable=false,precision=1,scale=0)
  @Override
  public boolean isMailingDisabled(){
    // Applies the same null-to-false rule, so mailing counts as enabled until
    // setMailingDisabled(true) is called.
    Boolean value=(Boolean)getPropertyImpl("mailingDisabled");
    return value!=null?value:false;
  }

  @Override
  public void setMailingDisabled(boolean mailingDisabled){
    setPropertyImpl("mailingDisabled",mailingDisabled);
  }

  @Column(name="NAME1",length=60)
  @Override
  public String getName1(){
    return (String)getPropertyImpl("name1");
  }

  @Override
  public void setName1(String name1){
    setPropertyImpl("name1",name1);
  }

  @Column(name="NAME2",length=60)
  @Override
  public String getName2(){
    return (String)getPropertyImpl("name2");
  }

  @Override
  public void setName2(String name2){
    setPropertyImpl("name2",name2);
  }

  @Column(name="NAME3",length=60)
  @Override
  public String getName3(){
    return (String)getPropertyImpl("name3");
  }

  @Override
  public void setName3(String name3){
    setPropertyImpl("name3",name3);
  }

  // Besides the constructor default, @MetaDefaultValue records the Java expression and the SQL
  // literal used as this column's default. Both name the master partition, and the constructor
  // sets the same value.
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

  @Type(type="Uid_71074")
  @Column(name="PREFERRED_CHANNEL_UID",nullable=false)
  @Override
  public Uid getPreferredChannelUid(){
    // No default is set for this column or for the rating, type and language columns. They are
    // declared non-null, so they must be assigned before the entity is saved.
    return (Uid)getPropertyImpl("preferredChannelUid");
  }

  @Override
  public void setPreferredChannelUid(Uid preferredChannelUid){
    setPropertyImpl("preferredChannelUid",preferredChannelUid);
  }

  @Type(type="Uid_71070")
  @Column(name="RATING_UID",nullable=false)
  @Override
  public Uid getRatingUid(){
    return (Uid)getPropertyImpl("ratingUid");
  }

  @Override
  public void setRatingUid(Uid ratingUid){
    setPropertyImpl("ratingUid",ratingUid);
  }

  // Loaded lazily because the large-object column can be very long, which keeps it out of ordinary
  // company loads. Its content type marks it for full-text search, in line with the full-text
  // index on the table.
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @Column(name="TEXT_LOB",length=2000000000)
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getTextLob(){
    return (String)getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob){
    setPropertyImpl("textLob",textLob);
  }

  @Type(type="Uid_111864")
  @Column(name="TYPE_UID",nullable=false)
  @Override
  public Uid getTypeUid(){
    return (Uid)getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid){
    setPropertyImpl("typeUid",typeUid);
  }

  @Column(name="VERSION_ID",nullable=false)
  @Override
  public long getVersionId(){
    // An unset version reads as 0L rather than null, for example on a new entity before the first
    // setVersionId call.
    Long value=(Long)getPropertyImpl("versionId");
    return value!=null?value:0L;
  }

  @Override
  public void setVersionId(long versionId){
    setPropertyImpl("versionId",versionId);
  }

  // Address rows are matched on ITEM_KEY0_NR and then narrowed by the fixed ITEM_TYPE_ID value in
  // @Where. The joins to the default address view and the physical address usage view repeat this
  // filter, so a change to the type id must be made in all three. Setting @ForeignKey name to none
  // tells Hibernate's schema generation to create no foreign-key constraint. Insertable and
  // updatable set to false keep this relation from ever writing the join column.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318594")
  private List<BsiAddress> getJoinAddresses(){
    // Always returns null, so calling code never gets the address list from the entity. The
    // annotations are the only thing this accessor contributes.
    return null;
  }

  // The argument is dropped, so whatever collection is passed in is not kept.
  private void setJoinAddresses(List<BsiAddress> joinAddresses){
  }

  // Unlike the address joins, this one and most below match the other table's COMPANY_NR column
  // directly to this company's key, with no extra filter.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiBusinessCompany> getJoinBusinessCompanies(){
    return null;
  }

  private void setJoinBusinessCompanies(List<BsiBusinessCompany> joinBusinessCompanies){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCapturePlanCategory> getJoinCapturePlanCategories(){
    return null;
  }

  private void setJoinCapturePlanCategories(List<BsiCapturePlanCategory> joinCapturePlanCategories){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCapturePlanRedFlag> getJoinCapturePlanRedFlags(){
    return null;
  }

  private void setJoinCapturePlanRedFlags(List<BsiCapturePlanRedFlag> joinCapturePlanRedFlags){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCommunication> getJoinCommunications(){
    return null;
  }

  private void setJoinCommunications(List<BsiCommunication> joinCommunications){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyAdvisor> getJoinCompanyAdvisors(){
    return null;
  }

  private void setJoinCompanyAdvisors(List<BsiCompanyAdvisor> joinCompanyAdvisors){
  }

  // Company change rows point back to the company through ITEM_NR rather than COMPANY_NR. The join
  // to company lists and the join to company tokens use the same ITEM_NR column.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyChange> getJoinCompanyChanges(){
    return null;
  }

  private void setJoinCompanyChanges(List<BsiCompanyChange> joinCompanyChanges){
  }

  // Matches company-to-company rows in which this company appears in the COMPANY_NR column.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyCompany> getJoinCompanyCompanies(){
    return null;
  }

  private void setJoinCompanyCompanies(List<BsiCompanyCompany> joinCompanyCompanies){
  }

  // Reads the same BsiCompanyCompany table as getJoinCompanyCompanies, but matches rows through
  // GROUP_COMPANY_NR. The two relations therefore cover both ends of a company-to-company link.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="GROUP_COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyCompany> getJoinCompanyCompaniesOfGroup(){
    return null;
  }

  private void setJoinCompanyCompaniesOfGroup(List<BsiCompanyCompany> joinCompanyCompaniesOfGroup){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyFigure> getJoinCompanyFigures(){
    return null;
  }

  private void setJoinCompanyFigures(List<BsiCompanyFigure> joinCompanyFigures){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyImport> getJoinCompanyImports(){
    return null;
  }

  private void setJoinCompanyImports(List<BsiCompanyImport> joinCompanyImports){
  }

  // Joins through ITEM_NR, like the change and token relations, rather than through COMPANY_NR.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyList> getJoinCompanyLists(){
    return null;
  }

  private void setJoinCompanyLists(List<BsiCompanyList> joinCompanyLists){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyPerson> getJoinCompanyPersons(){
    return null;
  }

  private void setJoinCompanyPersons(List<BsiCompanyPerson> joinCompanyPersons){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanySegmentation> getJoinCompanySegmentations(){
    return null;
  }

  private void setJoinCompanySegmentations(List<BsiCompanySegmentation> joinCompanySegmentations){
  }

  // Token rows are linked through ITEM_NR, the same column the change and list relations use.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCompanyToken> getJoinCompanyTokens(){
    return null;
  }

  private void setJoinCompanyTokens(List<BsiCompanyToken> joinCompanyTokens){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCourse> getJoinCourses(){
    return null;
  }

  private void setJoinCourses(List<BsiCourse> joinCourses){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiCtiCall> getJoinCtiCalls(){
    return null;
  }

  private void setJoinCtiCalls(List<BsiCtiCall> joinCtiCalls){
  }

  // Uses the same key column and ITEM_TYPE_ID filter as getJoinAddresses, applied to the
  // default-address view instead of the address table.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318594")
  private List<BsiDefaultAddressView> getJoinDefaultAddressView(){
    return null;
  }

  private void setJoinDefaultAddressView(List<BsiDefaultAddressView> joinDefaultAddressView){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiInstalledBase> getJoinInstalledBases(){
    return null;
  }

  private void setJoinInstalledBases(List<BsiInstalledBase> joinInstalledBases){
  }

  // The legal-entity channel table names its columns LEGAL_ENTITY_KEY0_NR and
  // LEGAL_ENTITY_TYPE_ID, but the filter uses the same type value as the address joins.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="LEGAL_ENTITY_KEY0_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  @Where(clause="LEGAL_ENTITY_TYPE_ID=318594")
  private List<BsiLegalEntityChannel> getJoinLegalEntityChannels(){
    return null;
  }

  private void setJoinLegalEntityChannels(List<BsiLegalEntityChannel> joinLegalEntityChannels){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiMonthlyWork> getJoinMonthlyWorks(){
    return null;
  }

  private void setJoinMonthlyWorks(List<BsiMonthlyWork> joinMonthlyWorks){
  }

  // Applies the address-style key and type filter to the physical address usage view. It is the
  // third relation that has to stay in step with getJoinAddresses.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_KEY0_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  @Where(clause="ITEM_TYPE_ID=318594")
  private List<BsiPhysicalAddressUsageView> getJoinPhysicalAddressUsageViews(){
    return null;
  }

  private void setJoinPhysicalAddressUsageViews(List<BsiPhysicalAddressUsageView> joinPhysicalAddressUsageViews){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiServiceLine> getJoinServiceLines(){
    return null;
  }

  private void setJoinServiceLines(List<BsiServiceLine> joinServiceLines){
  }

  // Each relation from here to the end follows the plain COMPANY_NR pattern. Like every join
  // accessor here, it returns null and has an empty setter.
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiTargetPlanCompetitor> getJoinTargetPlanCompetitors(){
    return null;
  }

  private void setJoinTargetPlanCompetitors(List<BsiTargetPlanCompetitor> joinTargetPlanCompetitors){
  }

  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name="COMPANY_NR",referencedColumnName="COMPANY_NR",insertable=false,updatable=false)
  private List<BsiTargetPlan> getJoinTargetPlans(){
    return null;
  }

  private void setJoinTargetPlans(List<BsiTargetPlan> joinTargetPlans){
  }
}
