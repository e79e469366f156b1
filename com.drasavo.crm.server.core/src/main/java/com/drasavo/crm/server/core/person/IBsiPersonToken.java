/*
 * Maps the writable table of search tokens for persons, one row per pair of person number and
 * clean token. Each row also holds an optional phonetic form and two flags telling whether the
 * token occurs in the last name or the first name. The company token view selects straight from
 * this table in its first branch and shares the IBsiToken accessors. A finder by item key and
 * clean token, plus a join to the person, are declared.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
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

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Separate indexes on TOKEN_CLEAN, TOKEN_PHONETIC and ITEM_NR support matching by exact token or
 * by phonetic form, and listing every token of one person.
 */
@Table(name = "BSI_PERSON_TOKEN")
@DatabaseIndexes(indexes = {
                            @DatabaseIndex(
                                name = "BSI_PERSON_TOKENX1",
                                columnNames = {"TOKEN_CLEAN"}), @DatabaseIndex(
                                name = "BSI_PERSON_TOKENX2",
                                columnNames = {"TOKEN_PHONETIC"}), @DatabaseIndex(
                                name = "BSI_PERSON_TOKENX3",
                                columnNames = {"ITEM_NR"})})
@MetaJoins(
    manyToOne = {
      @MetaManyToOne(
          property = "joinItem",
          fromColumn = "ITEM_NR",
          toEntity = IBsiPerson.class,
          toColumn = "PERSON_NR")
    },
    oneToMany = {
    })
@MetaFinders(@MetaFinder(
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
public interface IBsiPersonToken extends org.eclipse.scout.rt.persistence.IPersistenceEntity<PersonTokenKey>, IBsiToken<PersonKey, PersonTokenKey> {

  // The key allows each clean token, up to 60 characters, once per person. A token found in both
  // names is therefore one row with both flags set, not two rows.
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
  PersonTokenKey getCompositeKey();

  void setCompositeKey(PersonTokenKey key);

  // VERSION_ID is a non-null, writable long with no @Version annotation in this mapping.
  void setVersionId(long versionId);

  @Column(
      name = "VERSION_ID",
      insertable = true,
      updatable = true,
      nullable = false)
  long getVersionId();

  // Read-only mirror of ITEM_NR from the key, which the joinItem join to the person also uses.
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

  // Unlike in the view, TOKEN_PHONETIC is writable here, and since it has no nullable=false it may
  // be null.
  @Override
  @Column(
      name = "TOKEN_PHONETIC",
      insertable = true,
      updatable = true,
      length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String phonetic);

  // Mapped to a non-null numeric column of precision 1 and scale 0, the same shape as
  // IS_IN_FIRST_NAME below.
  @Column(
      name = "IS_IN_LAST_NAME",
      insertable = true,
      updatable = true,
      precision = 1,
      scale = 0,
      nullable = false)
  boolean isInLastName();

  void setInLastName(boolean isInLastName);

  @Column(
      name = "IS_IN_FIRST_NAME",
      insertable = true,
      updatable = true,
      precision = 1,
      scale = 0,
      nullable = false)
  boolean isInFirstName();

  void setInFirstName(boolean isInFirstName);
}
