/*
 * Maps one row of BSI_DWH_INDEX as a JPA entity whose identity is a DwhIndexKey spread over four
 * columns: index uid, user number, timestamp and object id. The four single-column getters read
 * their values back out of that key and map the same columns read-only, so the key is the only way
 * those columns are written. Measured value, target value, display name and version are kept
 * through the property accessors under their BsiDwhIndex_ names. The static find turns a non-empty
 * set of key filters into an SQL92 query. The person and user of a row are loaded on demand from
 * its user key.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhIndexKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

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
 * One single-column index for each key column, the same four columns that find can filter on.
 */
@Table(name = "BSI_DWH_INDEX")
@DatabaseIndexes(
    indexes = {
    @DatabaseIndex(
        name = "BSI_DWH_INDEXX1",
        columnNames = {"USER_NR"}),
    @DatabaseIndex(
        name = "BSI_DWH_INDEXX2",
        columnNames = {"DWH_INDEX_UID"}),
    @DatabaseIndex(
        name = "BSI_DWH_INDEXX3",
        columnNames = {"TS"}),
    @DatabaseIndex(
        name = "BSI_DWH_INDEXX4",
        columnNames = {"OBJECT_ID"})
    })
@MetaFinders({
  // Names the same four key properties that the static find accepts as filters.
  @MetaFinder(name="find", propertyNames = {
BsiDwhIndex_.dwhIndexUid,
BsiDwhIndex_.userKey,
BsiDwhIndex_.ts,
BsiDwhIndex_.objectId
})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDwhIndex extends AbstractPersistenceEntityWithCompositeKey<DwhIndexKey> implements IBsiDwhIndex {

  private static final long serialVersionUID = 1L;

  // The composite key spans all four columns listed here; the getters below expose its parts again
  // and return null or 0 while no key is set.
  @Override
  @Id
  @Columns(columns = {
    @Column(name = "DWH_INDEX_UID", nullable = false),
    @Column(name = "USER_NR", nullable = false),
    @Column(name = "TS", precision = 19, scale = 0, nullable = false),
    @Column(name = "OBJECT_ID", nullable = false)
  })
  public DwhIndexKey getCompositeKey() {
    return (DwhIndexKey) getPropertyImpl(BsiDwhIndex_.compositeKey);
  }
  @Override
  public void setCompositeKey(DwhIndexKey compositeKey) {
    setPropertyImpl(BsiDwhIndex_.compositeKey, compositeKey);
  }

  @Override
  @Type(type = "Uid_105343")
  @Column(name = "DWH_INDEX_UID", nullable = false, insertable = false, updatable = false)
  public Uid getDwhIndexUid() {
    return getCompositeKey() != null ? getCompositeKey().getDwhIndexUid() : null;
  }

  // Left empty because DWH_INDEX_UID is mapped with insertable and updatable false here, so its
  // value reaches the database only through setCompositeKey.
  private void setDwhIndexUid(Uid dwhIndexUid){}

  @Override
  @Column(name = "OBJECT_ID", nullable = false, insertable = false, updatable = false)
  public long getObjectId() {
    // Returns 0 rather than null when no composite key is set; find likewise treats a 0 object id
    // filter as no filter.
    return getCompositeKey() != null ? getCompositeKey().getObjectId() : 0;
  }

  @SuppressWarnings("unused") 
  private void setObjectId(long objectId){}

  @Override
  @Column(name = "TS", precision = 19, scale = 0, nullable = false, insertable = false, updatable = false)
  public long getTs() {
    return getCompositeKey() != null ? getCompositeKey().getTs() : 0;
  }

  @SuppressWarnings("unused") 
  private void setTs(long ts){}

  @Override
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  private void setUserKey(UserKey userKey){}

  @Override
  @Column(name = "ACTUAL_VALUE")
  public BigDecimal getActualValue() {
    return (BigDecimal) getPropertyImpl(BsiDwhIndex_.actualValue);
  }
  @Override
  public void setActualValue(BigDecimal actualValue) {
    setPropertyImpl(BsiDwhIndex_.actualValue, actualValue);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiDwhIndex_.displayName);
  }
  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiDwhIndex_.displayName, displayName);
  }

  @Override
  @Column(name = "TARGET_VALUE")
  public BigDecimal getTargetValue() {
    return (BigDecimal) getPropertyImpl(BsiDwhIndex_.targetValue);
  }
  @Override
  public void setTargetValue(BigDecimal targetValue) {
    setPropertyImpl(BsiDwhIndex_.targetValue, targetValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A stored null reads as 0 because the getter returns a primitive long.
    Long value = (Long) getPropertyImpl(BsiDwhIndex_.versionId);
    return value == null ? 0 : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiDwhIndex_.versionId, versionId);
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Converts the user key with toPersonKey before the lookup; returns null without querying when
    // the row has no user key.
    return
      getUserKey() != null
      ? JPA.get(BsiPerson.class, getUserKey().toPersonKey())
      : null;
  }

  // Declares a many-to-one association from USER_NR to the person's PERSON_NR column that allows
  // no inserts or updates; Java callers load the person through getBsiPerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null; // this method is never called.
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiUser getBsiUser() {
    // Looks the user up by the user key itself, with no conversion; null when the row has no user
    // key.
    return
      getUserKey() != null
      ? JPA.get(BsiUser.class, getUserKey())
      : null;
  }

  // Same read-only association pattern as the person link, here joined on USER_NR on both sides.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null; // this method is never called.
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {
  }
  // Each filter that is set adds an equality condition whose value is placed in CoreBinds, so the
  // SQL text holds bind references instead of literals. Example: find(uid, null, 0L, 42L) adds
  // conditions on dwhIndexUid and objectId only, since a 0 timestamp counts as no filter.
  public static List<BsiDwhIndex> find(Uid dwhIndexUidFilter, UserKey userKeyFilter, Long tsFilter, Long objectIdFilter){
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiDwhIndex_.TABLE).toContribution();

    if (dwhIndexUidFilter != null){
      contrib.where(QL.eq(BsiDwhIndex_.dwhIndexUid, binds.setUid(dwhIndexUidFilter)));
    }
    if (userKeyFilter != null){
      contrib.where(QL.eq(BsiDwhIndex_.userKey, binds.setUserKey(userKeyFilter)));
    }
    // Both null and 0 mean no timestamp filter, which matches getTs reporting 0 when the key is
    // missing.
    if (tsFilter != null && tsFilter != 0l){
      contrib.where(QL.eq( BsiDwhIndex_.ts, binds.setLong(tsFilter)));
    }
    if (objectIdFilter != null && objectIdFilter != 0l){
      contrib.where(QL.eq(BsiDwhIndex_.objectId, binds.setLong(objectIdFilter)));
    }

    // With no filter set, the method returns an empty list instead of reading the whole table;
    // find(null, null, 0L, 0L) returns empty.
    if (contrib.getWhereParts().isEmpty())
      return Collections.emptyList();

    String sql = contrib.toString();
    // The bound values are applied to the native query before listing, and the rows come back as
    // BsiDwhIndex entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiDwhIndex.class, sql)).list();
  }
}
