package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Interface for table <b>BSI_SEMAPHORE</b>.
 * 
 * @see BsiSemaphore_aliased
 */
@Table(name = "BSI_SEMAPHORE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_SEMAPHOREX1", columnNames = "USER_NR")})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
    @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false)
    },
    oneToMany = {
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiSemaphore extends IPersistenceEntity<IDomainRootKey> {

  /**
   * Interface-Setter for property <code>KEY</code>.<br>
   * @see {@link IBsiSemaphore#getItemKey()}<br>
   */
  public void setItemKey(IDomainRootKey itemKey);

  /**
   * Attribute for property <code>ItemKey</code>.
   * <p>
   * Attribute: <code>getItemKey</code><br>
   * DBMS column-names: <code>ITEM_TYPE_ID, ITEM_KEY0_NR</code><br>
   * Java-type: <code>com.drasavo.crm.shared.core.domain.IDomainRootKey</code><br>
   * Property-name: <code>KEY</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey();

  /**
   * Interface-Setter for property <code>VERSION_ID</code>.<br>
   * @see {@link IBsiSemaphore#getVersionId()}<br>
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
   * Interface-Setter for property <code>USER_NR</code>.<br>
   * @see {@link IBsiSemaphore#getUserKey()}<br>
   */
  public void setUserKey(UserKey userKey);

  /**
   * Attribute for property <code>UserKey</code>.
   * <p>
   * Attribute: <code>getUserKey</code><br>
   * DBMS column-name: <code>USER_NR</code><br>
   * Java-type: <code>com.drasavo.crm.shared.core.user.UserKey</code><br>
   * Property-name: <code>USER_NR</code><br>
   * Mandatory: <code>true</code><br>
   */
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey();

  /**
   * Interface-Setter for property <code>EVT_CREATE</code>.<br>
   * @see {@link IBsiSemaphore#getEvtCreate()}<br>
   */
  public void setEvtCreate(Date evtCreate);

  /**
   * Attribute for property <code>EvtCreate</code>.
   * <p>
   * Attribute: <code>getEvtCreate</code><br>
   * DBMS column-name: <code>EVT_CREATE</code><br>
   * Java-type: <code>java.util.Date</code><br>
   * Property-name: <code>EVT_CREATE</code><br>
   */
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate();

}
