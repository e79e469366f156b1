/*
 * Maps a read-only database view that lists search tokens per person. The view combines the
 * person's own tokens from BSI_PERSON_TOKEN with the tokens of each company the person is linked
 * to under a role whose IS_USE_FOR_DISPLAY_NAME is 1, and reports both under the person's number.
 * The entity is immutable and keyed by the pair of person key and cleaned token, and the
 * single-property getters read their values out of that composite key. The static find method
 * queries the view by either key part or by both.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.db.annotation.DatabaseView;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;

/**
 * In the second branch ITEM_NR is the person number, not the company number, so company tokens
 * appear as if they belonged to each linked person.
 */
@DatabaseView(columns = {
    "DTYPE", "ITEM_NR", "TOKEN_CLEAN", "TOKEN_PHONETIC"
}, sqlSelect = ""
    + "SELECT 0 DTYPE,        PT.ITEM_NR AS ITEM_NR,        PT.TOKEN_CLEAN,        PT.TOKEN_PHONETIC FROM   BSI_PERSON_TOKEN PT "
    + "UNION  ALL "
    + "SELECT 0 DTYPE,        P.PERSON_NR AS ITEM_NR,        CT.TOKEN_CLEAN,        CT.TOKEN_PHONETIC FROM   BSI_COMPANY_TOKEN CT, BSI_COMPANY_PERSON CP, BSI_UC_COMPANY_PERSON_ROLE CPR, BSI_PERSON P WHERE  CT.ITEM_NR = CP.COMPANY_NR AND    CP.PERSON_NR = P.PERSON_NR AND    CP.ROLE_UID = CPR.COMPANY_PERSON_ROLE_UID AND    CPR.IS_USE_FOR_DISPLAY_NAME = 1 ")
@Table(name = "BSI_PERSON_COMPAN_TOKEN_VIEW")
@Synchronize({
    "BSI_PERSON_TOKEN", "BSI_COMPANY_TOKEN", "BSI_PERSON"
})
@Immutable
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "itemKey", "tokenClean"
    }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonCompanyTokenView extends AbstractPersistenceEntityWithCompositeKey<PersonTokenKey> implements IBsiPersonCompanyTokenView {
  private static final long serialVersionUID = 1L;

  @Id
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "TOKEN_CLEAN", nullable = false, length = 60)
  })
  @ColumnPropertyNames({
      "itemKey", "tokenClean"
  })
  @Override
  public PersonTokenKey getCompositeKey() {
    return (PersonTokenKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PersonTokenKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Reads from the composite key so the value has a single source: the column is mapped as not
  // insertable or updatable, and the private setter does nothing. Returns null while no composite
  // key is set.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public PersonKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  @SuppressWarnings("unused")
  private void setItemKey(PersonKey itemKey) {
  }

  @Column(name = "TOKEN_CLEAN", nullable = false, length = 60, insertable = false, updatable = false)
  @Override
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  @SuppressWarnings("unused")
  private void setTokenClean(String tokenClean) {
  }

  // TOKEN_PHONETIC is a plain view column outside the key; its setter is private, so code outside
  // this class cannot change it.
  @Column(name = "TOKEN_PHONETIC", length = 60, insertable = false, updatable = false)
  @Override
  public String getTokenPhonetic() {
    return (String) getPropertyImpl("tokenPhonetic");
  }

  @SuppressWarnings("unused")
  private void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl("tokenPhonetic", tokenPhonetic);
  }

  /**
   * Verknüpfter Kontakt
   */
  @Transient
  @Override
  public BsiPerson getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getItemKey());
  }

  // Mapping-only join from ITEM_NR to the person table that queries can use as joinItem; it always
  // returns null, so getBsiItem is the way to load the person.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinItem() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinItem(BsiPerson joinItem) {
  }

  // Each non-null filter adds an equality condition whose value is bound as a parameter through
  // CoreBinds rather than written into the SQL text.
  public static List<BsiPersonCompanyTokenView> find(PersonKey itemKeyFilter, String tokenCleanFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        QL.col("*")).from("BsiPersonCompanyTokenView").toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq("itemKey", binds.setPersonKey(itemKeyFilter)));
    }
    if (tokenCleanFilter != null) {
      contrib.where(QL.eq("tokenClean", binds.setString(tokenCleanFilter)));
    }
    // With both filters null there is no condition at all, and returning an empty list here keeps
    // the call from reading the whole view.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonCompanyTokenView.class, contrib.toString())).list();
  }
}
