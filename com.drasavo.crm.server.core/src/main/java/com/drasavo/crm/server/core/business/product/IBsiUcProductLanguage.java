/*
 * Maps BSI_UC_PRODUCT_LANGUAGE, which stores one text per product and language, keyed by product
 * UID and language UID. It declares a one-to-many join to documents and a finder on both key
 * parts, and shares the DTYPE single-table inheritance setup of the other entities.
 */
package com.drasavo.crm.server.core.business.product;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.document.IBsiDocument;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.product.UcProductLanguageKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PRODUCT_LANGUAGE")
@MetaJoins(manyToOne = {}, oneToMany = {
    @MetaOneToMany(fromColumn = {"106450", "PRODUCT_UID", "LANGUAGE_UID"}, toEntity = IBsiDocument.class, toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR", "ITEM_KEY1_NR"}, property = "joinDocuments", requiresReverseJoin = false)})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {"productUid", "languageUid"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public interface IBsiUcProductLanguage extends IPersistenceEntity<UcProductLanguageKey> {

  // Product and language UID form the key, so there is at most one text row per product and
  // language.
  @Id
  @Columns(
      columns = {@Column(name = "PRODUCT_UID", nullable = false), @Column(name = "LANGUAGE_UID", nullable = false)})
  UcProductLanguageKey getCompositeKey();

  void setCompositeKey(UcProductLanguageKey key);

  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Both UID getters are read-only views of the key columns, each mapped through its own named Uid
  // type.
  @Type(type = "Uid_71094")
  @Column(name = "PRODUCT_UID", nullable = false, insertable = false, updatable = false)
  Uid getProductUid();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  // The text is a large object loaded lazily, so reading the entity does not fetch it until
  // getTextLob is called. It is marked as content for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String s);

}
