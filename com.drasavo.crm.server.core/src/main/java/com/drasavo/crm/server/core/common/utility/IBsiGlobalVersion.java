package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * Interface for table <b>BSI_GLOBAL_VERSION</b>.
 */
@Table(name = "BSI_GLOBAL_VERSION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiGlobalVersion extends IPersistenceEntity<String> {

  /**
   * Attribute for property <code>Key</code>.
   * <p>
   * Attribute: <code>getKey</code><br>
   * DBMS column-name: <code>GLOBAL_VERSION_NO</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>KEY</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Id
  @Column(name = "GLOBAL_VERSION_NO", nullable = false, length = 60)
  public String getKey();

  /**
   * Interface-Setter for property <code>KEY</code>.<br>
   * @see {@link IBsiGlobalVersion#getKey()}<br>
   */
  public void setKey(String key);

  /**
   * Interface-Setter for property <code>VERSION_ID</code>.<br>
   * @see {@link IBsiGlobalVersion#getVersionId()}<br>
   */
  public void setVersionId(long versionId);

  /**
   * Attribute for property <code>VersionId</code>.
   * <p>
   * Attribute: <code>getVersionId</code><br>
   * DBMS column-name: <code>VERSION_ID</code><br>
   * Java-type: <code>long</code><br>
   * Property-name: <code>VERSION_ID</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  /**
   * Interface-Setter for property <code>EVT_PATCH</code>.<br>
   * @see {@link IBsiGlobalVersion#getEvtPatch()}<br>
   */
  public void setEvtPatch(Date evtPatch);

  /**
   * Attribute for property <code>EvtPatch</code>.
   * <p>
   * Attribute: <code>getEvtPatch</code><br>
   * DBMS column-name: <code>EVT_PATCH</code><br>
   * Java-type: <code>java.util.Date</code><br>
   * Property-name: <code>EVT_PATCH</code><br>
   */
  @Column(name = "EVT_PATCH")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtPatch();

  /**
   * Interface-Setter for property <code>TEXT_LOB</code>.<br>
   * @see {@link IBsiGlobalVersion#getTextLob()}<br>
   */
  public void setTextLob(String textLob);

  /**
   * Attribute for property <code>TextLob</code>.
   * <p>
   * Attribute: <code>getTextLob</code><br>
   * DBMS column-name: <code>TEXT_LOB</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>TEXT_LOB</code><br>
   */
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob();

  /**
   * Interface-Setter for property <code>CONTENT_VERSION</code>.<br>
   * @see {@link IBsiGlobalVersion#getContentVersion()}<br>
   */
  public void setContentVersion(String contentVersion);

  /**
   * Attribute for property <code>ContentVersion</code>.
   * <p>
   * Attribute: <code>getContentVersion</code><br>
   * DBMS column-name: <code>CONTENT_VERSION</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>CONTENT_VERSION</code><br>
   */
  @Column(name = "CONTENT_VERSION", length = 60)
  public String getContentVersion();

  /**
   * Interface-Setter for property <code>CONTENT_LOG</code>.<br>
   * @see {@link IBsiGlobalVersion#getContentLog()}<br>
   */
  public void setContentLog(String contentLog);

  /**
   * Attribute for property <code>ContentLog</code>.
   * <p>
   * Attribute: <code>getContentLog</code><br>
   * DBMS column-name: <code>CONTENT_LOG</code><br>
   * Java-type: <code>java.lang.String</code><br>
   * Property-name: <code>CONTENT_LOG</code><br>
   */
  @Column(name = "CONTENT_LOG", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getContentLog();

}
