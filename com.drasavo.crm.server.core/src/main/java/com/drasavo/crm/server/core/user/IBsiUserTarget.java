/*
 * Maps BSI_USER_TARGET, which holds one numeric TARGET_VALUE per combination of DWH_INDEX_UID,
 * USER_NR and TS, the three columns of the composite key. Typed getters mirror the key columns
 * read-only, so only the key, the version and the target value are writable. USER_NR is joined to
 * IBsiPerson only; there is no join to IBsiUser and no extra index.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.UserTargetKey;

import java.math.BigDecimal;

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

@MetaEntity( //
    jpaWrapperClass = JPA.class, //
    bindsClass = CoreBinds.class, //
    superClass = AbstractPersistenceEntityWithCompositeKey.class //
)
@Table(name = "BSI_USER_TARGET")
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
    }, //
    oneToMany = { //
    } //
) //
@MetaFinders({ //
    // The finder covers every key column in key order, so it matches at most one row.
    @MetaFinder(name = "find", propertyNames = { "dwhIndexUid", "userKey", "ts" //
    }) //
}) //
public interface IBsiUserTarget extends IPersistenceEntity<UserTargetKey> {
  /*
   * special properties
   */
  @Id //
  @Columns(columns = { //
      @Column(name = "DWH_INDEX_UID", nullable = false, insertable = true, updatable = true), //
      @Column(name = "USER_NR", nullable = false, insertable = true, updatable = true), //
      @Column(name = "TS", nullable = false, insertable = true, updatable = true, precision = 19, scale = 0), //
  }) //
  public UserTargetKey getCompositeKey();
  
  // TS is declared with precision 19 and scale 0, which fits any long value since a long has at
  // most 19 digits. The read-only getTs mapping uses the same limits, so both mappings agree.
  public void setCompositeKey(UserTargetKey key);
  
  // A primitive long keeps the non-null VERSION_ID column from receiving null here.
  @Column(name = "VERSION_ID", nullable = false, insertable = true, updatable = true)
  public long getVersionId();
  
  public void setVersionId(long value);
  
  /*
   * master properties
   */
  @Type(type = "Uid_105343") //
  @Column(name = "DWH_INDEX_UID", nullable = false, insertable = false, updatable = false) //
  public Uid getDwhIndexUid();
  
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false) //
  public UserKey getUserKey();
  
  /*
   * detail properties
   */
  @Column(name = "TS", nullable = false, insertable = false, updatable = false, precision = 19, scale = 0) //
  public long getTs();
  
  /*
   * additional properties
   */
  @Column(name = "TARGET_VALUE") //
  public BigDecimal getTargetValue();
  
  // TARGET_VALUE sets no nullable flag, so the JPA default applies and null may be stored.
  // BigDecimal keeps the exact decimal value.
  public void setTargetValue(BigDecimal value);
  
}
