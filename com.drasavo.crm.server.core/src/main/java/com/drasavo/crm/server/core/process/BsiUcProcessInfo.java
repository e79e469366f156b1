/*
 * Maps BSI_UC_PROCESS_INFO rows, one per process and attribute pair. The row is keyed by that pair
 * of Uids and holds typed default values, a mandatory flag and a version. The processUid and
 * attributeUid getters are read-only views of the composite key, and getBsiUcProcess uses the
 * process Uid to load the owning BsiUcProcess. Private join accessors carry no data and only
 * describe joins to the parent process and to BsiUcProcessInfoList rows. The static find runs a
 * parameterized query filtered by either or both key parts.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_INFO")
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "processUid", "attributeUid" }), })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcProcessInfo extends AbstractPersistenceEntityWithCompositeKey<UcProcessInfoKey> implements IBsiUcProcessInfo {
  private static final long serialVersionUID = 1L;

  public BsiUcProcessInfo() {
  }

  // The key spans PROCESS_UID and ATTRIBUTE_UID. Both columns are mapped again by the getters
  // below, which is why those getters are marked not insertable and not updatable.
  @Override
  @Id
  @Columns(columns = { @Column(name = "PROCESS_UID", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false) })
  public UcProcessInfoKey getCompositeKey() {
    return (UcProcessInfoKey) getPropertyImpl("compositeKey");  
  }

  @Override
  public void setCompositeKey(UcProcessInfoKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return (getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null);
  }

  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
  }

  // Uses the same user type name as BsiUcProcess's key, so this value is what getBsiUcProcess
  // hands to JPA.get. Returns null when no composite key is set.
  @Override
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProcessUid() {
    return (getCompositeKey() != null ? getCompositeKey().getProcessUid() : null);
  }

  @SuppressWarnings("unused")
  private void setProcessUid(Uid processUid) {
  }

  // TIMESTAMP keeps the time of day along with the date.
  @Override
  @Column(name = "DEFAULT_DATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getDefaultDate() {
    return (Date) getPropertyImpl("defaultDate");  
  }

  @Override
  public void setDefaultDate(Date defaultDate) {
    setPropertyImpl("defaultDate", defaultDate);
  }

  // Each of the default-value properties is nullable and returns null when unset.
  @Override
  @Column(name = "DEFAULT_DECIMAL")
  public BigDecimal getDefaultDecimal() {
    return (BigDecimal) getPropertyImpl("defaultDecimal");  
  }

  @Override
  public void setDefaultDecimal(BigDecimal defaultDecimal) {
    setPropertyImpl("defaultDecimal", defaultDecimal);
  }

  @Override
  @Column(name = "DEFAULT_LONG", precision = 19, scale = 0)
  public Long getDefaultLong() {
    return (Long) getPropertyImpl("defaultLong");  
  }

  @Override
  public void setDefaultLong(Long defaultLong) {
    setPropertyImpl("defaultLong", defaultLong);
  }

  // A large text column mapped as a lob and marked for lazy fetching; it returns null when unset.
  @Override
  @Column(name = "DEFAULT_STRING", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getDefaultString() {
    return (String) getPropertyImpl("defaultString");  
  }

  @Override
  public void setDefaultString(String defaultString) {
    setPropertyImpl("defaultString", defaultString);
  }

  // Reads false when never set, because the stored Boolean is absent on a new entity.
  @Override
  @Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  public boolean isMandatory() {
  	Boolean value = (Boolean) getPropertyImpl("mandatory");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setMandatory(boolean mandatory) {
    setPropertyImpl("mandatory", mandatory);
  }

  // Version column, read as 0 until a value has been set.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Mapping-only join to BsiUcProcessInfoList rows on both key columns. The getter always returns
  // null, the setter ignores its argument, and neither column is written through this join.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumns({ @JoinColumn(name = "PROCESS_UID", referencedColumnName = "PROCESS_UID", insertable = false, updatable = false), @JoinColumn(name = "ATTRIBUTE_UID", referencedColumnName = "ATTRIBUTE_UID", insertable = false, updatable = false) })
  private List<BsiUcProcessInfoList> getJoinUcProcessInfoLists() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcProcessInfoLists(List<BsiUcProcessInfoList> joinUcProcessInfoLists) {
  }

  // Transient, so it is not a mapped property. Each call loads the parent again with JPA.get by
  // processUid, with no caching, and it returns null first when there is no process Uid.
  @Transient
  public BsiUcProcess getBsiUcProcess() {
    if (getProcessUid() == null) {
      return null;
    }
    return JPA.get(BsiUcProcess.class, getProcessUid());
  }

  // Mapping-only many-to-one join to the parent process on PROCESS_UID; to read the parent, use
  // getBsiUcProcess.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PROCESS_UID", referencedColumnName = "PROCESS_UID", insertable = false, updatable = false)
  private BsiUcProcess getJoinUcProcess() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcProcess(BsiUcProcess joinUcProcess) {
  }

  // Uses the same filter scheme as BsiUcProcessFavorite.find: each non-null Uid adds a bound
  // equality condition, and with both null an empty list is returned without a query. Example:
  // find(p, null) lists every info row of process p. find(p, a) yields at most one row, since the
  // pair is the primary key.
  public static List<BsiUcProcessInfo> find(Uid processUidFilter, Uid attributeUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcProcessInfo").toContribution();
    if (processUidFilter != null) {
      contrib.where(QL.eq("processUid", binds.setUid(processUidFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessInfo.class, contrib.toString())).list();
  }
}
