/*
 * Declares the persistent shape of a groupware link: a row in BSI_GROUPWARE_LINK that ties a user
 * to one item of a groupware interface, such as a mail folder or calendar, with display name, sort
 * position, optional account and subscription flag. The metadata annotations describe the joins
 * and the base, JPA wrapper and binds classes the entity is tied to. GroupwareService reads these
 * rows through BsiGroupwareLink to build linked items.
 */
package com.drasavo.crm.server.core.groupware;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.GroupwareLinkKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * All link types share one table and are told apart by the integer DTYPE column; this base type is
 * stored with value 0. USER_NR is joined both to persons by PERSON_NR and to users by USER_NR,
 * exposed as joinPerson and joinUser, with no join back.
 */
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_GROUPWARE_LINK")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false)
    },
    oneToMany = {})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiGroupwareLink extends IPersistenceEntity<GroupwareLinkKey> {

  // Keys come from sequence BSI_SEQ through a custom generator, starting at 1000000000 and
  // stepping by 1.
  @Id
  @Column(name = "GROUPWARE_LINK_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  GroupwareLinkKey getKey();

  @Override
  void setKey(GroupwareLinkKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // Uses the custom Hibernate type named in the annotation to map the column to a Uid;
  // ITEM_TYPE_UID does the same with its own named type.
  @Type(type = "Uid_113916")
  @Column(name = "INTERFACE_UID", nullable = false)
  Uid getInterfaceUid();

  void setInterfaceUid(Uid interfaceUid);

  // When this has text, GroupwareService adds a mailbox reference built from it, the interface and
  // the account name.
  @Column(name = "ACCOUNT_NO", nullable = true, length = 250)
  String getAccountNo();

  void setAccountNo(String accountNo);

  @Column(name = "ACCOUNT_NAME", nullable = true, length = 60)
  String getAccountName();

  void setAccountName(String accountName);

  @Type(type = "Uid_113900")
  @Column(name = "ITEM_TYPE_UID", nullable = false)
  Uid getItemTypeUid();

  void setItemTypeUid(Uid itemTypeUid);

  // Nullable; GroupwareService lists a user's links ordered by this value.
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  Integer getSortcode();

  void setSortcode(Integer sortcode);

  @Column(name = "ITEM_NO", nullable = true, length = 250)
  String getItemNo();

  void setItemNo(String itemNo);

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  @Column(name = "IS_SUBSCRIBED", nullable = false, precision = 1, scale = 0)
  boolean isSubscribed();

  void setSubscribed(boolean subscribed);

}
