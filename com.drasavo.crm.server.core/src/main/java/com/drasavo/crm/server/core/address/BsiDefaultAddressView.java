/*
 * Maps a read-only entity onto a database view that folds BSI_ADDRESS into one row per owner,
 * keyed by ITEM_TYPE_ID and ITEM_KEY0_NR. Each contact column takes MIN over that owner's rows
 * whose IS_DEFAULT_ADDRESS is nonzero and whose CHANNEL_UID equals the column's fixed code. Other
 * rows produce NULL, which MIN ignores, so a column is NULL when no such row exists. Accessors go
 * through the base class's property map under the names listed in BsiDefaultAddressView_. The
 * postal address number is resolved to a full BsiAddress only when getBsiPostalAddress is called,
 * and @Synchronize makes Hibernate flush pending BSI_ADDRESS changes before querying this view.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * BsiDefaultAddressView entity
 **/
@Immutable
@DatabaseView(sqlSelect = "SELECT"
  + "  0 DTYPE,"
  + "         A.ITEM_TYPE_ID ITEM_TYPE_ID,"
  + "         A.ITEM_KEY0_NR ITEM_KEY0_NR,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113688 THEN A.ADDRESS_NR END) END) POSTAL_ADDRESS_NR,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113638 THEN A.CHANNEL_VALUE END) END) PHONE,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113640 THEN A.CHANNEL_VALUE END) END) MOBILE,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113639 THEN A.CHANNEL_VALUE END) END) FAX,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113641 THEN A.CHANNEL_VALUE END) END) EMAIL,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113642 THEN A.CHANNEL_VALUE END) END) WEBSITE,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113644 THEN A.CHANNEL_VALUE END) END) FACEBOOK,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113646 THEN A.CHANNEL_VALUE END) END) SKYPE,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113647 THEN A.CHANNEL_VALUE END) END) TWITTER,"
  + "         MIN(CASE A.IS_DEFAULT_ADDRESS WHEN 0 THEN NULL ELSE (CASE A.CHANNEL_UID WHEN 113649 THEN A.CHANNEL_VALUE END) END) XING"
  + " FROM    BSI_ADDRESS A"
  + " GROUP BY A.ITEM_TYPE_ID, A.ITEM_KEY0_NR"
  , columns = {"DTYPE", "ITEM_TYPE_ID", "ITEM_KEY0_NR", "POSTAL_ADDRESS_NR", "PHONE", "MOBILE", "FAX", "EMAIL", "WEBSITE", "FACEBOOK", "SKYPE", "TWITTER", "XING"})
@Synchronize("BSI_ADDRESS")
@Table(name = "BSI_DEFAULT_ADDRESS_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiDefaultAddressView extends AbstractPersistenceEntityWithSingleKey<IDomainRootKey> implements IBsiDefaultAddressView {
  private static final long serialVersionUID = 1L;

  /**
   * Getter for key
   */
  @Override
  @Id
  @Columns(columns = { @Column(name = "ITEM_TYPE_ID", nullable = false), @Column(name = "ITEM_KEY0_NR", nullable = false) })
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getKey() {
    // The key spans two columns, read through the "DynamicDomainRootKey" type as the properties
    // typeId and key0. These match the dotted names "key.typeId" and "key.key0" used in queries.
    return (IDomainRootKey)getPropertyImpl("key");
  }

  /**
   * Setter for key
   */
  @Override
  public void setKey(final IDomainRootKey value) {
    // Because the entity is @Immutable, Hibernate does not write changes made through this or any
    // other setter back to the view.
    setPropertyImpl("key", value);
  }

  @Override
  @Column(name = "EMAIL", length = 250)
  public String getEmail() {
    // The value is the default row's CHANNEL_VALUE for this column's channel. If two default rows
    // of that channel hold "a@x" and "b@x", MIN yields "a@x".
    return (String)getPropertyImpl("email");
  }

  @Override
  public void setEmail(final String email) {
    setPropertyImpl("email", email);
  }

  @Override
  @Column(name = "FAX", length = 250)
  public String getFax() {
    return (String)getPropertyImpl("fax");
  }

  @Override
  public void setFax(final String fax) {
    setPropertyImpl("fax", fax);
  }

  @Override
  @Column(name = "MOBILE", length = 250)
  public String getMobile() {
    return (String)getPropertyImpl("mobile");
  }

  @Override
  public void setMobile(final String mobile) {
    setPropertyImpl("mobile", mobile);
  }

  @Override
  @Column(name = "PHONE", length = 250)
  public String getPhone() {
    return (String)getPropertyImpl("phone");
  }

  @Override
  public void setPhone(final String phone) {
    setPropertyImpl("phone", phone);
  }

  // Unlike the other columns, this one comes from ADDRESS_NR rather than CHANNEL_VALUE, so it
  // holds the number of an address row and not a text value.
  @Override
  @Column(name = "POSTAL_ADDRESS_NR", nullable = false)
  public AddressKey getPostalAddressKey() {
    return (AddressKey)getPropertyImpl("postalAddressKey");
  }

  @Override
  public void setPostalAddressKey(final AddressKey postalAddressKey) {
    setPropertyImpl("postalAddressKey", postalAddressKey);
  }

  @Override
  @Column(name = "SKYPE", length = 250)
  public String getSkype() {
    return (String)getPropertyImpl("skype");
  }

  @Override
  public void setSkype(final String skype) {
    setPropertyImpl("skype", skype);
  }

  @Override
  @Column(name = "TWITTER", length = 250)
  public String getTwitter() {
    return (String)getPropertyImpl("twitter");
  }

  @Override
  public void setTwitter(final String twitter) {
    setPropertyImpl("twitter", twitter);
  }

  @Override
  @Column(name = "WEBSITE", length = 250)
  public String getWebsite() {
    return (String)getPropertyImpl("website");
  }

  @Override
  public void setWebsite(final String website) {
    setPropertyImpl("website", website);
  }

  @Override
  @Column(name = "XING", length = 250)
  public String getXing() {
    return (String)getPropertyImpl("xing");
  }

  @Override
  public void setXing(final String xing) {
    setPropertyImpl("xing", xing);
  }

  // @Transient keeps this getter out of the mapping, so the address is loaded through JPA.get each
  // time it is called and is not stored as a column.
  @Transient
  public BsiAddress getBsiPostalAddress() {
    // When the owner has no default row of the postal channel, the key is NULL and no lookup is
    // attempted.
    if (getPostalAddressKey() == null) {
      return null;
    }
    return JPA.get(BsiAddress.class, getPostalAddressKey());
  }

  /**
   * JPA getter for joinPostalAddress
   **/
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "POSTAL_ADDRESS_NR", referencedColumnName = "ADDRESS_NR", insertable = false, updatable = false)
  private BsiAddress getJoinPostalAddress() {
    // The body never loads anything. Callers in code use getBsiPostalAddress to reach the address.
    return null;
  }

  /**
   * JPA setter for joinPostalAddress
   **/
  @SuppressWarnings("unused")
  private void setJoinPostalAddress(final BsiAddress joinPostalAddress) {
  }
}
