/*
 * JPA entity for one row of BSI_SERVICE_LINE_WEEKDAY, keyed by a composite of service line number
 * and weekday uid. Each row holds an EVT_FROM and EVT_TO pair of Date values and an SLA duration
 * in seconds for that weekday. Values live in the base class under string property names. The
 * serviceLineKey and weekdayUid properties are read-only views of the composite key, and the
 * static find method queries rows by either or both of them.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineWeekdayKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Rows of this class carry 0 in the integer DTYPE discriminator column, and the declared finder
 * find matches the static method's two filter properties.
 */
@DatabaseIndexes(indexes = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { BsiServiceLineWeekday_.serviceLineKey, BsiServiceLineWeekday_.weekdayUid }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_SERVICE_LINE_WEEKDAY")
@Entity
public class BsiServiceLineWeekday extends AbstractPersistenceEntityWithCompositeKey<ServiceLineWeekdayKey> implements IBsiServiceLineWeekday {
  private static final long serialVersionUID = 1l;

  public BsiServiceLineWeekday() {
  }

  // The two non-null key columns allow at most one row per service line and weekday pair.
  @Id
  @Columns(columns = { @Column(nullable = false, name = "SERVICE_LINE_NR"), @Column(nullable = false, name = "WEEKDAY_UID") })
  @Override
  public ServiceLineWeekdayKey getCompositeKey() {
    return (ServiceLineWeekdayKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ServiceLineWeekdayKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // The mapping is read-only and mirrors the key's service line part; it is null while no
  // composite key is set.
  @Column(nullable = false, insertable = false, updatable = false, name = "SERVICE_LINE_NR")
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  // The body is empty, so writes are dropped; change the service line through setCompositeKey.
  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  // The column uses a named Hibernate custom type for Uid values and, like the service line
  // column, is written only through the composite key.
  @Type(type = "Uid_119503")
  @Column(nullable = false, insertable = false, updatable = false, name = "WEEKDAY_UID")
  @Override
  public Uid getWeekdayUid() {
    return getCompositeKey() != null ? getCompositeKey().getWeekdayUid() : null;
  }

  private void setWeekdayUid(Uid weekdayUid) {
  }

  // The column is nullable and returns null when the property was never set; unlike versionId, no
  // default is substituted.
  @Column(name = "EVT_FROM")
  @Override
  public Date getEvtFrom() {
    return (Date) getPropertyImpl("evtFrom");
  }

  @Override
  public void setEvtFrom(Date evtFrom) {
    setPropertyImpl("evtFrom", evtFrom);
  }

  @Column(name = "EVT_TO")
  @Override
  public Date getEvtTo() {
    return (Date) getPropertyImpl("evtTo");
  }

  @Override
  public void setEvtTo(Date evtTo) {
    setPropertyImpl("evtTo", evtTo);
  }

  // A precision of 19 with scale 0 gives whole numbers of up to 19 digits, enough for the full
  // range of a Java long; null means no duration is stored.
  @Column(name = "SLA_DURATION_SEC", scale = 0, precision = 19)
  @Override
  public Long getSlaDurationSec() {
    return (Long) getPropertyImpl("slaDurationSec");
  }

  @Override
  public void setSlaDurationSec(Long slaDurationSec) {
    setPropertyImpl("slaDurationSec", slaDurationSec);
  }

  // A null stored value reads as 0, which avoids a NullPointerException when unboxing to the
  // primitive long.
  @Column(nullable = false, name = "VERSION_ID")
  @Override
  public long getVersionId() {
    return Optional.ofNullable((Long) getPropertyImpl("versionId")).orElse(0l);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the owning service line through JPA.get on each call, and returns null without querying
  // when the key is unset.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    return getServiceLineKey() == null ? null : JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // A read-only many-to-one relation on SERVICE_LINE_NR, declared without a database foreign key.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  private void setJoinServiceLine(BsiServiceLine joinServiceLine) {
  }

  // Each non-null filter adds one equality where-part with its value bound through CoreBinds, so
  // find(null, uid) selects all rows for that weekday across every service line.
  public static List<BsiServiceLineWeekday> find(ServiceLineKey serviceLineKeyFilter, Uid weekdayUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineWeekday_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineWeekday_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (weekdayUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineWeekday_.weekdayUid, binds.setUid(weekdayUidFilter)));
    }

    // If both filters are null, an empty list is returned instead of querying the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The parameters are applied to the SQL92 query built from the finished text, and the rows are
    // mapped to BsiServiceLineWeekday.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineWeekday.class, contrib.toString())).list();
  }
}
