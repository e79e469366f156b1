/*
 * Query name holder for BsiUcRolePermission under an optional alias. TABLE gets an AS clause and
 * each property name gets the alias as a prefix.
 */
package com.drasavo.crm.server.core.user.role;

public class BsiUcRolePermission_aliased {

  public final String TABLE;

  public final String ALIAS;

  public final String compositeKey;
  public final String permissionLevel;
  public final String permissionName;
  public final String roleUid;
  public final String versionId;

  public BsiUcRolePermission_aliased() {
    this(null);
  }

  public BsiUcRolePermission_aliased(String alias) {
    // With alias "r", TABLE becomes "BsiUcRolePermission AS r" and roleUid becomes "r.roleUid".
    // With a null alias the plain names are used.
    String tableAlias = (alias != null ? (" AS " + alias) : "");
    String modelAlias = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiUcRolePermission_.TABLE + tableAlias;
    this.compositeKey = modelAlias + BsiUcRolePermission_.compositeKey;
    this.permissionLevel = modelAlias + BsiUcRolePermission_.permissionLevel;
    this.permissionName = modelAlias + BsiUcRolePermission_.permissionName;
    this.roleUid = modelAlias + BsiUcRolePermission_.roleUid;
    this.versionId = modelAlias + BsiUcRolePermission_.versionId;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
