/*
 * Maps BSI_GLOBAL_VERSION as a JPA entity keyed by a text version number, exposed through
 * IBsiGlobalVersion. It holds a content version, a patch timestamp, two large text columns and a
 * version number. Every property is kept by name in the inherited property store, so each setter
 * must use the same name string as its getter. The two LOB columns differ only in the content type
 * their ColumnContent annotation declares.
 */
package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;

import java.util.Date;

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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * persistence object GLOBAL_VERSION
 */
@Table(name = "BSI_GLOBAL_VERSION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiGlobalVersion extends AbstractPersistenceEntityWithSingleKey<String> implements IBsiGlobalVersion {

  private static final long serialVersionUID = 1L;

  public BsiGlobalVersion() {
  }

  /**
   * The key is limited to 60 characters and reads as null until it is set.
   */
  @Override
  @Id

  @Column(name = "GLOBAL_VERSION_NO", nullable = false, length = 60)
  public String getKey() {
    return (String) getPropertyImpl("key");
  }

  @Override
  public void setKey(String key) {
    setPropertyImpl("key", key);
  }

  /**
   * CONTENT_LOG is a LOB declared with length 2000000000 and lazy fetching. JPA treats lazy
   * fetching as a hint, so the column may load only when first read. It is marked PLAIN_TEXT.
   */
  @Override

  @Column(name = "CONTENT_LOG", length = 2000000000)

  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getContentLog() {
    return (String) getPropertyImpl("contentLog");
  }

  @Override
  public void setContentLog(String contentLog) {
    setPropertyImpl("contentLog", contentLog);
  }

  /**
   * CONTENT_VERSION is optional and shares the key's 60-character limit.
   */
  @Override

  @Column(name = "CONTENT_VERSION", length = 60)
  public String getContentVersion() {
    return (String) getPropertyImpl("contentVersion");
  }

  @Override
  public void setContentVersion(String contentVersion) {
    setPropertyImpl("contentVersion", contentVersion);
  }

  /**
   * The TIMESTAMP temporal type makes EVT_PATCH keep both date and time. It reads as null when
   * unset.
   */
  @Override

  @Column(name = "EVT_PATCH")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtPatch() {
    return (Date) getPropertyImpl("evtPatch");
  }

  @Override
  public void setEvtPatch(Date evtPatch) {
    setPropertyImpl("evtPatch", evtPatch);
  }

  /**
   * TEXT_LOB has the same LOB mapping as CONTENT_LOG but is marked FULL_TEXT_SEARCH instead of
   * PLAIN_TEXT.
   */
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

  /**
   * VERSION_ID is required in the table, and an unset value reads as 0.
   */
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

}
