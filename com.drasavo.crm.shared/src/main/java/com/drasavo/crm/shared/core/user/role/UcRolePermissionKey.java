/*
 * An immutable composite key of a role uid and a permission name, with a shared descriptor. The
 * factories return null when both parts are null, so a key object always has at least one part.
 * Equality, hash and text all come from unwrap, which turns the Uid into its raw value. Keys are
 * therefore compared by raw values, not by the identity of their Uid objects.
 */
package com.drasavo.crm.shared.core.user.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of roleUid, permissionName.
 */
public final class UcRolePermissionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * A single shared descriptor that getDescriptor returns for every key of this class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcRolePermissionKey.class, 1021605267L, "UcRolePermission", "UcRolePermissions");
  private final Uid m_roleUid;
  private final String m_permissionName;

  private UcRolePermissionKey(Uid roleUid, String permissionName) {
    m_roleUid = roleUid;
    m_permissionName = permissionName;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcRolePermissionKey create(Long roleUid, String permissionName) {
    // Turns the raw Long into a Uid with no code type class, then applies createEx's null rule to
    // the result.
    return createEx(Uid.create(roleUid, (Long) null), permissionName);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcRolePermissionKey createEx(Uid roleUid, String permissionName) {
    // Example: createEx(null, null) returns null, while createEx(null, "X") returns a key whose
    // unwrap is [null, X].
    if (roleUid == null && permissionName == null) {
      return null;
    }
    return new UcRolePermissionKey(roleUid, permissionName);
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public String getPermissionName() {
    return m_permissionName;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null role uid stays null in slot 0 instead of being unwrapped, which keeps hashCode and
    // equals free of null dereferences.
    return new Object[]{m_roleUid != null ? m_roleUid.unwrap() : null, m_permissionName};
  }

  @Override
  public int hashCode() {
    // Built from the same array as equals, so equal keys have equal hashes.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcRolePermissionKey && Arrays.equals(unwrap(), ((UcRolePermissionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcRolePermissionKey" + Arrays.toString(unwrap());
  }
}
