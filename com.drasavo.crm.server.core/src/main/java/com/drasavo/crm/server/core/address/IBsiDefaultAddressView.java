/*
 * Exposes the read-only BSI_DEFAULT_ADDRESS_VIEW, which condenses BSI_ADDRESS into one row per
 * owning item, identified by ITEM_TYPE_ID and ITEM_KEY0_NR. For that item it gives the number of
 * the default postal address and the default value of each contact channel. joinPostalAddress
 * leads from that postal number to the full IBsiAddress. The entity is immutable, so its setters
 * do not change the view.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@DatabaseView(columns = {
    "DTYPE", "ITEM_TYPE_ID", "ITEM_KEY0_NR", "POSTAL_ADDRESS_NR", 
    "PHONE", "MOBILE", "FAX", "EMAIL", "WEBSITE", "FACEBOOK", "SKYPE", "TWITTER", "XING"}, sqlSelect =
  "SELECT  0 DTYPE,"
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
+ " GROUP BY A.ITEM_TYPE_ID, A.ITEM_KEY0_NR")
@Synchronize("BSI_ADDRESS")
@MetaJoins(manyToOne = {
  @MetaManyToOne(property = "joinPostalAddress", fromColumn = "POSTAL_ADDRESS_NR", toEntity = IBsiAddress.class, toColumn = "ADDRESS_NR", requiresReverseJoin = false)
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name="BSI_DEFAULT_ADDRESS_VIEW")
@Immutable
public interface IBsiDefaultAddressView extends IPersistenceEntity<IDomainRootKey> {

 
  // The key is the same pair the view groups by, so it is unique per row. DynamicDomainRootKey
  // turns ITEM_TYPE_ID and ITEM_KEY0_NR into an IDomainRootKey with the properties typeId and
  // key0.
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)})
  @Id
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getKey();
  public void setKey(IDomainRootKey key);
  
  // Holds the smallest ADDRESS_NR among the item's default rows on the postal channel, and this is
  // the column that joinPostalAddress follows to IBsiAddress.
  @Column(name = "POSTAL_ADDRESS_NR", nullable = false)
  AddressKey getPostalAddressKey();
  void setPostalAddressKey(AddressKey postalAddressKey);
  
  @Column(name = "PHONE", length = 250)
  String getPhone();
  void setPhone(String phone);

  @Column(name = "MOBILE", length = 250)
  String getMobile();
  void setMobile(String mobile);
  
  @Column(name = "EMAIL", length = 250)
  String getEmail();
  void setEmail(String email);
  
  @Column(name = "FAX", length = 250)
  String getFax();
  void setFax(String fax);
  
  @Column(name = "WEBSITE", length = 250)
  String getWebsite();
  void setWebsite(String website);
  
  @Column(name = "SKYPE", length = 250)
  String getSkype();
  void setSkype(String skype);
  
  @Column(name = "TWITTER", length = 250)
  String getTwitter();
  void setTwitter(String twitter);
  
  @Column(name = "XING", length = 250)
  String getXing();
  void setXing(String xing);
}
