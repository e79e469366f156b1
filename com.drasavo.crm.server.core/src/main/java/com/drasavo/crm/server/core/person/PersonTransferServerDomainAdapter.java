/*
 * Maps persons to and from global keys for configuration export and import by reading the
 * globalKey column of the BsiPerson table. Assigning a global key to a person on the target system
 * is refused with an UnsupportedOperationException. The two lookups build their query through a
 * query builder from ServerDomainRegistry. Its binds hold the parameter value, and its newAlias
 * names the table alias.
 */
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PersonTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<PersonKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // nothing to do
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, PersonKey key) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
  }

  @Override
  public PersonKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return null;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, PersonKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    // Refuses the call unconditionally, so this adapter never rewrites the global key of a person
    // during import.
    throw new UnsupportedOperationException("Updating global keys on domain 'person' is not allowed.");
  }

  /**
   * Reads the single globalKey value stored for the given person key through uniqueResult.
   */
  @Override
  public String getGlobalKey(ConfigurationExportSession session, PersonKey key) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiPerson_aliased p = new BsiPerson_aliased(builder.newAlias("p"));
    String globalKey = builder.getBinds().applyQueryParameters(
        JPA.createSQL92Query(String.class, QL
            .select(p.globalKey)
            .from(p.TABLE)
            .where(QL.eq(p.key, builder.getBinds().setPersonKey(key)))))
        .uniqueResult();

    return globalKey;
  }

  /**
   * Reverse of getGlobalKey: finds the person whose globalKey equals the given string. Because a
   * single result is requested, each global key is expected to name at most one person.
   */
  @Override
  public PersonKey resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiPerson_aliased p = new BsiPerson_aliased(builder.newAlias("p"));
    PersonKey key = builder.getBinds().applyQueryParameters(
        JPA.createSQL92Query(PersonKey.class, QL
            .select(p.key)
            .from(p.TABLE)
            .where(QL.eq(p.globalKey, builder.getBinds().setString(globalKey)))))
        .uniqueResult();

    return key;
  }

}
