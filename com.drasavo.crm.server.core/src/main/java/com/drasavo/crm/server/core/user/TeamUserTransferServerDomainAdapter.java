/*
 * Maps team-user keys to and from portable global key strings for configuration transfer. A key is
 * written as a "TeamUser/" prefix followed by the global keys of its user, partition, role and
 * team. Each part comes from the transfer adapter registered for that part's key type.
 * resolveDomainKey splits such a string back into the same four parts in the same order. Both
 * directions call init first, which finds the user-key and uid adapters in the domain registry and
 * keeps them in fields reused by later calls. Assigning a global key to a team user is refused
 * with an exception.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.configuration.io.IConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import java.util.HashMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TeamUserTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<TeamUserKey, AbstractFormData> {
  /**
   * Converts the user part of the key; filled by init and null until the first getGlobalKey or
   * resolveDomainKey call.
   */
  private IConfigurationTransferServerDomainAdapter<UserKey> m_userKeyAdapter;
  /**
   * Shared by the partition, role and team parts, since all three are uids; filled by init
   * together with the user adapter.
   */
  private IConfigurationTransferServerDomainAdapter<Uid> m_uidAdapter;

  public TeamUserTransferServerDomainAdapter() {
  }

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {

  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, TeamUserKey key) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  public TeamUserKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item)
      throws ProcessingException {
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, TeamUserKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    //assignment of global keys is not allowed
    throw new UnsupportedOperationException("Updating global keys on team user is not allowed.");
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, TeamUserKey targetSystemDomainKey) throws ProcessingException {
    // Must run before the adapter fields are read, since they start out null.
    init();
    // For parts whose global keys are U, P, R and T the result is "TeamUser/U/P/R/T"; the order
    // partition, role, team must match the indices read back in resolveDomainKey.
    StringBuilder builder = new StringBuilder("TeamUser/");
    builder.append(m_userKeyAdapter.getGlobalKey(session, targetSystemDomainKey.getUserKey()));
    builder.append("/");
    builder.append(m_uidAdapter.getGlobalKey(session, targetSystemDomainKey.getPartitionUid()));
    builder.append("/");
    builder.append(m_uidAdapter.getGlobalKey(session, targetSystemDomainKey.getRoleUid()));
    builder.append("/");
    builder.append(m_uidAdapter.getGlobalKey(session, targetSystemDomainKey.getTeamUid()));
    return builder.toString();
  }

  @Override
  public TeamUserKey resolveDomainKey(String globalKey) throws ProcessingException {
    if (globalKey != null) {
      init();
      // Indices follow the layout from getGlobalKey: 0 prefix, 1 user, 2 partition, 3 role, 4
      // team.
      String[] comp = globalKey.split("/");
      if ("TeamUser".equals(comp[0])) {
        UserKey userKey = m_userKeyAdapter.resolveDomainKey(comp[1]);
        Uid partitionUid = m_uidAdapter.resolveDomainKey(comp[2]);
        Uid roleUid = m_uidAdapter.resolveDomainKey(comp[3]);
        Uid teamUid = m_uidAdapter.resolveDomainKey(comp[4]);
        // createEx takes the parts in team, partition, role, user order, which differs from the
        // string layout.
        return TeamUserKey.createEx(teamUid, partitionUid, roleUid, userKey);
      }
    }
    // A null global key, or one without the TeamUser prefix, resolves to null.
    return null;
  }

  @SuppressWarnings("unchecked")
  private void init() {
    // Repeats the registry lookup whenever either field is still null after an earlier call.
    if (m_uidAdapter == null || m_userKeyAdapter == null) {
      HashMap<IDomainKeyDescriptor, IConfigurationTransferServerDomainAdapter<?>> adapterMap = new HashMap<IDomainKeyDescriptor, IConfigurationTransferServerDomainAdapter<?>>();
      // Indexes every registered transfer adapter by its key descriptor; if two share a
      // descriptor, the one seen last in the registry's order is kept.
      for (IConfigurationTransferServerDomainAdapter<?> adapter : DomainRegistry.getAdapters(IConfigurationTransferServerDomainAdapter.class)) {
        adapterMap.put(adapter.getDomainKeyDescriptor(), adapter);
      }
      // The unchecked casts depend on the adapter registered under each descriptor handling that
      // key type.
      m_uidAdapter = (IConfigurationTransferServerDomainAdapter<Uid>) adapterMap.get(Uid.DESCRIPTOR);
      m_userKeyAdapter = (IConfigurationTransferServerDomainAdapter<UserKey>) adapterMap.get(UserKey.DESCRIPTOR);
    }
  }
}
