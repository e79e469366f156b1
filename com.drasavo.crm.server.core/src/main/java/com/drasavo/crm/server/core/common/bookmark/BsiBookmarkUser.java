/*
 * Maps each row of BSI_BOOKMARK_USER to an entity identified by a composite key of bookmark number
 * and user number. The separate bookmark and user key getters read from that composite key, so
 * their columns are read-only and their setters do nothing. The getBsiBookmark, getBsiPerson and
 * getBsiUser getters look up the related record through JPA.get only when asked. The private join
 * getters declare many-to-one mappings on BOOKMARK_NR and USER_NR but always return null in Java.
 * The static find method builds a QL query from optional key filters, with values bound through
 * CoreBinds, and returns an empty list without querying when no filter is set.
 */
package com.drasavo.crm.server.core.common.bookmark;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkKey;
import com.drasavo.crm.shared.core.common.bookmark.BookmarkUserKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
 * Domain object BsiBookmarkUser<br>
 * <br>
 * Mapped to table BSI_BOOKMARK_USER
 */
@Table(name = "BSI_BOOKMARK_USER")
@MetaFinders({
  // The two property names here match the two parameters of the static find method below.
  @MetaFinder(name = "find", propertyNames = {
    "bookmarkKey",
    "userKey",
  }),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("unused")
public class BsiBookmarkUser extends AbstractPersistenceEntityWithCompositeKey<BookmarkUserKey> implements IBsiBookmarkUser {
  private static final long serialVersionUID = 1L;

  // The composite key is the only writable mapping of BOOKMARK_NR and USER_NR, because the
  // single-key getters below declare those columns with insertable and updatable set to false.
  @Id
  @Columns(columns = {
    @Column(name = "BOOKMARK_NR", nullable = false),
    @Column(name = "USER_NR", nullable = false),
  })
  @Override
  public BookmarkUserKey getCompositeKey() { return (BookmarkUserKey)getPropertyImpl("compositeKey"); }
  @Override
  public void setCompositeKey(BookmarkUserKey value) { setPropertyImpl("compositeKey", value); }

  // Returns null when no composite key is set; otherwise it returns the bookmark part of that key.
  @javax.persistence.Column(name = "BOOKMARK_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public BookmarkKey getBookmarkKey() { return (getCompositeKey() != null ? getCompositeKey().getBookmarkKey() : null); }

  // This setter is a no-op, so the bookmark can only be changed through setCompositeKey.
  private void setBookmarkKey(BookmarkKey value) { }

  @javax.persistence.Column(name = "USER_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public UserKey getUserKey() { return (getCompositeKey() != null ? getCompositeKey().getUserKey() : null); }

  // This setter is a no-op, so the user can only be changed through setCompositeKey.
  private void setUserKey(UserKey value) { }

  @javax.persistence.Column(name = "KEY_SHORTCUT", length = 60)
  @Override
  public String getKeyShortcut() { return (String)getPropertyImpl("keyShortcut"); }
  @Override
  public void setKeyShortcut(String value) { setPropertyImpl("keyShortcut", value); }

  // The value is held as a boxed Long, so an unset property would be null.
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long propertyValue = (Long)getPropertyImpl("versionId");
    // Returns 0 instead of failing on unboxing when versionId was never set; for example, a fresh
    // entity reports 0.
    return (propertyValue != null ? propertyValue : 0);
  }
  @Override
  public void setVersionId(long value) { setPropertyImpl("versionId", value); }

  // Not persisted; returns null without a lookup when the bookmark key is missing.
  @Transient
  public BsiBookmark getBsiBookmark() {
    if (getBookmarkKey() == null) {
      return null;
    }
    return JPA.get(BsiBookmark.class, getBookmarkKey());
  }


  @SuppressWarnings("cast")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BOOKMARK_NR", referencedColumnName = "BOOKMARK_NR", insertable = false, updatable = false)
  private BsiBookmark getJoinBookmark() { return (BsiBookmark)null; }

  @SuppressWarnings("unused")
  private void setJoinBookmark(BsiBookmark foreignEntity) { }


  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    // The user key is converted with toPersonKey before the lookup, because a person is keyed
    // differently from a user.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }


  // Maps USER_NR onto the person's PERSON_NR column, which matches the toPersonKey conversion in
  // getBsiPerson.
  @SuppressWarnings("cast")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() { return (BsiPerson)null; }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson foreignEntity) { }


  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    // Unlike getBsiPerson, this lookup uses the user key directly, matching the USER_NR join
    // below.
    return JPA.get(BsiUser.class, getUserKey());
  }


  @SuppressWarnings("cast")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() { return (BsiUser)null; }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser foreignEntity) { }




  /**
   * Finder declared by MetaFinder 'find'; returns an empty list when no filter is given.
   */
  public static List<BsiBookmarkUser> find(BookmarkKey bookmarkKeyFilter, UserKey userKeyFilter) {
    // Each non-null filter adds one where part and registers its value in binds, so the query text
    // and its parameters stay paired.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*"))
      .from("BsiBookmarkUser")
      .toContribution();
    if (bookmarkKeyFilter != null) {
      contrib.where(QL.eq("bookmarkKey", binds.setBookmarkKey(bookmarkKeyFilter)));
    }
    if (userKeyFilter != null) {
      contrib.where(QL.eq("userKey", binds.setUserKey(userKeyFilter)));
    }
    // With both filters null, for example find(null, null), the method returns an empty list and
    // never loads the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // Binds are applied to the SQL92 query built from the QL text before the list is fetched.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiBookmarkUser.class, contrib.toString())).list();
  }
}
