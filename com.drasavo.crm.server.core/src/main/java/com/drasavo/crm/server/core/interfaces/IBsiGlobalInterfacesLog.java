/*
 * Declares the persistent properties of the global interfaces log with their JPA and Hibernate
 * mappings. BsiGlobalInterfacesLog implements it and repeats the same annotations on its getters.
 * Each property is a getter carrying the mapping plus a setter beside it. A change to a column,
 * type or constraint here needs the matching change in BsiGlobalInterfacesLog and in the
 * property-name constants of BsiGlobalInterfacesLog_ and BsiGlobalInterfacesLog_aliased.
 */
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.interfaces.GlobalInterfacesLogKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The superClass value matches the class BsiGlobalInterfacesLog extends. The table, inheritance
 * strategy and DTYPE discriminator 0 repeat those on the entity class and must stay equal to them.
 */
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, 
            jpaWrapperClass = JPA.class,
            bindsClass = CoreBinds.class)
@Table(name = "BSI_GLOBAL_INTERFACES_LOG")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiGlobalInterfacesLog extends IPersistenceEntity<GlobalInterfacesLogKey> {
  /**
   * Keys come from BSI_INTERFACES_SEQ through the named generator class, starting at 1 with a step
   * of 1.
   */
  @Id
  @Column(name = "GLOBAL_INTERFACES_LOG_NR", nullable = false)
  @GenericGenerator(name = "BsiGlobalInterfacesLogSequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_INTERFACES_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiGlobalInterfacesLogSequence")
  GlobalInterfacesLogKey getKey();

  void setKey(GlobalInterfacesLogKey arg);

  /**
   * The column is non-null, but the entity's getter reports 0 when unset, so 0 is written rather
   * than NULL.
   */
  void setVersionId(long arg);
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Each Uid column names its own registered Hibernate type for converting Uid values to and from
   * the column.
   */
  @Column(name = "INTERFACES_TE_SOU_SYSTEM_UID", nullable = false)
  @Type(type = "Uid_341910")
  Uid getInterfacesTestSourceSystemUid();

  void setInterfacesTestSourceSystemUid(Uid arg);

  @Column(name = "STEP_UID", nullable = false)
  @Type(type = "Uid_113238")
  Uid getStepUid();

  void setStepUid(Uid arg);

  /**
   * Non-null, so every row has to refer to a parent log row by key.
   */
  @Column(name = "PARENT_INTERFACES_LOG_NR", nullable = false)
  GlobalInterfacesLogKey getParentInterfacesLogKey();

  void setParentInterfacesLogKey(GlobalInterfacesLogKey arg);

  @Column(name = "INTERFACES_LOAD_NR", nullable = false)
  InterfacesLoadKey getInterfacesLoadKey();

  void setInterfacesLoadKey(InterfacesLoadKey arg);

  @Column(name = "TARGET_TABLE_NAME", length = 60)
  String getTargetTableName();

  void setTargetTableName(String arg);

  /**
   * Row counters are primitive longs and cannot express an unknown value; the entity reports 0 for
   * any counter left unset.
   */
  @Column(name = "S1_ROWS")
  long getS1Rows();

  void setS1Rows(long arg);

  @Column(name = "S1_DELETED_ROWS")
  long getS1DeletedRows();

  void setS1DeletedRows(long arg);

  @Column(name = "S2_INSERTED_ROWS")
  long getS2InsertedRows();

  void setS2InsertedRows(long arg);

  @Column(name = "BAD_INSERTED_ROWS")
  long getBadInsertedRows();

  void setBadInsertedRows(long arg);

  @Column(name = "TARGET_INSERTED_ROWS")
  long getTargetInsertedRows();

  void setTargetInsertedRows(long arg);

  @Column(name = "TARGET_UPDATED_ROWS")
  long getTargetUpdatedRows();

  void setTargetUpdatedRows(long arg);

  /**
   * evtStart and evtEnd keep both date and time. The two duration columns are stored separately,
   * and nothing here ties them to these timestamps.
   */
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStart();

  void setEvtStart(Date arg);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date arg);

  @Column(name = "DURATION_NANOS")
  long getDurationNanos();

  void setDurationNanos(long arg);

  @Column(name = "DURATION_FORMATTED")
  String getDurationFormatted();

  void setDurationFormatted(String arg);

  /**
   * chunk and chunkCount are independent columns; no rule here keeps chunk within chunkCount.
   */
  @Column(name = "CHUNK_COUNT")
  long getChunkCount();

  void setChunkCount(long arg);

  @Column(name = "CHUNK")
  long getChunk();

  void setChunk(long arg);

  /**
   * Text longer than 250 characters does not fit this column.
   */
  @Column(name = "EXCEPTION_TEXT", length = 250)
  String getExceptionText();

  void setExceptionText(String arg);

  /**
   * Non-null, so a status must be set before the row is saved.
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_113227")
  Uid getStatusUid();

  void setStatusUid(Uid arg);

}
