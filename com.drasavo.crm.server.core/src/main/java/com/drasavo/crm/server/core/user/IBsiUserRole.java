/*
 * Maps BSI_USER_ROLE as an entity whose composite key combines USER_NR, ROLE_UID and
 * PARTITION_UID, so each combination of user, role and partition is stored once. Read-only getters
 * return the user as a UserKey and the two Uid columns through their own Hibernate types, while
 * writes go through the key. USER_NR is joined to persons and users as in the other user tables.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserRoleKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * No extra index is declared here, and both joins start from USER_NR.
 */
@MetaEntity( //
    jpaWrapperClass = JPA.class, //
    bindsClass = CoreBinds.class, //
    superClass = AbstractPersistenceEntityWithCompositeKey.class //
)
@Table(name = "BSI_USER_ROLE")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) //
@DiscriminatorValue("0") //
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) //
@MetaJoins( //
    manyToOne = { //
        @MetaManyToOne( //
            fromColumn = "USER_NR", //
            toEntity = IBsiPerson.class, //
            toColumn = "PERSON_NR", //
            requiresReverseJoin = false, //
            property = "joinPerson" //
        ), //
        @MetaManyToOne( //
            fromColumn = "USER_NR", //
            toEntity = IBsiUser.class, //
            toColumn = "USER_NR", //
            property = "joinUser" //
        ), //
    }, //
    oneToMany = { //
    } //
) //
@MetaFinders({ //
    // The finder names all three key parts, so it matches at most one row.
    @MetaFinder(name = "find", propertyNames = { "userKey", "roleUid", "partitionUid" //
    }) //
}) //
public interface IBsiUserRole extends IPersistenceEntity<UserRoleKey> {
  /*
   * special properties
   */
  @Id //
  @Columns(columns = { //
      @Column(name = "USER_NR", nullable = false, insertable = true, updatable = true), //
      @Column(name = "ROLE_UID", nullable = false, insertable = true, updatable = true), //
      @Column(name = "PARTITION_UID", nullable = false, insertable = true, updatable = true) //
  }) //
  public UserRoleKey getCompositeKey();
  
  // Role and partition change only through a new UserRoleKey, because their getters map the key
  // columns as neither insertable nor updatable.
  public void setCompositeKey(UserRoleKey key);
  
  // A primitive long keeps the non-null VERSION_ID column from receiving null through this
  // property.
  @Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
  public long getVersionId();
  
  public void setVersionId(long value);
  
  /*
   * master properties
   */
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false) //
  public UserKey getUserKey();
  
  /*
   * additional properties
   */
  @Type(type = "Uid_81726") //
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false) //
  public Uid getRoleUid();
  
  // The partition Uid uses a different Hibernate type name than the role Uid, so each column is
  // converted by its own registered type.
  @Type(type = "Uid_71063") //
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false) //
  public Uid getPartitionUid();
  
}
