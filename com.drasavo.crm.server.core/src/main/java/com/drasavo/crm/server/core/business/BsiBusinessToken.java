/*
 * Maps BSI_BUSINESS_TOKEN as a JPA entity whose identity is the pair of a business key and a
 * cleaned token text, with a phonetic form and a version beside it. The pair lives in a composite
 * key object. getItemKey and getTokenClean only read parts of it, so changing either one means
 * setting a new composite key. getBsiItem loads the owning BsiBusiness, and the private join pair
 * exposes the same link to queries. The static find method looks tokens up by either part of the
 * key.
 */
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessTokenKey;

import java.util.Collections;
import java.util.List;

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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * BSI_BUSINESS_TOKEN entity.
 */
@Table(name = "BSI_BUSINESS_TOKEN")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_BUSINESS_TOKENX1", columnNames = { "TOKEN_CLEAN" }), @DatabaseIndex(name = "BSI_BUSINESS_TOKENX2", columnNames = { "TOKEN_PHONETIC" }), @DatabaseIndex(name = "BSI_BUSINESS_TOKENX3", columnNames = { "ITEM_NR" }) })
@MetaFinders({@MetaFinder(name = BsiBusinessToken.FIND, propertyNames = { "itemKey", "tokenClean" })})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBusinessToken extends AbstractPersistenceEntityWithCompositeKey<BusinessTokenKey> implements IBsiBusinessToken {

  private static final long serialVersionUID = 1L;
  // Name of the meta finder declared on the class over itemKey and tokenClean, the same two
  // properties that the static find method filters on.
  public static final String FIND = "find";

  // The composite key spans ITEM_NR and TOKEN_CLEAN, with TOKEN_CLEAN capped at 250 characters.
  // Both columns also carry their own indexes, declared on the class.
  @Override
  @Id
  @Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "TOKEN_CLEAN", nullable = false, length = 250) })
  public BusinessTokenKey getCompositeKey() {
    return (BusinessTokenKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(BusinessTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Convenience getter for composite key part 'ItemKey'
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public BusinessKey getItemKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(BusinessKey itemKey) {
    // Composite key part is read-only here.
  }

  // Convenience getter for composite key part 'TokenClean'
  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  public String getTokenClean() {
    return (getCompositeKey() != null) ? getCompositeKey().getTokenClean() : null;
  }

  @SuppressWarnings("unused")
  private void setTokenClean(String tokenClean) {
    // Composite key part is read-only here.
  }

  // TOKEN_PHONETIC holds at most 60 characters and is indexed as BSI_BUSINESS_TOKENX2.
  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  public String getTokenPhonetic() {
    return (String) getPropertyImpl("tokenPhonetic");
  }

  @Override
  public void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl("tokenPhonetic", tokenPhonetic);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // A null version from the property map is reported as 0 instead of failing on unboxing.
    return (value != null) ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // BsiBusinessToken -> BsiBusiness

  /**
   * See {@link IBsiBusinessToken#getBsiItem()}.
   */
  @Override
  @Transient
  public BsiBusiness getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getItemKey());
  }

  /**
   * {@link BsiBusinessToken} n:1 {@link BsiBusiness}; mapping only, always returns null.
   */
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiBusiness joinItem) {
  }
  
  // Each non-null argument adds an equality where-part on its property, with the value bound
  // through CoreBinds rather than pasted into the text. For example, find(k, null) filters on
  // itemKey only. find(null, null) adds no condition and returns an empty list without running a
  // query, rather than returning every row.
  public static List<BsiBusinessToken> find(BusinessKey itemKeyParam, String tokenCleanParam){
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiBusinessToken").toContribution();
    if(itemKeyParam != null){
      contrib.where(QL.eq("itemKey", binds.setBusinessKey(itemKeyParam)));
    }
    if(tokenCleanParam != null){
      contrib.where(QL.eq("tokenClean", binds.setString(tokenCleanParam)));
    }    
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }
    // The query is built from the contribution's text and typed to BsiBusinessToken, and the
    // collected binds are applied before list runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBusinessToken.class, contrib.toString())).list();
  }
}
