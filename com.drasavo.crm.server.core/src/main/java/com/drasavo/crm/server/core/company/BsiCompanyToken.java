/*
 * JPA entity for one row of BSI_COMPANY_TOKEN, keyed by a CompanyTokenKey that combines a company
 * key (ITEM_NR) with a cleaned token string (TOKEN_CLEAN), and carrying two flags, a phonetic form
 * and a version number. Every value sits in the base class's property store under its property
 * name, read and written through getPropertyImpl and setPropertyImpl. The itemKey and tokenClean
 * getters derive their values from the composite key. getBsiItem loads the owning BsiCompany, the
 * private joinItem mapping links the token to BsiCompany for queries, and find builds a QL query
 * over the property names held in BsiCompanyToken_.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyTokenKey;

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
 * The three indexes cover each key column on its own plus the phonetic token, so lookups by
 * ITEM_NR, TOKEN_CLEAN or TOKEN_PHONETIC alone can use an index. Single-table inheritance keeps
 * subclasses in this table, told apart by the integer DTYPE column, where rows of this class carry
 * 0.
 */
@Table(name = "BSI_COMPANY_TOKEN")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_TOKENX1", columnNames = { "TOKEN_CLEAN" }),
    @DatabaseIndex(name = "BSI_COMPANY_TOKENX2", columnNames = { "TOKEN_PHONETIC" }),
    @DatabaseIndex(name = "BSI_COMPANY_TOKENX3", columnNames = { "ITEM_NR" })
  }
)
@MetaFinders(value = {
  @MetaFinder(
    name = "find",
    propertyNames = {
      "itemKey",
      "tokenClean"
    })
  }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyToken extends AbstractPersistenceEntityWithCompositeKey<CompanyTokenKey> implements IBsiCompanyToken {

  private static final long serialVersionUID = 1L;

  public BsiCompanyToken()  {
  }

  // The mapping annotations sit on getters, so JPA uses property access. The two key columns are
  // written only through this composite key. itemKey and tokenClean below map the same columns
  // with insertable and updatable false, so they can be queried by name without being written a
  // second time.
  @Override
  @Id
  @Columns(columns = {
    @Column(name="ITEM_NR", nullable = false),
    @Column(name="TOKEN_CLEAN", nullable = false, length=250)
  })
  public CompanyTokenKey getCompositeKey() {
    return (CompanyTokenKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanyTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Returns null until a composite key is set. setItemKey does nothing, so the item key changes
  // only through setCompositeKey.
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  /**
   * see getItemKey
   */
  private void setItemKey(CompanyKey itemKey) {
  }

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  /**
   * see getTokenClean
   */
  private void setTokenClean(String tokenClean) {
  }


  // An unset flag reads as false. Because JPA reads through this getter, a new entity writes false
  // to the NOT NULL column rather than null.
  @Override
  @Column(name="IS_IN_CODE_NAME", nullable=false, precision=1, scale = 0)
  public boolean isInCodeName() {
    Boolean res = (Boolean)getPropertyImpl("inCodeName");
    return (res != null ? res : false);
  }

  @Override
  public void setInCodeName(boolean inCodeName) {
    setPropertyImpl("inCodeName", inCodeName);
  }

  @Override
  @Column(name="IS_IN_NAME", nullable=false, precision=1, scale = 0)
  public boolean isInName() {
    Boolean res = (Boolean)getPropertyImpl("inName");
    return (res != null ? res : false);
  }

  @Override
  public void setInName(boolean inName) {
    setPropertyImpl("inName", inName);
  }

  @Override
  @Column(name="TOKEN_PHONETIC", nullable=true, length=60)
  public String getTokenPhonetic() {
    return (String)getPropertyImpl("tokenPhonetic");
  }

  @Override
  public void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl("tokenPhonetic", tokenPhonetic);
  }

  // Reads as 0 until it is set.
  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    Long res = (Long)getPropertyImpl("versionId");
    return (res != null ? res : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the company with JPA.get on each call, using the item key. When no key is set it returns
  // null without querying.
  @Override
  @Transient
  public BsiCompany getBsiItem() {
    if (null == getItemKey()) {
      return null;
    }
    return JPA.get(BsiCompany.class, getItemKey());
  }

  /**
   * Mapping-only join to BsiCompany; always returns null.
   */
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR", referencedColumnName = "COMPANY_NR", insertable=false, updatable=false)
  private BsiCompany getJoinItem() {
    // Only the annotations matter here. The join lets QL queries reach BsiCompany through the
    // joinItem property, and insertable/updatable false leave ITEM_NR to be written solely by the
    // composite key.
    return null;
  }
  /**
   * see getJoinItem
   */
  private void setJoinItem(BsiCompany joinItem) {
  }

  // A null filter is skipped. With both filters null there is no where part, and an empty list is
  // returned rather than every token row. For example, find(k, null) adds a single condition on
  // itemKey with k bound through CoreBinds, and applyQueryParameters attaches those binds to the
  // SQL92 query before it is listed.
  public static List<BsiCompanyToken> find(CompanyKey itemKeyFilter, String tokenCleanFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL
        .select(QL.col("*"))
        .from("BsiCompanyToken")
        .toContribution();
    if(itemKeyFilter != null) {
        contrib.where(QL.eq(BsiCompanyToken_.itemKey, binds.setCompanyKey(itemKeyFilter)));
    }
    if(tokenCleanFilter != null) {
        contrib.where(QL.eq(BsiCompanyToken_.tokenClean, binds.setString(tokenCleanFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
        return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyToken.class, contrib.toString())).list();
  }
}
