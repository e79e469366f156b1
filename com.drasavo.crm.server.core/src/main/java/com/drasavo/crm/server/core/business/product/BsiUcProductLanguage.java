/*
 * Maps one row of the product language table, keyed by a product UID and a language UID, holding a
 * large full-text-searchable text and a version number. Values live in the base entity's property
 * map under the names in BsiUcProductLanguage_, so each getter and setter reads or writes by name.
 * The two UID columns are read-only views of the composite key, which is the only way to set them.
 * The static finder turns optional UID filters into an SQL query run through JPA.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.document.BsiDocument;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.product.UcProductLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

/**
 * <b>Note:</b><br>
 * Entity class for table <code>BSI_UC_PRODUCT_LANGUAGE</code>.
 */
@Table(name = "BSI_UC_PRODUCT_LANGUAGE")
@MetaFinders({ @MetaFinder(name = "find", propertyNames = {"productUid", "languageUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProductLanguage extends AbstractPersistenceEntityWithCompositeKey<UcProductLanguageKey> implements IBsiUcProductLanguage {

  private static final long serialVersionUID = 1L;

  // The composite key spans PRODUCT_UID and LANGUAGE_UID and is the single writable source for
  // both columns.
  @Override
  @Id
  @Columns(columns = {@Column(name = "PRODUCT_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  public UcProductLanguageKey getCompositeKey() {
    return (UcProductLanguageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcProductLanguageKey pk) {
    setPropertyImpl("compositeKey", pk);
  }

  // Returns the language part of the key, or null while no key is set; the column is never
  // inserted or updated through this property.
  @Override
  @Type(type = "Uid_71099")
  @Column (name = "LANGUAGE_UID", nullable = false, insertable=false, updatable=false)
  public Uid getLanguageUid() {
    return (getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null);
  }

  // Ignores its argument, so a language UID assigned from outside cannot diverge from the
  // composite key.
  @SuppressWarnings("unused")
  private void setLanguageUid(Uid languageUid) {
    // Do nothing
  }

  @Override
  @Type(type = "Uid_71094")
  @Column (name = "PRODUCT_UID", nullable = false, insertable=false, updatable=false)
  public Uid getProductUid() {
    return (getCompositeKey() != null ? getCompositeKey().getProductUid() : null);
  }

  @SuppressWarnings("unused")
  private void setProductUid(Uid productUid) {
    // Do nothing
  }

  // Mapped as a lazily fetched large object and flagged for full-text search.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // Returns 0 when the version was never set, because the property map holds a boxed Long that may
  // be null.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return (v != null ? v.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }


  // Links documents whose two item key columns equal this row's product and language UIDs, further
  // restricted by the item type clause; the mapping is read-only.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumns({@JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "PRODUCT_UID", insertable = false, updatable = false),
    @JoinColumn(name = "ITEM_KEY1_NR", referencedColumnName = "LANGUAGE_UID", insertable = false, updatable = false)})
  @Where(clause = "ITEM_TYPE_ID=106450")
  private List<BsiDocument> getJoinDocuments() {
    return (List<BsiDocument>) null;
  }
  private void setJoinDocuments(List<BsiDocument> sharedObject) {}

  // Each non-null filter adds an equality condition whose value goes into the bind set rather than
  // into the SQL text.
  public static List<BsiUcProductLanguage> find(Uid productUidFilter, Uid languageUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcProductLanguage_.TABLE).toContribution();
    if (productUidFilter != null) {
      contrib.where(QL.eq(BsiUcProductLanguage_.productUid, binds.setUid(productUidFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq(BsiUcProductLanguage_.languageUid, binds.setUid(languageUidFilter)));
    }
    // With both filters null there is no condition, so an empty list is returned instead of every
    // row; find(p, null) filters on productUid only, while find(null, null) returns nothing.
    if(contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProductLanguage.class, contrib.toString())).list();
  }

}
