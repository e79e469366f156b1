/*
 * Maps token rows of the BSI_PERSON_TOKEN table. In each row a person key (ITEM_NR) and a cleaned
 * token string together form the composite identifier, alongside two boolean flags, an optional
 * phonetic form and a version number. Values are kept through the base class's getPropertyImpl and
 * setPropertyImpl under string names that match BsiPersonToken_. The item key and the cleaned
 * token are read back out of the composite key. getBsiItem loads the owning person on demand, and
 * the static find builds an SQL92 query with one equality condition for each filter it is given.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonTokenKey;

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
 * The three indexes serve lookups by cleaned token, by phonetic token and by person number.
 * Single-table inheritance with an integer DTYPE column lets subclasses share this table, and rows
 * of this class carry discriminator 0.
 */
@Table(name = "BSI_PERSON_TOKEN")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_PERSON_TOKENX1", columnNames = { "TOKEN_CLEAN" }),
    @DatabaseIndex(name = "BSI_PERSON_TOKENX2", columnNames = { "TOKEN_PHONETIC" }),
    @DatabaseIndex(name = "BSI_PERSON_TOKENX3", columnNames = { "ITEM_NR" }) })
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "tokenClean" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonToken extends AbstractPersistenceEntityWithCompositeKey<PersonTokenKey> implements IBsiPersonToken {
  private static final long serialVersionUID = 1L;

  // The identifier spans ITEM_NR and TOKEN_CLEAN together, so one person can have many tokens but
  // each cleaned token at most once.
  @Override
  @Id
  @Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "TOKEN_CLEAN", nullable = false, length = 60) })
  public PersonTokenKey getCompositeKey() {
    return (PersonTokenKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PersonTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // ITEM_NR is mapped a second time as a read-only column so that itemKey can be named in queries
  // and finders. Its value always comes from the composite key and is null while that key is
  // unset.
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  // The column is neither inserted nor updated through this property, so the person can only be
  // changed through setCompositeKey.
  private void setItemKey(PersonKey itemKey) {
  }

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 60, insertable = false, updatable = false)
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  // As with setItemKey, the cleaned token is changed only through setCompositeKey.
  private void setTokenClean(String tokenClean) {
  }

  @Override
  @Column(name = "IS_IN_FIRST_NAME", nullable = false, precision = 0001, scale = 0000)
  public boolean isInFirstName() {
    // A property that was never set reads back as null, which is mapped to false so the primitive
    // return type and the non-null column stay valid.
    Boolean value = (Boolean) getPropertyImpl("inFirstName");
    return value != null ? value : false;
  }

  @Override
  public void setInFirstName(boolean inFirstName) {
    setPropertyImpl("inFirstName", inFirstName);
  }

  @Override
  @Column(name = "IS_IN_LAST_NAME", nullable = false, precision = 0001, scale = 0000)
  public boolean isInLastName() {
    Boolean value = (Boolean) getPropertyImpl("inLastName");
    return value != null ? value : false;
  }

  @Override
  public void setInLastName(boolean inLastName) {
    setPropertyImpl("inLastName", inLastName);
  }

  @Override
  @Column(name = "TOKEN_PHONETIC", nullable = true, length = 60)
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
    // An unset version reads as 0 rather than failing on unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Transient
  public BsiPerson getBsiItem() {
    // Without a person key there is nothing to load, so the lookup is skipped and null is
    // returned.
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getItemKey());
  }

  // Declares a read-only many-to-one join from ITEM_NR to the person's PERSON_NR so that query
  // text can join through joinItem. Java code reaches the person through getBsiItem, not through
  // this getter.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", insertable = false, updatable = false, referencedColumnName = "PERSON_NR")
  private BsiPerson getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiPerson joinItem) {
  }

  // Returns the tokens that match every non-null filter, with each filter added as its own where
  // condition. For example, find(k, null) restricts only on itemKey. find(null, null) returns an
  // empty list without querying, instead of every row in the table.
  public static List<BsiPersonToken> find(PersonKey itemKeyFilter, String tokenCleanFilter) {
    // Collects the filter values as bind parameters while the conditions are built, and later
    // applies them to the created query.
    CoreBinds derbyBinds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiPersonToken").toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", derbyBinds.setPersonKey(itemKeyFilter)));
    }
    if (tokenCleanFilter != null) {
      contrib.where(QL.eq("tokenClean", derbyBinds.setString(tokenCleanFilter)));
    }

    // With no conditions the select would be unrestricted, so this case returns early.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      return derbyBinds.applyQueryParameters(JPA.createSQL92Query(BsiPersonToken.class, contrib.toString())).list();
    }
  }
}
