/*
 * Maps the BSI_BUSINESS table as a persistent entity whose column values live in the base class's
 * property store: each public getter reads through getPropertyImpl and each setter writes through
 * setPropertyImpl under the same property name, and the mapping annotations sit on the getters.
 * The scalar columns hold keys of related records, code-type Uid values, dates, amounts and two
 * large text columns. Private getter/setter pairs that return null or do nothing only declare
 * associations to other tables for the persistence layer, so the entity itself never holds those
 * objects. Related rows are instead fetched on demand by the @Transient getBsi* methods, which
 * look a row up by a stored key through JPA.get and return null when that key is null.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanEvaluation;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanRedFlag;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery;
import com.drasavo.crm.server.core.business.payment.BsiPayment;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson;
import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.company.installedbase.BsiInstalledBase;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.employee.activity.BsiProjectActivity;
import com.drasavo.crm.server.core.employee.portfolio.BsiPortfolioBusiness;
import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.server.core.task.BsiTask;
import com.drasavo.crm.server.core.ticket.BsiTicket;
import com.drasavo.crm.server.core.ticket.testcase.BsiTestcase;
import com.drasavo.crm.server.core.ticket.testcycle.BsiTestcycle;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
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
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

/**
 * Single-table inheritance keeps any subclasses in BSI_BUSINESS, told apart by the integer DTYPE
 * column; rows of this class itself carry 0. The declared indexes cover the code and key columns
 * used in lookups, plus a full-text index spanning TEXT_LOB and DISPLAY_NAME.
 */
@Entity
@Table(name = "BSI_BUSINESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_BUSINESSX1", columnNames = {"LOST_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX2", columnNames = {"ACTION_NR"}),
    @DatabaseIndex(name = "BSI_BUSINESSX3", columnNames = {"VARIANT_BUSINESS_NR"}),
    @DatabaseIndex(name = "BSI_BUSINESSX4", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX5", columnNames = {"TYPE_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX6", columnNames = {"LAUNCH_PROBABILITY_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSX7", columnNames = {"WIN_PROBABILITY_UID"}),
    @DatabaseIndex(name = "BSI_BUSINESSXF8", fullText = true, columnNames = {
      "TEXT_LOB",
      "DISPLAY_NAME"
    })
})
public class BsiBusiness extends AbstractPersistenceEntityWithSingleKey<BusinessKey> implements IBsiBusiness {

  private final static long serialVersionUID = 1L;

  // Every new instance starts in the master partition, the same value that getPartitionUid
  // declares as its Java default; callers may change it afterwards.
  public BsiBusiness() {
    super();
    // Setting it here means PARTITION_UID, which is declared not nullable, has a value even if no
    // caller assigns one.
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key is drawn from the BSI_SEQ database sequence through the project's
  // DomainKeySequenceGenerator, with parameters asking for a start of 1000000000 and a step of 1,
  // and it is assigned when the entity is persisted rather than in the constructor, so a fresh
  // instance has a null key until then.
  @Override
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getKey() {
    // The property name string is the only link between a getter and its setter; if the two
    // strings differ, the setter writes a slot that the getter never reads, without any error.
    return (BusinessKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BusinessKey value) {
    setPropertyImpl("key", value);
  }

  // ACTION_NR is required and indexed; getBsiAction and the getJoinAction mapping both resolve
  // through this same value.
  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(ActionKey value) {
    setPropertyImpl("actionKey", value);
  }

  // One column serves two lookups: getBsiBusinessManagerUser reads it as a user key, and
  // getBsiBusinessManagerPerson converts it to a person key first.
  @Override
  @Column(name = "BUSINESS_MANAGER_USER_NR", nullable = false)
  public UserKey getBusinessManagerUserKey() {
    return (UserKey) getPropertyImpl("businessManagerUserKey");
  }

  @Override
  public void setBusinessManagerUserKey(UserKey value) {
    setPropertyImpl("businessManagerUserKey", value);
  }

  // Limited to 60 characters by the column length; longer values fail only when they are written
  // to the database, not in this setter.
  @Override
  @Column(name = "BUSINESS_NO", length = 60)
  public String getBusinessNo() {
    return (String) getPropertyImpl("businessNo");
  }

  @Override
  public void setBusinessNo(String value) {
    setPropertyImpl("businessNo", value);
  }

  // Stored as a date without time of day; together with CURRENCY_UID it forms the derived
  // UcCurrencyKey, so changing either one changes which currency row getBsiUcCurrency loads.
  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(value = TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date) getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date value) {
    setPropertyImpl("currencyDate", value);
  }

  // Each Uid column names its own Hibernate type in @Type, which controls how the code value is
  // converted to and from the column.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid value) {
    setPropertyImpl("currencyUid", value);
  }

