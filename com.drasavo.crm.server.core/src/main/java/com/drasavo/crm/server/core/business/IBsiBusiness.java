/*
 * Declares the persistence mapping for business rows in BSI_BUSINESS, with each getter carrying
 * its column and type and a matching setter for each writable property. MetaEntity names
 * AbstractPersistenceEntityWithSingleKey as the superclass, together with the JPA wrapper and
 * CoreBinds classes. The MetaJoins block declares named join properties to actions, users,
 * persons, companies, currencies and a range of child tables. Single-table inheritance with an
 * integer DTYPE discriminator lets subtypes share the table, and this base type is stored with
 * DTYPE 0. The display name read here is what BusinessTransferServerDomainAdapter uses as a
 * business's global key.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanEvaluation;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanInfluence;
import com.drasavo.crm.server.core.business.captureplan.IBsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.delivery.IBsiDelivery;
import com.drasavo.crm.server.core.business.payment.IBsiPayment;
import com.drasavo.crm.server.core.business.product.IBsiBusinessProduct;
import com.drasavo.crm.server.core.business.role.IBsiBusinessCompany;
import com.drasavo.crm.server.core.business.role.IBsiBusinessPerson;
import com.drasavo.crm.server.core.communication.IBsiCommunication;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.company.installedbase.IBsiInstalledBase;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.employee.activity.IBsiProjectActivity;
import com.drasavo.crm.server.core.employee.portfolio.IBsiPortfolioBusiness;
import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.process.serviceline.IBsiServiceLine;
import com.drasavo.crm.server.core.task.IBsiTask;
import com.drasavo.crm.server.core.ticket.IBsiTicket;
import com.drasavo.crm.server.core.ticket.testcase.IBsiTestcase;
import com.drasavo.crm.server.core.ticket.testcycle.IBsiTestcycle;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Indexes X1 to X7 each cover one lookup column, while XF8 is a full-text index over TEXT_LOB and
 * DISPLAY_NAME. Both manager user numbers are joined twice, to PERSON_NR and to USER_NR, so the
 * same number is looked up as a person and as a user. The customer joins compare CUSTOMER_TYPE_ID
 * with a literal that differs between joinPerson and joinCompany, so the stored type id decides
 * which of the two matches. Most child tables join on their BUSINESS_NR, but changes, lists and
 * tokens join on ITEM_NR instead.
 */
