/*
 * JPA entity for one stored link between a CRM user and a groupware item or account, held in
 * BSI_GROUPWARE_LINK. Each property is read and written by name through
 * getPropertyImpl/setPropertyImpl. The primitive getters map a missing value to false or 0. The
 * user number column is also mapped as two read-only many-to-one joins, to persons and to users,
 * for queries. getBsiPerson and getBsiUser load the linked records on demand.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: subclasses share this table and are told apart by the integer DTYPE
 * column, where this base class writes 0.
 */
@Table(name = "BSI_GROUPWARE_LINK")
@Entity
@DiscriminatorValue("0")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
public class BsiGroupwareLink extends AbstractPersistenceEntityWithSingleKey<GroupwareLinkKey> implements IBsiGroupwareLink {

  private static final long serialVersionUID = 1L;

  /**
   * Keys come from the BSI_SEQ sequence through the named generator, with initial value 1000000000
   * and increment 1 as configured.
   */
  @Override
  @Id
  @Column(name = "GROUPWARE_LINK_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public GroupwareLinkKey getKey() {
    return (GroupwareLinkKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GroupwareLinkKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACCOUNT_NAME", length = 60, nullable = true)
  public String getAccountName() {
    return (String) getPropertyImpl("accountName");
  }

  @Override
  public void setAccountName(String accountName) {
    setPropertyImpl("accountName", accountName);
  }

  @Override
  @Column(name = "ACCOUNT_NO", length = 250, nullable = true)
  public String getAccountNo() {
    return (String) getPropertyImpl("accountNo");
  }

  @Override
  public void setAccountNo(String accountNo) {
    setPropertyImpl("accountNo", accountNo);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  /**
   * The interface uid is stored through a named Hibernate custom type, and the column is non-null,
   * so a link cannot be saved without a provider.
   */
  @Override
  @Type(type = "Uid_113916")
  @Column(name = "INTERFACE_UID", nullable = false)
  public Uid getInterfaceUid() {
    return (Uid) getPropertyImpl("interfaceUid");
  }

  @Override
  public void setInterfaceUid(Uid interfaceUid) {
    setPropertyImpl("interfaceUid", interfaceUid);
  }

  @Override
  @Column(name = "ITEM_NO", length = 250, nullable = true)
  public String getItemNo() {
    return (String) getPropertyImpl("itemNo");
  }

  @Override
  public void setItemNo(String itemNo) {
    setPropertyImpl("itemNo", itemNo);
  }

  @Override
  @Type(type = "Uid_113900")
  @Column(name = "ITEM_TYPE_UID", nullable = false)
  public Uid getItemTypeUid() {
    return (Uid) getPropertyImpl("itemTypeUid");
  }

  @Override
  public void setItemTypeUid(Uid itemTypeUid) {
    setPropertyImpl("itemTypeUid", itemTypeUid);
  }

  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  public Integer getSortcode() {
    return (Integer) getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Integer sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  /**
   * A property that was never set reads as false here, matching the non-null column.
   */
  @Override
  @Column(name = "IS_SUBSCRIBED", nullable = false, precision = 1, scale = 0)
  public boolean isSubscribed() {
    Boolean value = (Boolean) getPropertyImpl("subscribed");
    return value != null ? value : false;
  }

  @Override
  public void setSubscribed(boolean subscribed) {
    setPropertyImpl("subscribed", subscribed);
  }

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
    // An unset version reads as 0L instead of failing on unboxing a null.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // With no user key there is nothing to look up, so null is returned without touching the
    // persistence layer.
    if (getUserKey() == null) {
      return null;
    }
    // The user key is converted to a person key, so the person is loaded by the same number that
    // the user has.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  /**
   * Read-only join on USER_NR to PERSON_NR, because insertable and updatable are false. The column
   * is written only through setUserKey, and this mapping only makes the joined person usable in
   * queries.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  /**
   * Same on-demand pattern as getBsiPerson, but the user record is loaded by the user key
   * directly.
   */
  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  /**
   * Read-only join on USER_NR to the user's USER_NR, again for queries only, with writes going
   * through setUserKey.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  private void setJoinUser(BsiUser joinUser) {
  }
}
