/*
 * Maps one row of BSI_GLOBAL_INTERFACES_LOG to a JPA entity that keeps its values in the
 * superclass property store instead of in fields. Each getter reads a named property and casts it,
 * and each setter writes the value back under the same name. The mapping annotations sit on the
 * getters, so Hibernate uses property access and reads and writes rows through these accessors.
 * Getters for long columns turn an unset property into 0, so a new entity saved without calling
 * those setters writes 0 instead of NULL. The row links to its load through the load key and to
 * another log row through the parent key.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: subclasses share this table and are told apart by the integer DTYPE
 * column. Rows of this base type carry 0 there, so each subclass needs a discriminator value of
 * its own.
 */
@Table(name = "BSI_GLOBAL_INTERFACES_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalInterfacesLog extends AbstractPersistenceEntityWithSingleKey<GlobalInterfacesLogKey> implements IBsiGlobalInterfacesLog {
  private static final long serialVersionUID = 1L;

  /**
   * JPA needs a no-argument constructor to build instances when loading rows. It sets no property,
   * so every long getter starts at 0 and every object getter at whatever the store returns for an
   * unset name.
   */
  public BsiGlobalInterfacesLog() {
  }

  /**
   * Key values come from the BSI_INTERFACES_SEQ sequence through the named generator class,
   * starting at 1 and stepping by 1. They are assigned when the entity is persisted, so before
   * that the key is only present if setKey was called.
   */
  @Id
  @Column(name = "GLOBAL_INTERFACES_LOG_NR", nullable = false)
  @GenericGenerator(name = "BsiGlobalInterfacesLogSequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_INTERFACES_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiGlobalInterfacesLogSequence")
  @Override
  public GlobalInterfacesLogKey getKey() {
    // This string must be the same one setKey writes. A differing name would read a separate,
    // empty property.
    return (GlobalInterfacesLogKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GlobalInterfacesLogKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "BAD_INSERTED_ROWS")
  @Override
  public long getBadInsertedRows() {
    Long v = (Long) getPropertyImpl("badInsertedRows");
    // A never-set property comes back as null and is reported as 0. For example, a log whose chunk
    // count was never set reports 0 and also persists 0, because Hibernate reads the column
    // through this getter.
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setBadInsertedRows(long value) {
    // The primitive is boxed to Long when stored, which is the type the getter casts back to.
    setPropertyImpl("badInsertedRows", value);
  }

  @Column(name = "CHUNK_COUNT")
  @Override
  public long getChunkCount() {
    Long v = (Long) getPropertyImpl("chunkCount");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setChunkCount(long value) {
    setPropertyImpl("chunkCount", value);
  }

  @Column(name = "CHUNK")
  @Override
  public long getChunk() {
    Long v = (Long) getPropertyImpl("chunk");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setChunk(long value) {
    setPropertyImpl("chunk", value);
  }

  /**
   * Nothing in this class derives this text from durationNanos, so the caller has to set both.
   */
  @Column(name = "DURATION_FORMATTED")
  @Override
  public String getDurationFormatted() {
    return (String) getPropertyImpl("durationFormatted");
  }

  @Override
  public void setDurationFormatted(String value) {
    setPropertyImpl("durationFormatted", value);
  }

  @Column(name = "DURATION_NANOS")
  @Override
  public long getDurationNanos() {
    Long v = (Long) getPropertyImpl("durationNanos");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setDurationNanos(long value) {
    setPropertyImpl("durationNanos", value);
  }

  /**
   * TIMESTAMP makes the column keep the time of day as well as the date.
   */
  @Column(name = "EVT_END")
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date value) {
    setPropertyImpl("evtEnd", value);
  }

  @Column(name = "EVT_START")
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date value) {
    setPropertyImpl("evtStart", value);
  }

  /**
   * Text longer than 250 characters does not fit the column, and nothing here shortens it.
   */
  @Column(name = "EXCEPTION_TEXT", length = 250)
  @Override
  public String getExceptionText() {
    return (String) getPropertyImpl("exceptionText");
  }

  @Override
  public void setExceptionText(String value) {
    setPropertyImpl("exceptionText", value);
  }

  @Column(name = "INTERFACES_LOAD_NR", nullable = false)
  @Override
  public InterfacesLoadKey getInterfacesLoadKey() {
    return (InterfacesLoadKey) getPropertyImpl("interfacesLoadKey");
  }

  @Override
  public void setInterfacesLoadKey(InterfacesLoadKey value) {
    setPropertyImpl("interfacesLoadKey", value);
  }

  @Column(name = "INTERFACES_TE_SOU_SYSTEM_UID", nullable = false)
  @Type(type = "Uid_341910")
  @Override
  public Uid getInterfacesTestSourceSystemUid() {
    return (Uid) getPropertyImpl("interfacesTestSourceSystemUid");
  }

  @Override
  public void setInterfacesTestSourceSystemUid(Uid value) {
    setPropertyImpl("interfacesTestSourceSystemUid", value);
  }

  /**
   * The parent is another row of this log type, referenced by key value only. Because the column
   * is non-null, every row must carry a parent key.
   */
  @Column(name = "PARENT_INTERFACES_LOG_NR", nullable = false)
  @Override
  public GlobalInterfacesLogKey getParentInterfacesLogKey() {
    return (GlobalInterfacesLogKey) getPropertyImpl("parentInterfacesLogKey");
  }

  @Override
  public void setParentInterfacesLogKey(GlobalInterfacesLogKey value) {
    setPropertyImpl("parentInterfacesLogKey", value);
  }

  @Column(name = "S1_DELETED_ROWS")
  @Override
  public long getS1DeletedRows() {
    Long v = (Long) getPropertyImpl("s1DeletedRows");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setS1DeletedRows(long value) {
    setPropertyImpl("s1DeletedRows", value);
  }

  @Column(name = "S1_ROWS")
  @Override
  public long getS1Rows() {
    Long v = (Long) getPropertyImpl("s1Rows");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setS1Rows(long value) {
    setPropertyImpl("s1Rows", value);
  }

  @Column(name = "S2_INSERTED_ROWS")
  @Override
  public long getS2InsertedRows() {
    Long v = (Long) getPropertyImpl("s2InsertedRows");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setS2InsertedRows(long value) {
    setPropertyImpl("s2InsertedRows", value);
  }

  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_113227")
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid value) {
    setPropertyImpl("statusUid", value);
  }

  @Column(name = "STEP_UID", nullable = false)
  @Type(type = "Uid_113238")
  @Override
  public Uid getStepUid() {
    return (Uid) getPropertyImpl("stepUid");
  }

  @Override
  public void setStepUid(Uid value) {
    setPropertyImpl("stepUid", value);
  }

  @Column(name = "TARGET_INSERTED_ROWS")
  @Override
  public long getTargetInsertedRows() {
    Long v = (Long) getPropertyImpl("targetInsertedRows");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setTargetInsertedRows(long value) {
    setPropertyImpl("targetInsertedRows", value);
  }

  /**
   * Names longer than 60 characters do not fit the column, and no check is made here.
   */
  @Column(name = "TARGET_TABLE_NAME", length = 60)
  @Override
  public String getTargetTableName() {
    return (String) getPropertyImpl("targetTableName");
  }

  @Override
  public void setTargetTableName(String value) {
    setPropertyImpl("targetTableName", value);
  }

  @Column(name = "TARGET_UPDATED_ROWS")
  @Override
  public long getTargetUpdatedRows() {
    Long v = (Long) getPropertyImpl("targetUpdatedRows");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setTargetUpdatedRows(long value) {
    setPropertyImpl("targetUpdatedRows", value);
  }

  /**
   * VERSION_ID is non-null, and the getter turns an unset value into 0. An entity saved without
   * setVersionId therefore writes 0 rather than failing the constraint.
   */
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", value);
  }
}
