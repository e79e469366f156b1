/*
 * Maps an email rule row of BSI_UC_EMAIL_RULE to a persistent entity keyed by a Uid. Every
 * property is kept by name in the base class's property store through getPropertyImpl and
 * setPropertyImpl, so each getter and its setter must use the same string. The rule's key also
 * identifies a BsiUc row: getBsiUc loads that row by the same key, and a read-only join on
 * EMAIL_RULE_UID exposes the link to queries.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE discriminator; rows of this base type carry 0, so
 * any subtype stored in the same table needs a different value.
 */
@SuppressWarnings("serial")
@Table(name = "BSI_UC_EMAIL_RULE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcEmailRule extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcEmailRule {
  private static final long serialVersionUID = 1L;

  public BsiUcEmailRule() {
  }

  @Override
  @Type(type = "Uid_105870")
  @Id
  @Column(name = "EMAIL_RULE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(final Uid entityKey) {
    setPropertyImpl("key", entityKey);
  }

  /**
   * Serialized condition data, held in a lazily fetched LOB column.
   */
  @Override
  @Column(name = "CONDITION_FORM_DATA", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getConditionFormData() {
    return (byte[]) getPropertyImpl("conditionFormData");
  }

  @Override
  public void setConditionFormData(final byte[] conditionFormData) {
    setPropertyImpl("conditionFormData", conditionFormData);
  }

  /**
   * Although deprecated, the column is still mapped, so reads and writes still reach
   * FILTER_CONDITION_SQL.
   */
  @Override
  @Deprecated
  @Column(name = "FILTER_CONDITION_SQL", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SPECIAL)
  public String getFilterConditionSql() {
    return (String) getPropertyImpl("filterConditionSql");
  }

  @Override
  public void setFilterConditionSql(final String filterConditionSql) {
    setPropertyImpl("filterConditionSql", filterConditionSql);
  }

  /**
   * Deprecated like the SQL filter, but still mapped to the FILTER_CONDITION_XML column.
   */
  @Override
  @Deprecated
  @Column(name = "FILTER_CONDITION_XML", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.XML_DOCUMENT)
  public String getFilterConditionXml() {
    return (String) getPropertyImpl("filterConditionXml");
  }

  @Override
  public void setFilterConditionXml(final String filterConditionXml) {
    setPropertyImpl("filterConditionXml", filterConditionXml);
  }

  @Override
  @Column(name = "MIGRATION_MESSAGE", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getMigrationMessage() {
    return (String) getPropertyImpl("migrationMessage");
  }

  @Override
  public void setMigrationMessage(final String migrationMessage) {
    setPropertyImpl("migrationMessage", migrationMessage);
  }

  @Override
  @Column(name = "IS_STOP_RUNNING", nullable = false, precision = 1, scale = 0)
  public boolean isStopRunning() {
    // The store yields null for a property that was never set; it is reported as false so the
    // primitive return never unboxes null.
    final Boolean value = (Boolean) getPropertyImpl("stopRunning");
    return (value != null) ? value : false;
  }

  @Override
  public void setStopRunning(final boolean stopRunning) {
    setPropertyImpl("stopRunning", stopRunning);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // Same null guard as isStopRunning: a version that was never set reads as 0.
    final Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value : 0l;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /*
   * Relations
   */
  @Transient
  public BsiUc getBsiUc() {
    // Without a key there is nothing to look up, so null is returned before JPA.get is called.
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  /**
   * Read-only join from EMAIL_RULE_UID to UC_UID. With insertable and updatable false, the column
   * is written only through the key mapping, and the getter returns null, so the relation serves
   * only to name joinUc in queries.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "EMAIL_RULE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiUc getJoinUc() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUc(final BsiUc joinUc) {
  }
}
