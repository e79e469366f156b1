/*
 * Describes the folder table as an annotated persistence interface: one row per folder, keyed by
 * FolderKey, with parent folder, owning user, item key descriptor, name and a version id. The Meta
 * annotations declare joins used in queries: the owner as person and as user, the parent folder,
 * child folders and folder contents. MetaEntity names the superclass, JPA wrapper and binds class
 * to use with it.
 */
package com.drasavo.crm.server.core.common.sharing.folder;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column: this type is value 0, and any subtype
 * shares BSI_FOLDER under another value. joinPerson and joinUser both start from USER_NR.
 */
@Table(name = "BSI_FOLDER")
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, property = "joinPerson", toColumn = "PERSON_NR"),
        @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, property = "joinUser", toColumn = "USER_NR"),
        @MetaManyToOne(fromColumn = "PARENT_FOLDER_NR", toEntity = IBsiFolder.class, property = "joinParentFolder", toColumn = "FOLDER_NR")
    },
    oneToMany = {
    @MetaOneToMany(fromColumn = "FOLDER_NR", toEntity = IBsiFolder.class, property = "joinChildFolders", toColumn = "PARENT_FOLDER_NR"),
    @MetaOneToMany(fromColumn = "FOLDER_NR", toEntity = IBsiFolderContent.class, property = "joinFolderContents", toColumn = "FOLDER_NR")
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiFolder extends IPersistenceEntity<FolderKey> {

  // Keys come from sequence BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000 and
  // rising by 1; the generator is named by a class name string, so renaming that class breaks key
  // generation.
  @Id
  @Column(name = "FOLDER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public abstract FolderKey getKey();

  public abstract void setKey(FolderKey key);

  public abstract void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public abstract long getVersionId();

  // Points at the parent row through joinParentFolder; the same column backs joinChildFolders from
  // the parent's side.
  @Column(name = "PARENT_FOLDER_NR", nullable = false)
  public abstract FolderKey getParentFolderKey();

  public abstract void setParentFolderKey(FolderKey parentFolderKey);

  // Stored through the custom Hibernate type "IDomainKeyDescriptor"; it records which kind of item
  // the folder holds.
  @Column(name = "ITEM_KEY_DESCRIPTOR", nullable = false)
  @Type(type = "IDomainKeyDescriptor")
  public abstract IDomainKeyDescriptor getItemKeyDescriptor();

  public abstract void setItemKeyDescriptor(IDomainKeyDescriptor itemKeyDescriptor);

  // Owner column, compared against the session user when moving folders and when filtering folder
  // contents.
  @Column(name = "USER_NR", nullable = false)
  public abstract UserKey getUserKey();

  public abstract void setUserKey(UserKey userKey);

  // Folder names are limited to 60 characters.
  @Column(name = "NAME", length = 60)
  public abstract String getName();

  public abstract void setName(String name);

}
