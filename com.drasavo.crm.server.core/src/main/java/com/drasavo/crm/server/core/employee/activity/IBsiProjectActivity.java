/*
 * Declares the project activity entity mapped to BSI_PROJECT_ACTIVITY: a generated key, a version
 * id, the owning business, currency, type, billing and planning figures, event dates and a large
 * text. Metadata annotations describe joins from PROJECT_ACTIVITY_NR to activity list rows and to
 * resources, and joins to the business and currency entities, naming each join with a
 * BsiProjectActivity_ constant. MetaEntity names the superclass, JPA wrapper and binds class, and
 * the column mapping sits on the getters.
 */
package com.drasavo.crm.server.core.employee.activity;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.configuration.code.IBsiUcCurrency;
import com.drasavo.crm.server.core.employee.resource.IBsiResource;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.UcCurrencyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_PROJECT_ACTIVITY")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_PROJECT_ACTIVITYX1", columnNames = {"BUSINESS_NR"})})
@MetaJoins(oneToMany = {
        @MetaOneToMany(fromColumn = "PROJECT_ACTIVITY_NR",
                toEntity = IBsiProjectActivityList.class,
                toColumn = "ITEM_NR",
                property = BsiProjectActivity_.joinProjectActivityLists),
        @MetaOneToMany(fromColumn = "PROJECT_ACTIVITY_NR",
                toEntity = IBsiResource.class,
                toColumn = "ACTIVITY_NR",
                property = BsiProjectActivity_.joinResources)},
        manyToOne = {
                @MetaManyToOne(fromColumn = "BUSINESS_NR",
                        toEntity = IBsiBusiness.class,
                        toColumn = "BUSINESS_NR",
                        property = BsiProjectActivity_.joinBusiness),
                @MetaManyToOne(fromColumn = {"CURRENCY_UID",
                        "CURRENCY_DATE"},
                        property = BsiProjectActivity_.joinUcCurrency,
                        toEntity = IBsiUcCurrency.class,
                        toColumn = {"CURRENCY_UID",
                                "CURRENCY_DATE"},
                        requiresReverseJoin = false)})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiProjectActivity extends IPersistenceEntity<ProjectActivityKey> {

  // Keys come from DomainKeySequenceGenerator over sequence BSI_SEQ, which starts at 1000000000
  // and advances by 1 per key, so a new entity gets its key from the generator rather than from
  // the caller.
  @Id
  @Column(name = "PROJECT_ACTIVITY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})

  @GeneratedValue(generator = "DomainKeySequence", strategy = GenerationType.SEQUENCE)
  ProjectActivityKey getKey();

  void setKey(ProjectActivityKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only composite view over the same two columns as getCurrencyUid and getCurrencyDate;
  // insertable and updatable are false, so changes go through those setters, and this property has
  // no setter of its own.
  @Columns(columns = {@Column(name = "CURRENCY_UID", insertable = false, updatable = false), @Column(name = "CURRENCY_DATE", insertable = false, updatable = false)})
  UcCurrencyKey getUcCurrencyKey();

  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  Uid getCurrencyUid();

  void setCurrencyUid(Uid currencyUid);

  // TemporalType.DATE keeps only the calendar date, so any time part of the Date is not stored.
  @Column(name = "CURRENCY_DATE")
  @Temporal(javax.persistence.TemporalType.DATE)
  Date getCurrencyDate();

  void setCurrencyDate(Date currencyDate);

  // This non-null BUSINESS_NR also serves as the source column of the business join.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Type(type = "Uid_24770")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  // Stored as a one-digit number with scale 0, as set by precision and scale.
  @Column(name = "IS_BILLABLE", nullable = false, precision = 1, scale = 0)
  boolean isBillable();

  void setBillable(boolean billable);

  @Column(name = "PLA_HOURS")
  BigDecimal getPlaHours();

  void setPlaHours(BigDecimal plaHours);

  // PLA_HOURS_INITIAL is a column separate from PLA_HOURS, so changing one leaves the other as it
  // was stored.
  @Column(name = "PLA_HOURS_INITIAL")
  BigDecimal getPlaHoursInitial();

  void setPlaHoursInitial(BigDecimal plaHoursInitial);

  // Boxed Long, so an unset sort code stays null instead of 0.
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  Long getSortcode();

  void setSortcode(Long sortcode);

  @Column(name = "PLA_COSTS")
  BigDecimal getPlaCosts();

  void setPlaCosts(BigDecimal plaCosts);

  @Column(name = "NET_PRICE_RATE")
  BigDecimal getNetPriceRate();

  void setNetPriceRate(BigDecimal netPriceRate);

  // Event start and end keep only the calendar date, like the currency date.
  @Column(name = "EVT_START")
  @Temporal(javax.persistence.TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(javax.persistence.TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  @Column(name = "CASH_OUT")
  BigDecimal getCashOut();

  void setCashOut(BigDecimal cashOut);

  // The large text is fetched lazily and flagged for full-text search, so reading it may trigger a
  // separate load.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);
}