  // One key spread over two columns: the DynamicDomainRootKey type writes the key's typeId part to
  // CUSTOMER_TYPE_ID and its key0 part to CUSTOMER_KEY0_NR, pairing them in the order listed in
  // ColumnPropertyNames. The type id decides which of the company or person join mappings below
  // matches a row.
  @Override
  @ColumnPropertyNames(value = {
    "typeId",
    "key0"
  })
  @Columns(columns = {
    @Column(name = "CUSTOMER_TYPE_ID", nullable = false),
    @Column(name = "CUSTOMER_KEY0_NR", nullable = false)
  })
  @Type(type = "DynamicDomainRootKey")
  public ILegalEntityKey getCustomerKey() {
    return (ILegalEntityKey) getPropertyImpl("customerKey");
  }

  @Override
  public void setCustomerKey(ILegalEntityKey value) {
    setPropertyImpl("customerKey", value);
  }

  // Up to 250 characters, and included with TEXT_LOB in the BSI_BUSINESSXF8 full-text index.
  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String value) {
    setPropertyImpl("displayName", value);
  }

  // The EVT_* dates are all mapped with TemporalType.DATE, so any time part of a Date set here is
  // not kept in the column.
  @Override
  @Column(name = "EVT_END")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date value) {
    setPropertyImpl("evtEnd", value);
  }

  @Override
  @Column(name = "EVT_FOLLOWUP")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtFollowup() {
    return (Date) getPropertyImpl("evtFollowup");
  }

  @Override
  public void setEvtFollowup(Date value) {
    setPropertyImpl("evtFollowup", value);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(value = TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date value) {
    setPropertyImpl("evtStart", value);
  }

  // Launch and win probability use the same @Type name, so both columns are converted the same
  // way; each has its own index.
  @Override
  @Type(type = "Uid_71092")
  @Column(name = "LAUNCH_PROBABILITY_UID", nullable = false)
  public Uid getLaunchProbabilityUid() {
    return (Uid) getPropertyImpl("launchProbabilityUid");
  }

  @Override
  public void setLaunchProbabilityUid(Uid value) {
    setPropertyImpl("launchProbabilityUid", value);
  }

  // Required and indexed by BSI_BUSINESSX1.
  @Override
  @Type(type = "Uid_71076")
  @Column(name = "LOST_UID", nullable = false)
  public Uid getLostUid() {
    return (Uid) getPropertyImpl("lostUid");
  }

  @Override
  public void setLostUid(Uid value) {
    setPropertyImpl("lostUid", value);
  }

  // Net price and tax are independent nullable amounts; nothing in this class derives one from the
  // other.
  @Override
  @Column(name = "NET_PRICE")
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal value) {
    setPropertyImpl("netPrice", value);
  }

  // The default is declared twice, once as a Java expression and once as an SQL literal, and the
  // constructor applies the Java side to new instances.
  @Override
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid value) {
    setPropertyImpl("partitionUid", value);
  }

  @Override
  @Type(type = "Uid_107821")
  @Column(name = "PRICE_UID", nullable = false)
  public Uid getPriceUid() {
    return (Uid) getPropertyImpl("priceUid");
  }

  @Override
  public void setPriceUid(Uid value) {
    setPropertyImpl("priceUid", value);
  }

  // Both root ticket columns are required, so a business cannot be stored without a classification
  // and a phase value.
  @Override
  @Type(type = "Uid_71087")
  @Column(name = "ROOT_TICK_CLASSIFICATION_UID", nullable = false)
  public Uid getRootTicketClassificationUid() {
    return (Uid) getPropertyImpl("rootTicketClassificationUid");
  }

  @Override
  public void setRootTicketClassificationUid(Uid value) {
    setPropertyImpl("rootTicketClassificationUid", value);
  }

  @Override
  @Type(type = "Uid_71088")
  @Column(name = "ROOT_TICKET_PHASE_UID", nullable = false)
  public Uid getRootTicketPhaseUid() {
    return (Uid) getPropertyImpl("rootTicketPhaseUid");
  }

  @Override
  public void setRootTicketPhaseUid(Uid value) {
    setPropertyImpl("rootTicketPhaseUid", value);
  }

  @Override
  @Column(name = "SALES_MANAGER_USER_NR", nullable = false)
  public UserKey getSalesManagerUserKey() {
    return (UserKey) getPropertyImpl("salesManagerUserKey");
  }

  @Override
  public void setSalesManagerUserKey(UserKey value) {
    setPropertyImpl("salesManagerUserKey", value);
  }

  // Required and indexed by BSI_BUSINESSX4.
  @Override
  @Type(type = "Uid_71095")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid value) {
    setPropertyImpl("statusUid", value);
  }

  @Override
  @Column(name = "TAX")
  public BigDecimal getTax() {
    return (BigDecimal) getPropertyImpl("tax");
  }

  @Override
  public void setTax(BigDecimal value) {
    setPropertyImpl("tax", value);
  }

  // A large-object column with lazy basic fetch requested, so loading a business need not read the
  // text at once; its content type is marked for full-text search, in line with the full-text
  // index.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String value) {
    setPropertyImpl("textLob", value);
  }

  // Also a lazily fetched large object, but marked as plain text and not part of the full-text
  // index.
  @Override
  @Column(name = "TEXT_LOST_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getTextLostLob() {
    return (String) getPropertyImpl("textLostLob");
  }

  @Override
  public void setTextLostLob(String value) {
    setPropertyImpl("textLostLob", value);
  }

  // Required and indexed by BSI_BUSINESSX5.
  @Override
  @Type(type = "Uid_107813")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid value) {
    setPropertyImpl("typeUid", value);
  }

  // Points at another row of this same table; getBsiVariantBusiness and getJoinVariantBusiness
  // resolve it.
  @Override
  @Column(name = "VARIANT_BUSINESS_NR", nullable = false)
  public BusinessKey getVariantBusinessKey() {
    return (BusinessKey) getPropertyImpl("variantBusinessKey");
  }

  @Override
  public void setVariantBusinessKey(BusinessKey value) {
    setPropertyImpl("variantBusinessKey", value);
  }

  // The column is required, but the Java side uses a primitive long, so an unset property must be
  // mapped to a number.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An entity whose version was never set reads as 0 instead of failing on unboxing a null Long.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long value) {
    // Autoboxed to Long before storing, matching the cast in the getter.
    setPropertyImpl("versionId", value);
  }

  @Override
  @Type(type = "Uid_71092")
  @Column(name = "WIN_PROBABILITY_UID", nullable = false)
  public Uid getWinProbabilityUid() {
    return (Uid) getPropertyImpl("winProbabilityUid");
  }

  @Override
  public void setWinProbabilityUid(Uid value) {
    setPropertyImpl("winProbabilityUid", value);
  }

  // Read-only view of the two currency columns: insertable and updatable are false, so the columns
  // are written only through the currency uid and currency date mappings and are never mapped
  // twice for writing. For example, a uid U with date D yields UcCurrencyKey.createEx(U, D),
  // rebuilt on every call.
  @Override
  @Columns(columns = {
    @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
    @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  public UcCurrencyKey getUcCurrencyKey() {
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  // Deliberately empty: the key is always recomputed from getCurrencyUid and getCurrencyDate, so
  // any value passed here is ignored.
  private void setUcCurrencyKey(UcCurrencyKey value) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessChange> getJoinBusinessChanges() {
    return null;
  }

  // Empty so that populating the association has no effect on the entity.
  private void setJoinBusinessChanges(List<BsiBusinessChange> obj) {
  }

  // Company roles reference the business through their own BUSINESS_NR column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessCompany> getJoinBusinessCompanies() {
    return null;
  }

  private void setJoinBusinessCompanies(List<BsiBusinessCompany> obj) {
  }

  // Like the change rows, list rows link through ITEM_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessList> getJoinBusinessLists() {
    return null;
  }

  private void setJoinBusinessLists(List<BsiBusinessList> obj) {
  }

  // Person roles link through BUSINESS_NR, the counterpart of the company roles above.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessPerson> getJoinBusinessPersons() {
    return null;
  }

  private void setJoinBusinessPersons(List<BsiBusinessPerson> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessPhase> getJoinBusinessPhases() {
    return null;
  }

  private void setJoinBusinessPhases(List<BsiBusinessPhase> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessProduct> getJoinBusinessProducts() {
    return null;
  }

  private void setJoinBusinessProducts(List<BsiBusinessProduct> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessStatus> getJoinBusinessStatuses() {
    return null;
  }

  private void setJoinBusinessStatuses(List<BsiBusinessStatus> obj) {
  }

  // Token rows also link through ITEM_NR rather than BUSINESS_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiBusinessToken> getJoinBusinessTokens() {
    return null;
  }

  private void setJoinBusinessTokens(List<BsiBusinessToken> obj) {
  }

  // The four capture plan associations share the same BUSINESS_NR link and the same null-returning
  // pattern.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiCapturePlanCategory> getJoinCapturePlanCategories() {
    return null;
  }

  private void setJoinCapturePlanCategories(List<BsiCapturePlanCategory> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiCapturePlanEvaluation> getJoinCapturePlanEvaluations() {
    return null;
  }

  private void setJoinCapturePlanEvaluations(List<BsiCapturePlanEvaluation> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiCapturePlanInfluence> getJoinCapturePlanInfluences() {
    return null;
  }

  private void setJoinCapturePlanInfluences(List<BsiCapturePlanInfluence> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiCapturePlanRedFlag> getJoinCapturePlanRedFlags() {
    return null;
  }

  private void setJoinCapturePlanRedFlags(List<BsiCapturePlanRedFlag> obj) {
  }

  // Communications, deliveries, installed bases and payments each join on the child's BUSINESS_NR
  // column.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiCommunication> getJoinCommunications() {
    return null;
  }

  private void setJoinCommunications(List<BsiCommunication> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiDelivery> getJoinDeliveries() {
    return null;
  }

  private void setJoinDeliveries(List<BsiDelivery> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiInstalledBase> getJoinInstalledBases() {
    return null;
  }

  private void setJoinInstalledBases(List<BsiInstalledBase> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiPayment> getJoinPayments() {
    return null;
  }

  private void setJoinPayments(List<BsiPayment> obj) {
  }

  // Portfolio entries, project activities and service lines follow the same one-to-many pattern.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiPortfolioBusiness> getJoinPortfolioBusinesses() {
    return null;
  }

  private void setJoinPortfolioBusinesses(List<BsiPortfolioBusiness> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiProjectActivity> getJoinProjectActivities() {
    return null;
  }

  private void setJoinProjectActivities(List<BsiProjectActivity> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiServiceLine> getJoinServiceLines() {
    return null;
  }

  private void setJoinServiceLines(List<BsiServiceLine> obj) {
  }

  // Tasks, test cases, test cycles and tickets likewise only expose a BUSINESS_NR join for
  // queries.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiTask> getJoinTasks() {
    return null;
  }

  private void setJoinTasks(List<BsiTask> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiTestcase> getJoinTestcases() {
    return null;
  }

  private void setJoinTestcases(List<BsiTestcase> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiTestcycle> getJoinTestcycles() {
    return null;
  }

  private void setJoinTestcycles(List<BsiTestcycle> obj) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private List<BsiTicket> getJoinTickets() {
    return null;
  }

  private void setJoinTickets(List<BsiTicket> obj) {
  }

  // Nothing is cached: each call runs a fresh JPA.get by the action key. A null key, as on an
  // instance that was never filled, returns null without a lookup.
  @Transient
  public BsiAction getBsiAction() {
    if (getActionKey() == null) {
      return null;
    }
    return JPA.get(BsiAction.class, getActionKey());
  }

  // Many-to-one mapping of the same ACTION_NR value to the action table, read-only from this side.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_NR", referencedColumnName = "ACTION_NR", insertable = false, updatable = false)
  private BsiAction getJoinAction() {
    return null;
  }

  private void setJoinAction(BsiAction obj) {
  }

  // The user number is turned into a person key with toPersonKey before the lookup; the join
  // mapping below likewise maps BUSINESS_MANAGER_USER_NR onto PERSON_NR.
  @Transient
  public BsiPerson getBsiBusinessManagerPerson() {
    if (getBusinessManagerUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getBusinessManagerUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_MANAGER_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinBusinessManagerPerson() {
    return null;
  }

  private void setJoinBusinessManagerPerson(BsiPerson obj) {
  }

  // Same column as the person lookup, but used directly as a user key against the user table.
  @Transient
  public BsiUser getBsiBusinessManagerUser() {
    if (getBusinessManagerUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getBusinessManagerUserKey());
  }

  // A second mapping of BUSINESS_MANAGER_USER_NR, this time onto USER_NR; both are read-only so
  // neither writes the column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_MANAGER_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinBusinessManagerUser() {
    return null;
  }

  private void setJoinBusinessManagerUser(BsiUser obj) {
  }

  // Company and person joins both use CUSTOMER_KEY0_NR; the @Where clauses compare
  // CUSTOMER_TYPE_ID with two different literals, so any single row matches at most one of them.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CUSTOMER_KEY0_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @Where(clause = "CUSTOMER_TYPE_ID=318594")
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany obj) {
  }

  // Person counterpart of the company join: same key column, different type id filter.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CUSTOMER_KEY0_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @Where(clause = "CUSTOMER_TYPE_ID=318596")
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson obj) {
  }

  // Mirrors the business manager person lookup, reading SALES_MANAGER_USER_NR and converting it
  // with toPersonKey.
  @Transient
  public BsiPerson getBsiSalesManagerPerson() {
    if (getSalesManagerUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getSalesManagerUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SALES_MANAGER_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinSalesManagerPerson() {
    return null;
  }

  private void setJoinSalesManagerPerson(BsiPerson obj) {
  }

  // Direct user lookup by the sales manager key; null key gives null without a database call.
  @Transient
  public BsiUser getBsiSalesManagerUser() {
    if (getSalesManagerUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getSalesManagerUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SALES_MANAGER_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinSalesManagerUser() {
    return null;
  }

  private void setJoinSalesManagerUser(BsiUser obj) {
  }

  // Uses the derived currency key, so the lookup depends on both CURRENCY_UID and CURRENCY_DATE;
  // if that key comes back null, no lookup runs.
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    if (getUcCurrencyKey() == null) {
      return null;
    }
    return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
  }

  // Two-column join matching both currency uid and currency date, the same pair that
  // getUcCurrencyKey combines.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns(value = {
    @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false, updatable = false),
    @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE", insertable = false, updatable = false)
  })
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  private void setJoinUcCurrency(BsiUcCurrency obj) {
  }

  // Loads the variant through the same entity class; a null variant key returns null without a
  // lookup.
  @Transient
  public BsiBusiness getBsiVariantBusiness() {
    if (getVariantBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getVariantBusinessKey());
  }

  // Self-referencing many-to-one over VARIANT_BUSINESS_NR, declared for queries only like the
  // other join mappings.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "VARIANT_BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinVariantBusiness() {
    return null;
  }

  private void setJoinVariantBusiness(BsiBusiness obj) {
  }
}
