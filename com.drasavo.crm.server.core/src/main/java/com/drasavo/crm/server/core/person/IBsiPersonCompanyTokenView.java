/*
 * Maps a read-only database view that gathers search tokens for persons. It takes every row of the
 * person token table as is, plus the tokens of each company a person is linked to through a
 * company-person role whose IS_USE_FOR_DISPLAY_NAME flag is 1, reported under that person's
 * number. Rows are keyed by item number and clean token, joined to the person entity through
 * ITEM_NR, found by those two properties, and read through the same IBsiToken accessors as the
 * person token entity.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonTokenKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;

/**
 * Both branches select the constant 0 as DTYPE, so every row matches the discriminator value
 * declared below. For example, company 9 with a token row, linked to person 5 through a
 * display-name role, yields that token with ITEM_NR 5. UNION ALL appends the second branch without
 * removing duplicate rows.
 */
@DatabaseView(columns = {"DTYPE", "ITEM_NR", "TOKEN_CLEAN", "TOKEN_PHONETIC"}, sqlSelect = ""
    + "SELECT "
    + "0 DTYPE,"
    + "        PT.ITEM_NR AS ITEM_NR,"
    + "        PT.TOKEN_CLEAN,"
    + "        PT.TOKEN_PHONETIC"
    + " FROM   BSI_PERSON_TOKEN PT"
    + " UNION  ALL"
    + " SELECT "
    + "0 DTYPE,"
    + "        P.PERSON_NR AS ITEM_NR,"
    + "        CT.TOKEN_CLEAN,"
    + "        CT.TOKEN_PHONETIC"
    + " FROM   BSI_COMPANY_TOKEN CT, BSI_COMPANY_PERSON CP, BSI_UC_COMPANY_PERSON_ROLE CPR, BSI_PERSON P"
    + " WHERE  CT.ITEM_NR = CP.COMPANY_NR"
    + " AND    CP.PERSON_NR = P.PERSON_NR"
    + " AND    CP.ROLE_UID = CPR.COMPANY_PERSON_ROLE_UID"
    + " AND    CPR.IS_USE_FOR_DISPLAY_NAME = 1 ")
@Immutable
@Table(name = "BSI_PERSON_COMPAN_TOKEN_VIEW")
@Synchronize({
  "BSI_PERSON_TOKEN",
  "BSI_COMPANY_TOKEN",
  "BSI_PERSON"
})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinItem",
          fromColumn = "ITEM_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR",
          requiresReverseJoin = false)
    },
    oneToMany = {
    })
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {
          "itemKey",
          "tokenClean"
        }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = com.drasavo.crm.server.core.persistence.JPA.class,
    bindsClass = com.drasavo.crm.server.core.persistence.CoreBinds.class)
public interface IBsiPersonCompanyTokenView extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonTokenKey>, IBsiToken<PersonKey, PersonTokenKey> {

  // The key combines ITEM_NR and TOKEN_CLEAN, the latter up to 60 characters. The separate item
  // and token getters map the same columns read-only, because JPA lets a column be written through
  // only one mapping.
  @Id
  @Columns(columns = {
                      @Column(
                          name = "ITEM_NR",
                          insertable = true,
                          updatable = true,
                          nullable = false),
                      @Column(
                          name = "TOKEN_CLEAN",
                          insertable = true,
                          updatable = true,
                          nullable = false,
                          length = 60)})
  @ColumnPropertyNames({
    "itemKey",
    "tokenClean"
  })
  PersonTokenKey getCompositeKey();

  void setCompositeKey(PersonTokenKey key);

  @Column(
      name = "ITEM_NR",
      insertable = false,
      updatable = false,
      nullable = false)
  PersonKey getItemKey();

  @Override
  @Column(
      name = "TOKEN_CLEAN",
      insertable = false,
      updatable = false,
      nullable = false,
      length = 60)
  String getTokenClean();

  // This column has no nullable=false, so a token may lack a phonetic form and this getter can
  // return null.
  @Override
  @Column(
      name = "TOKEN_PHONETIC",
      insertable = false,
      updatable = false,
      length = 60)
  String getTokenPhonetic();
}
