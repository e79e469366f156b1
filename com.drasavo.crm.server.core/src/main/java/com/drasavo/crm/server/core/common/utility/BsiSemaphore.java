/*
 * Maps BSI_SEMAPHORE as a JPA entity whose identifier is a domain root key spread over an item
 * type column and an item key column. It also holds the owning user, a creation timestamp and a
 * version number. USER_NR is indexed and mapped three times: as the writable userKey, and as
 * read-only many-to-one joins to the person and user tables. The transient getBsiPerson and
 * getBsiUser load those related rows by key through JPA. The join getters return null in Java and
 * back the joinPerson and joinUser query paths.
 */
package com.drasavo.crm.server.core.common.utility;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * persistence object BsiSemaphore
 */
@Table(name = "BSI_SEMAPHORE")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_SEMAPHOREX1", columnNames = "USER_NR"))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiSemaphore extends AbstractPersistenceEntityWithSingleKey<IDomainRootKey> implements IBsiSemaphore {

  private static final long serialVersionUID = 1L;

  /**
   * JPA instantiates the entity through this no-argument constructor.
   */
  public BsiSemaphore() {
  }

  /**
   * The registered Hibernate type DynamicDomainRootKey reads and writes the key across
   * ITEM_TYPE_ID and ITEM_KEY0_NR. ColumnPropertyNames pairs those columns, in order, with typeId
   * and key0, which queries reach as itemKey.typeId and itemKey.key0.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  /**
   * EVT_CREATE stores both date and time and may be null.
   */
  @Override

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * USER_NR is required, and the same column backs both join mappings below.
   */
  @Override

  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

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

  /**
   * Not persisted, because it is Transient. It returns null when no user key is set; otherwise it
   * converts the user key to a person key and loads that person by identifier.
   */
  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) return null;
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // join-person: User-Tabelle ist Untermenge von Person-Tabelle
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    // Always returns null. The mapping joins USER_NR to PERSON_NR and is neither insertable nor
    // updatable, so userKey stays the only mapping that writes USER_NR.
    return null;
  }

  /**
   * Discards its argument, so a person assigned through this mapping is never kept on the entity.
   */
  private void setJoinPerson(BsiPerson person) {
    /* empty impl.*/ }

  /**
   * Follows the same pattern as getBsiPerson, but loads the user directly with the user key as its
   * identifier.
   */
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) return null;
    return JPA.get(BsiUser.class, getUserKey());
  }

  // join-user: User-Tabelle ist Untermenge von Person-Tabelle
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    // Joins USER_NR to the user table's USER_NR. Like the person join, it is read-only and returns
    // null in Java.
    return null;
  }

  /**
   * Empty like setJoinPerson, so nothing assigned through this mapping is retained.
   */
  private void setJoinUser(BsiUser user) {
    /* empty impl.*/ }

}