@Table(name = "BSI_BUSINESS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESSX1", columnNames = {"LOST_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX2", columnNames = {"ACTION_NR"}),
    @DatabaseIndex(name = "BSI_BUSINESSX3", columnNames = {"VARIANT_BUSINESS_NR"}),
    @DatabaseIndex(name = "BSI_BUSINESSX4", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX5", columnNames = {"TYPE_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX6", columnNames = {"LAUNCH_PROBABILITY_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX7", columnNames = {"WIN_PROBABILITY_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSXF8", columnNames = {"TEXT_LOB", "DISPLAY_NAME"}, fullText = true),
})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(
            fromColumn = "ACTION_NR",
            toColumn = "ACTION_NR",
            property = "joinAction",
            toEntity = IBsiAction.class),
        @MetaManyToOne(
            fromColumn = "VARIANT_BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinVariantBusiness",
            toEntity = IBsiBusiness.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = "BUSINESS_MANAGER_USER_NR",
            toColumn = "PERSON_NR",
            property = "joinBusinessManagerPerson",
            toEntity = IBsiPerson.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = "BUSINESS_MANAGER_USER_NR",
            toColumn = "USER_NR",
            property = "joinBusinessManagerUser",
            toEntity = IBsiUser.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = "SALES_MANAGER_USER_NR",
            toColumn = "PERSON_NR",
            property = "joinSalesManagerPerson",
            toEntity = IBsiPerson.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = "SALES_MANAGER_USER_NR",
            toColumn = "USER_NR",
            property = "joinSalesManagerUser",
            toEntity = IBsiUser.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = {"CURRENCY_UID", "CURRENCY_DATE"},
            toColumn = {"CURRENCY_UID", "CURRENCY_DATE"},
            property = "joinUcCurrency",
            toEntity = IBsiUcCurrency.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = {"CUSTOMER_TYPE_ID", "CUSTOMER_KEY0_NR"},
            toColumn = {"318596", "PERSON_NR"},
            property = "joinPerson",
            toEntity = IBsiPerson.class,
            requiresReverseJoin = false),
        @MetaManyToOne(
            fromColumn = {"CUSTOMER_TYPE_ID", "CUSTOMER_KEY0_NR"},
            toColumn = {"318594", "COMPANY_NR"},
            property = "joinCompany",
            toEntity = IBsiCompany.class,
            requiresReverseJoin = false)},
    oneToMany = {
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinProjectActivities",
            toEntity = IBsiProjectActivity.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "ITEM_NR",
            property = "joinBusinessChanges",
            toEntity = IBsiBusinessChange.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinBusinessCompanies",
            toEntity = IBsiBusinessCompany.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "ITEM_NR",
            property = "joinBusinessLists",
            toEntity = IBsiBusinessList.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinBusinessPersons",
            toEntity = IBsiBusinessPerson.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinBusinessPhases",
            toEntity = IBsiBusinessPhase.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinBusinessProducts",
            toEntity = IBsiBusinessProduct.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinBusinessStatuses",
            toEntity = IBsiBusinessStatus.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinTestcases",
            toEntity = IBsiTestcase.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinTestcycles",
            toEntity = IBsiTestcycle.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "ITEM_NR",
            property = "joinBusinessTokens",
            toEntity = IBsiBusinessToken.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinCommunications",
            toEntity = IBsiCommunication.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinDeliveries",
            toEntity = IBsiDelivery.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinInstalledBases",
            toEntity = IBsiInstalledBase.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinPayments",
            toEntity = IBsiPayment.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinPortfolioBusinesses",
            toEntity = IBsiPortfolioBusiness.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinTickets",
            toEntity = IBsiTicket.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinCapturePlanCategories",
            toEntity = IBsiCapturePlanCategory.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinCapturePlanEvaluations",
            toEntity = IBsiCapturePlanEvaluation.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinCapturePlanInfluences",
            toEntity = IBsiCapturePlanInfluence.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinCapturePlanRedFlags",
            toEntity = IBsiCapturePlanRedFlag.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinTasks",
            toEntity = IBsiTask.class),
        @MetaOneToMany(
            fromColumn = "BUSINESS_NR",
            toColumn = "BUSINESS_NR",
            property = "joinServiceLines",
            toEntity = IBsiServiceLine.class)})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiBusiness extends IPersistenceEntity<BusinessKey> {
  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, configured to start at
  // 1000000000 and step by 1, so the first generated business key is meant to be 1000000000 and
  // the next 1000000001.
  @Id
  @Column(name = "BUSINESS_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  BusinessKey getKey();

  void setKey(BusinessKey key);

  void setVersionId(long versionId);

  // VERSION_ID is a plain non-null column without @Version, so JPA runs no optimistic-lock check
  // on it and stores whatever value the caller sets.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Each Uid column names a Hibernate user type through @Type and is declared non-null, so a value
  // must be set before insert.
  @Type(type = "Uid_107813")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  @Type(type = "Uid_71095")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // The launch and win probabilities share one type name and so convert through the same mapping,
  // and each has its own single-column index.
  @Type(type = "Uid_71092")
  @Column(name = "LAUNCH_PROBABILITY_UID", nullable = false)
  Uid getLaunchProbabilityUid();

  void setLaunchProbabilityUid(Uid uid);

  @Type(type = "Uid_71092")
  @Column(name = "WIN_PROBABILITY_UID", nullable = false)
  Uid getWinProbabilityUid();

  void setWinProbabilityUid(Uid uid);

  @Type(type = "Uid_71076")
  @Column(name = "LOST_UID", nullable = false)
  Uid getLostUid();

  void setLostUid(Uid lostUid);

  // The column is spelled ROOT_TICK_CLASSIFICATION_UID, unlike the getter, so SQL written against
  // the table must use that spelling.
  @Type(type = "Uid_71087")
  @Column(name = "ROOT_TICK_CLASSIFICATION_UID", nullable = false)
  Uid getRootTicketClassificationUid();

  void setRootTicketClassificationUid(Uid rootTicketClassificationUid);

  @Type(type = "Uid_71088")
  @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false)
  Uid getRootTicketPhaseUid();

  void setRootTicketPhaseUid(Uid rootTicketPhaseUid);

  // This user number also feeds joinSalesManagerPerson and joinSalesManagerUser, matched against
  // PERSON_NR and USER_NR.
  @Column(name = "SALES_MANAGER_USER_NR", nullable = false)
  UserKey getSalesManagerUserKey();

  void setSalesManagerUserKey(UserKey salesManagerKey);

  // Like the sales manager number, this one is joined to both the person and the user tables.
  @Column(name = "BUSINESS_MANAGER_USER_NR", nullable = false)
  UserKey getBusinessManagerUserKey();

  void setBusinessManagerUserKey(UserKey businessManagerKey);

  // The customer key spans two columns through the DynamicDomainRootKey type, and
  // ColumnPropertyNames maps typeId to CUSTOMER_TYPE_ID and key0 to CUSTOMER_KEY0_NR in that
  // order. Typed as ILegalEntityKey, it can hold a person key or a company key, and its type id is
  // what joinPerson and joinCompany test.
  @Columns(
      columns = {
          @Column(name = "CUSTOMER_TYPE_ID", nullable = false),
          @Column(name = "CUSTOMER_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getCustomerKey();

  void setCustomerKey(ILegalEntityKey key);

  // Points at another row of this same table through joinVariantBusiness and is indexed by
  // BSI_BUSINESSX3. The column is non-null, so every insert must supply a key here.
  @Column(name = "VARIANT_BUSINESS_NR", nullable = false)
  BusinessKey getVariantBusinessKey();

  void setVariantBusinessKey(BusinessKey key);

  // Backs joinAction and index BSI_BUSINESSX2, and is the only many-to-one here that does not set
  // requiresReverseJoin to false.
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();

  void setActionKey(ActionKey key);

  @Type(type = "Uid_107821")
  @Column(name = "PRICE_UID", nullable = false)
  Uid getPriceUid();

  void setPriceUid(Uid priceUid);

  // This composite currency key is read-only: both its columns are mapped with insertable and
  // updatable set to false, and it has no setter. Writes therefore go through setCurrencyUid and
  // setCurrencyDate below. It reads the same column pair that joinUcCurrency uses.
  @Columns(
      columns = {
          @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
          @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
      })
  UcCurrencyKey getUcCurrencyKey();

  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  // Unlike CURRENCY_UID, this date may be null. TemporalType.DATE keeps only the day, so any time
  // of day set here is not kept in the column.
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // The three event dates are also day-only columns, and each of them may be null.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  java.util.Date getEvtStart();

  void setEvtStart(java.util.Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  java.util.Date getEvtEnd();

  void setEvtEnd(java.util.Date evtEnd);

  @Column(name = "EVT_FOLLOWUP")
  @Temporal(TemporalType.DATE)
  java.util.Date getEvtFollowup();

  void setEvtFollowup(java.util.Date evtFollowup);

  // Neither amount declares a precision or scale here, and both columns allow null.
  @Column(name = "TAX")
  BigDecimal getTax();

  void setTax(BigDecimal tax);

  @Column(name = "NET_PRICE")
  BigDecimal getNetPrice();

  void setNetPrice(BigDecimal netPrice);

  // BUSINESS_NO is an optional text of at most 60 characters, separate from the numeric
  // BUSINESS_NR key.
  @Column(name = "BUSINESS_NO", length = 60)
  String getBusinessNo();

  void setBusinessNo(String businessNo);

  // DISPLAY_NAME holds at most 250 characters, is part of the full-text index XF8, and serves as
  // the global key in configuration transfer, so renaming a business changes how other systems
  // find it.
  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // The text is a LOB marked for full-text search and indexed with DISPLAY_NAME in XF8.
  // FetchType.LAZY is only a hint under JPA, so the provider may still load it with the row.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Marked PLAIN_TEXT and left out of XF8, so this text is stored but not covered by the full-text
  // index.
  @Column(name = "TEXT_LOST_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getTextLostLob();

  void setTextLostLob(String textLostLob);

  // The partition default is declared twice, once as a Java constant and once as the SQL value 1,
  // so a change to one is not carried over to the other.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
