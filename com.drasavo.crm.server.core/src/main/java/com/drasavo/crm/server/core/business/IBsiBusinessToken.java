/*
 * Maps BSI_BUSINESS_TOKEN, the search-token rows for businesses: each row pairs a business
 * (ITEM_NR) with a cleaned token string and an optional phonetic form, and fills the IBsiToken
 * contract with BusinessKey as the item type. The composite key is the business plus the clean
 * token, so a business holds each clean token at most once. Separate indexes on the clean token,
 * the phonetic token and the item serve lookups by any one of them.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.tokensearch.IBsiToken;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessTokenKey;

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

@Table(name = "BSI_BUSINESS_TOKEN")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(
      name = "BSI_BUSINESS_TOKENX1",
      columnNames = "TOKEN_CLEAN"),
  @DatabaseIndex(
      name = "BSI_BUSINESS_TOKENX2",
      columnNames = "TOKEN_PHONETIC"),
  @DatabaseIndex(
      name = "BSI_BUSINESS_TOKENX3",
      columnNames = "ITEM_NR")
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(
      fromColumn = "ITEM_NR",
      toEntity = IBsiBusiness.class,
      toColumn = "BUSINESS_NR",
      property = "joinItem")
}, oneToMany = {})
@MetaFinders({
  // Both finder properties together form the composite key, so this finder matches at most one
  // row.
  @MetaFinder(
      name = "find",
      propertyNames = {
        "itemKey",
        "tokenClean"
      })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiBusinessToken
    extends IPersistenceEntity<BusinessTokenKey>,
    IBsiToken<BusinessKey, BusinessTokenKey> {

  // ITEM_NR and TOKEN_CLEAN (at most 250 characters) are written only through this composite key;
  // the single-column getters below are marked not insertable and not updatable.
  @Id
  @Columns(
      columns = {
        @Column(name = "ITEM_NR", nullable = false),
        @Column(name = "TOKEN_CLEAN", nullable = false, length = 250) })
  BusinessTokenKey getCompositeKey();

  void setCompositeKey(BusinessTokenKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only view of ITEM_NR with no setter; moving a token to another business means setting a
  // new composite key.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  BusinessKey getItemKey();

  // Read-only view of TOKEN_CLEAN, with the same 250-character limit as the key column it mirrors.
  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, insertable = false, updatable = false, length = 250)
  String getTokenClean();

  // Nullable, up to 60 characters, and the only token column with a setter of its own.
  @Override
  @Column(name = "TOKEN_PHONETIC", nullable = true, length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String tokenPhonetic);
}
