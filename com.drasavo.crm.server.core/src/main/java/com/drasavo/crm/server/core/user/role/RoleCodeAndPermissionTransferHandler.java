/*
 * Exports and imports role codes together with their stored permissions during configuration
 * transfer. On export, prepareExportCodeType places a role node in the transfer tree, and loadData
 * bundles the role's code form data with the name and level of each stored permission into a
 * serializable DTO. On import, createData or storeData first writes the code form through the code
 * process service. Then importRoleCodeAndPermissionDto replaces the role's permission entities
 * with those carried in the DTO.
 */
package com.drasavo.crm.server.core.user.role;

import com.drasavo.crm.server.core.configuration.code.AbstractCodeTransferHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICodeObjectFacade;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserAdminTransferNodeData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.role.RoleCodeType;
import com.drasavo.crm.shared.core.user.role.UcRolePermissionKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class RoleCodeAndPermissionTransferHandler extends AbstractCodeTransferHandler<RoleCodeAndPermissionTransferHandler.RoleCodeAndPermissionDto> {

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentNode) throws ProcessingException {
    // Only role code types are handled here; any other code type returns without adding a node.
    if (!(codeType instanceof RoleCodeType)) {
      return;
    }

    // The role node is attached under the user-admin node taken from the root, not under the given
    // parentNode.
    final UserAdminTransferNodeData userAdminNode = rootNode.getOrCreateNode(UserAdminTransferNodeData.class);
    final ConfigurationTransferNodeData roleTypeNode = new ConfigurationTransferNodeData();
    roleTypeNode.setDomainKeyDescriptor(UserKey.DESCRIPTOR);
    roleTypeNode.setDisplayText(TEXTS.get("RolesAndItsFunctions"));
    userAdminNode.getChildNodes().add(roleTypeNode);

    addChildCodes(roleTypeNode, codeType);
  }

  @Override
  protected RoleCodeAndPermissionDto loadData(final ConfigurationExportSession session, final ConfigurationTransferItem item, final Uid key) throws ProcessingException {
    // The form parameter is created for the current partition, so the code is loaded in that
    // partition's context.
    final CodeFormParam param = DomainRegistry.newFormParam(CodeFormParam.class, PartitionUid.get());
    param.setKey(key);
    final AbstractFormData roleCodeFormData = SERVICES.getService(ICodeProcessService.class).load(param);
    final RoleCodeAndPermissionDto roleCodeAndPermissionDto = new RoleCodeAndPermissionDto();
    roleCodeAndPermissionDto.setRoleCodeFormData(roleCodeFormData);

    // Each stored permission row of the role is copied as a plain name and level; if the role has
    // no rows, the DTO's list stays empty.
    final List<BsiUcRolePermission> rolePermissionEntities = BsiUcRolePermission.find(key, null);
    for (BsiUcRolePermission entity : rolePermissionEntities) {
      final RolePermission rolePermission = new RolePermission();
      rolePermission.setPermissionName(entity.getPermissionName());
      rolePermission.setPermissionLevel(entity.getPermissionLevel());
      roleCodeAndPermissionDto.addRolePermission(rolePermission);
    }

    return roleCodeAndPermissionDto;
  }

  @Override
  protected void createData(final ConfigurationImportSession session, final ConfigurationTransferItem item, final RoleCodeAndPermissionDto data) throws ProcessingException {
    // The code is written before its permissions are replaced, and both steps use the same form
    // data.
    SERVICES.getService(ICodeProcessService.class).create(data.getRoleCodeFormData());
    importRoleCodeAndPermissionDto(data);

  }

  @Override
  protected void storeData(final ConfigurationImportSession session, final ConfigurationTransferItem item, final RoleCodeAndPermissionDto data) throws ProcessingException {
    SERVICES.getService(ICodeProcessService.class).store(data.getRoleCodeFormData());
    importRoleCodeAndPermissionDto(data);
  }

  protected void importRoleCodeAndPermissionDto(RoleCodeAndPermissionDto roleCodeAndPermissionDto) throws ProcessingException {
    // The role uid is read from the imported form data, so the permissions are keyed to the role
    // as it appears in the import.
    final ICodeObjectFacade codeFacade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, roleCodeAndPermissionDto.getRoleCodeFormData());
    final Uid roleUid = codeFacade.getUid();

    // replace the role's existing permissions with the imported ones
    final List<BsiUcRolePermission> rolePermissions = BsiUcRolePermission.find(roleUid, null);
    // Deleting first means the stored set ends up equal to the imported one. For example, if A and
    // B are stored and the DTO holds B and C, the result is B and C, both at the DTO's levels.
    for (BsiUcRolePermission entity : rolePermissions) {
      JPA.delete(entity);
    }

    for (RolePermission rolePermission : roleCodeAndPermissionDto.getRolePermissions()) {
      final BsiUcRolePermission bean = ServerDomainRegistry.newJPAEntity(BsiUcRolePermission.class);
      // Each entity's key combines the role uid with the permission name; the level is stored as a
      // separate value.
      bean.setCompositeKey(UcRolePermissionKey.createEx(roleUid, rolePermission.getPermissionName()));
      bean.setPermissionLevel(rolePermission.getPermissionLevel());
      JPA.persist(bean);
    }
  }

  /**
   * Carries one role between export and import: its code form data plus its permissions, kept
   * apart from JPA entities so the whole object can be serialized.
   */
  public static class RoleCodeAndPermissionDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private AbstractFormData m_roleCodeFormData;
    private List<RolePermission> m_rolePermissions;

    public RoleCodeAndPermissionDto() {
      // The list is created here and has no setter, so addRolePermission is the only way to fill
      // it and the getter never returns null.
      m_rolePermissions = new ArrayList<>();
    }

    public AbstractFormData getRoleCodeFormData() {
      return m_roleCodeFormData;
    }

    public void setRoleCodeFormData(AbstractFormData roleCodeFormData) {
      this.m_roleCodeFormData = roleCodeFormData;
    }

    public void addRolePermission(RolePermission rolePermission) {
      m_rolePermissions.add(rolePermission);
    }

    public List<RolePermission> getRolePermissions() {
      // Returns the live list, so callers that change it change this DTO.
      return m_rolePermissions;
    }

  }

  /**
   * One permission of a role, given as its name and a numeric level, copied from or into the
   * permission entity.
   */
  public static class RolePermission implements Serializable {
    private static final long serialVersionUID = 1L;

    private String m_permissionName;
    private long m_permissionLevel;

    public String getPermissionName() {
      return m_permissionName;
    }

    public void setPermissionName(String permissionName) {
      this.m_permissionName = permissionName;
    }

    public long getPermissionLevel() {
      return m_permissionLevel;
    }

    public void setPermissionLevel(long permissionLevel) {
      this.m_permissionLevel = permissionLevel;
    }
  }

}
