/*
 * Each row links one bookmark to one user in BSI_BOOKMARK_USER and can carry a keyboard shortcut.
 * The row is identified by a composite key spanning BOOKMARK_NR and USER_NR, so each bookmark-user
 * pair can exist at most once. The bookmark and user keys are also mapped as separate read-only
 * properties over the same columns. Those properties drive the joins to bookmark, person and user,
 * and the generated finder "find". Like the bookmark entity, the row uses single-table inheritance
 * with discriminator 0. The removal runnable deletes these rows by bookmark key, or by bookmark
 * and user when the user is restricted.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkUserKey;
import com.drasavo.crm.shared.core.user.UserKey;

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

@Table(name = "BSI_BOOKMARK_USER")
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "BOOKMARK_NR", toEntity = IBsiBookmark.class, toColumn = "BOOKMARK_NR", property = "joinBookmark"), @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"), @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser")}, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"bookmarkKey", "userKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiBookmarkUser extends IPersistenceEntity<BookmarkUserKey>{

  // One key object covers both columns. Changing either part of the link means setting a new
  // composite key, because the single-column getters cannot write.
  @Id
  @Columns(columns = {@Column(name = "BOOKMARK_NR", nullable = false), @Column(name = "USER_NR", nullable = false)})
  @Override
  public BookmarkUserKey getCompositeKey();

  @Override
  public void setCompositeKey(BookmarkUserKey compositeKey);

  @Override
  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId();


  // insertable and updatable are false because BOOKMARK_NR is already written through the
  // composite key. This getter only reads that column for queries, joins and the finder.
  @Column(name = "BOOKMARK_NR",nullable = false, insertable = false, updatable = false)
  public BookmarkKey getBookmarkKey();

  // Read-only mirror of the USER_NR part of the composite key, for the same reason as the bookmark
  // key.
  @Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  public UserKey getUserKey();

  // Optional per-user shortcut of up to 60 characters, so two users of one bookmark can hold
  // different shortcuts.
  @Column(name = "KEY_SHORTCUT", length = 60)
  public String getKeyShortcut();

  public void setKeyShortcut(String keyShortcut);

}
