/*
 * Maps a row of BSI_PROJECT_ACTIVITY: billing flag, owning business, currency, planned hours and
 * costs, dates and a long text. Every property lives in the inherited property store, read through
 * getPropertyImpl and written through setPropertyImpl under a string name that the getter and
 * setter must share. The currency key is derived from the currency uid and date columns. The
 * related business and currency records are loaded on demand through JPA.get by key. The private
 * accessors that return null only describe joins for the mapping layer.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.BsiBusiness;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency;
import com.drasavo.crm.server.core.employee.resource.BsiResource;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance: DTYPE holds an integer discriminator, and rows of this base class
 * carry 0. BUSINESS_NR is indexed for lookups by business.
 */
@Table(name = "BSI_PROJECT_ACTIVITY")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_PROJECT_ACTIVITYX1", columnNames = { "BUSINESS_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiProjectActivity extends AbstractPersistenceEntityWithSingleKey<ProjectActivityKey> implements IBsiProjectActivity {
  private static final long serialVersionUID = 1L;

  // New keys are drawn from the BSI_SEQ sequence through the domain key generator, starting at
  // 1000000000 and stepping by 1.
  @Override
  @Id
  @Column(name = "PROJECT_ACTIVITY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ProjectActivityKey getKey() {
    // Returns null until a key has been assigned or generated.
    return (ProjectActivityKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ProjectActivityKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  public boolean isBillable() {
    // The property store holds nothing until the flag is set, so null reads as false to satisfy
    // the primitive return type.
    Boolean b = (Boolean) getPropertyImpl("billable");
    return b != null ? b.booleanValue() : false;
  }

  @Override
  public void setBillable(boolean billable) {
    setPropertyImpl("billable", billable);
  }

  // This column is not nullable in the table, and both getBsiBusiness and the business join read
  // it.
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
  @Column(name = "CASH_OUT")
  public BigDecimal getCashOut() {
    return (BigDecimal) getPropertyImpl("cashOut");
  }

  @Override
  public void setCashOut(BigDecimal cashOut) {
    setPropertyImpl("cashOut", cashOut);
  }

  @Override
  @Column(name = "CURRENCY_DATE")
  @Temporal(TemporalType.DATE)
  public Date getCurrencyDate() {
    return (Date) getPropertyImpl("currencyDate");
  }

  @Override
  public void setCurrencyDate(Date currencyDate) {
    setPropertyImpl("currencyDate", currencyDate);
  }

  // Stored through the named Hibernate type, which converts between Uid and the column value. The
  // same column also feeds getUcCurrencyKey.
  @Override
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid() {
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Override
  @Column(name = "NET_PRICE_RATE")
  public BigDecimal getNetPriceRate() {
    return (BigDecimal) getPropertyImpl("netPriceRate");
  }

  @Override
  public void setNetPriceRate(BigDecimal netPriceRate) {
    setPropertyImpl("netPriceRate", netPriceRate);
  }

  @Override
  @Column(name = "PLA_COSTS")
  public BigDecimal getPlaCosts() {
    return (BigDecimal) getPropertyImpl("plaCosts");
  }

  @Override
  public void setPlaCosts(BigDecimal plaCosts) {
    setPropertyImpl("plaCosts", plaCosts);
  }

  @Override
  @Column(name = "PLA_HOURS_INITIAL")
  public BigDecimal getPlaHoursInitial() {
    return (BigDecimal) getPropertyImpl("plaHoursInitial");
  }

  @Override
  public void setPlaHoursInitial(BigDecimal plaHoursInitial) {
    setPropertyImpl("plaHoursInitial", plaHoursInitial);
  }

  @Override
  @Column(name = "PLA_HOURS")
  public BigDecimal getPlaHours() {
    return (BigDecimal) getPropertyImpl("plaHours");
  }

  @Override
  public void setPlaHours(BigDecimal plaHours) {
    setPropertyImpl("plaHours", plaHours);
  }

  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  // Marked for lazy fetching and tagged for full-text search.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Override
  @Type(type = "Uid_24770")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  // Null in the store reads as 0, which is what a fresh entity reports before any version is set.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Read-only view over CURRENCY_UID and CURRENCY_DATE. Both columns are written through their own
  // properties, so this mapping sets insertable and updatable to false.
  @Override
  @Columns(
      columns = {
          @Column(name = "CURRENCY_UID", insertable = false, updatable = false),
          @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)
      })
  public UcCurrencyKey getUcCurrencyKey() {
    // Built fresh on each call from the current uid and date, so it follows later changes to
    // either.
    return UcCurrencyKey.createEx(getCurrencyUid(), getCurrencyDate());
  }

  // Left empty because the key is derived, so any value passed in is discarded.
  private void setUcCurrencyKey(UcCurrencyKey ucCurrencyKey) {
    // Nothing to do
  }

  // Describes the link from an activity to its attribute value rows through ITEM_NR, with no
  // database foreign key. Calling the accessor always yields null.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "PROJECT_ACTIVITY_NR", insertable = false,
      updatable = false)
  private List<BsiProjectActivityList> getJoinProjectActivityLists() {
    return null;
  }

  private void setJoinProjectActivityLists(List<BsiProjectActivityList> arg) {
    // Nothing to do
  }

  // Same pattern for resources whose ACTIVITY_NR points to this activity.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTIVITY_NR", referencedColumnName = "PROJECT_ACTIVITY_NR", insertable = false,
      updatable = false)
  private List<BsiResource> getJoinResources() {
    return null;
  }

  private void setJoinResources(List<BsiResource> arg) {
    // Nothing to do
  }

  // Not a mapped column. Each call loads the business by key through JPA.get and returns null
  // while no business key is set.
  @Transient
  public BsiBusiness getBsiBusiness() {
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  // Join description over BUSINESS_NR for the mapping layer only. The column itself is written
  // through setBusinessKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  private void setJoinBusiness(BsiBusiness arg) {
    // Nothing to do
  }

  // Loads the currency record by the derived uid-and-date key through JPA.get, returning null when
  // that key is null.
  @Transient
  public BsiUcCurrency getBsiUcCurrency() {
    if (getUcCurrencyKey() == null) {
      return null;
    }
    return JPA.get(BsiUcCurrency.class, getUcCurrencyKey());
  }

  // Two-column join to the currency table on uid and date, read-only like the other join
  // descriptions.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns(
      value = {
          @JoinColumn(name = "CURRENCY_UID", referencedColumnName = "CURRENCY_UID", insertable = false,
              updatable = false),
          @JoinColumn(name = "CURRENCY_DATE", referencedColumnName = "CURRENCY_DATE",
              insertable = false, updatable = false)
      })
  private BsiUcCurrency getJoinUcCurrency() {
    return null;
  }

  private void setJoinUcCurrency(BsiUcCurrency arg) {
    // Nothing to do
  }
}
