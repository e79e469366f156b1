/*
 * Maps BSI_UC_PROCESS_INFO, one row per attribute attached to a process, holding whether the
 * attribute is mandatory and default values in four typed columns. The composite key is the
 * process and attribute pair, and getProcessUid and getAttributeUid read the same columns without
 * writing them. Joins go up to IBsiUcProcess by PROCESS_UID and down to IBsiUcProcessInfoList rows
 * by both key columns. Together with that entity's own many-to-one, the downward join forms the
 * two directions of one relation.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_INFO")
@MetaJoins(
    manyToOne = { 
        @MetaManyToOne(fromColumn = "PROCESS_UID", property = "joinUcProcess", toEntity = IBsiUcProcess.class, toColumn = "PROCESS_UID")
    }, 
    oneToMany = { 
        @MetaOneToMany(fromColumn = {"PROCESS_UID",
        "ATTRIBUTE_UID"}, property = "joinUcProcessInfoLists", toEntity = IBsiUcProcessInfoList.class, toColumn = {"PROCESS_UID",
        "ATTRIBUTE_UID"})
    })
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "processUid",  
        "attributeUid"}
    ))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProcessInfo extends IPersistenceEntity<UcProcessInfoKey> {

  // The pair is unique, so each attribute appears at most once per process; list rows extend this
  // pair with a value number.
  @Id
  @Columns(columns = {
      @Column(name = "PROCESS_UID", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false)
  })
  UcProcessInfoKey getCompositeKey();

  void setCompositeKey(UcProcessInfoKey compositeKey);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
  Uid getProcessUid();

  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  @Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  boolean isMandatory();

  void setMandatory(boolean value);

  // All four defaults are nullable and use wrapper or reference types, so an unset default reads
  // as null rather than 0.
  @Column(name = "DEFAULT_LONG", precision = 19, scale = 0)
  Long getDefaultLong();

  void setDefaultLong(Long value);

  @Column(name = "DEFAULT_DECIMAL")
  BigDecimal getDefaultDecimal();

  void setDefaultDecimal(BigDecimal value);

  // TemporalType.TIMESTAMP stores both date and time, not just the date.
  @Temporal(value = TemporalType.TIMESTAMP)
  @Column(name = "DEFAULT_DATE")
  Date getDefaultDate();

  void setDefaultDate(Date value);

  // Marked for lazy fetching, so the provider may load the text only when the getter is called.
  // The length value sizes the column definition, and ColumnContent marks the content as plain
  // text.
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  @Column(name = "DEFAULT_STRING", length = 2000000000)
  String getDefaultString();

  void setDefaultString(String value);
}
