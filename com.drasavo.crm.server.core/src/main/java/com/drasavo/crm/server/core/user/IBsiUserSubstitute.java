/*
 * Maps BSI_USER_SUBSTITUTE, which pairs a user with a substitute user. Both user numbers form the
 * composite key, so each pair is stored once. Each number is joined to both IBsiPerson and
 * IBsiUser, which gives four join properties, and an index on SUBSTITUTE_USER_NR serves searches
 * from the substitute's side. The typed getters mirror the key columns read-only, so pairs are
 * created or changed only through setCompositeKey.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserSubstituteKey;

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

/**
 * Joins that start at SUBSTITUTE_USER_NR carry a Substitute prefix in their property names, which
 * keeps them apart from the plain joinPerson and joinUser that start at USER_NR. Only joinUser
 * leaves requiresReverseJoin unset.
 */
@MetaEntity( //
    jpaWrapperClass = JPA.class, //
    bindsClass = CoreBinds.class, //
    superClass = AbstractPersistenceEntityWithCompositeKey.class //
)
@Table(name = "BSI_USER_SUBSTITUTE")
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER) //
@DiscriminatorValue("0") //
@Inheritance(strategy = InheritanceType.SINGLE_TABLE) //
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(name = "BSI_USER_SUBSTITUTEX1", columnNames = { "SUBSTITUTE_USER_NR" //
    }) //
}) //
@MetaJoins( //
    manyToOne = { //
        @MetaManyToOne( //
            fromColumn = "SUBSTITUTE_USER_NR", //
            toEntity = IBsiPerson.class, //
            toColumn = "PERSON_NR", //
            requiresReverseJoin = false, //
            property = "joinSubstitutePerson" //
        ), //
        @MetaManyToOne( //
            fromColumn = "SUBSTITUTE_USER_NR", //
            toEntity = IBsiUser.class, //
            toColumn = "USER_NR", //
            requiresReverseJoin = false, //
            property = "joinSubstituteUser" //
        ), //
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
    // Both key parts are finder inputs, so a search by user and substitute matches at most one
    // row.
    @MetaFinder(name = "find", propertyNames = { "userKey", "substituteUserKey" //
    }) //
}) //
public interface IBsiUserSubstitute extends IPersistenceEntity<UserSubstituteKey> {
  /*
   * special properties
   */
  @Id //
  @Columns(columns = { //
      @Column(name = "USER_NR", nullable = false, insertable = true, updatable = true), //
      @Column(name = "SUBSTITUTE_USER_NR", nullable = false, insertable = true, updatable = true) //
  }) //
  public UserSubstituteKey getCompositeKey();
  
  // The key lists USER_NR first and SUBSTITUTE_USER_NR second, as in the column mapping. Swapping
  // the two values gives the reversed pair, which is a different row.
  public void setCompositeKey(UserSubstituteKey key);
  
  // A primitive long keeps the non-null VERSION_ID column from receiving null through this
  // property.
  @Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
  public long getVersionId();
  
  // Both typed getters below return UserKey, so only the method name tells the user from the
  // substitute.
  public void setVersionId(long value);
  
  /*
   * master properties
   */
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false) //
  public UserKey getUserKey();
  
  /*
   * additional properties
   */
  @Column(name = "SUBSTITUTE_USER_NR", nullable = false, insertable = false, updatable = false) //
  public UserKey getSubstituteUserKey();
  
}
