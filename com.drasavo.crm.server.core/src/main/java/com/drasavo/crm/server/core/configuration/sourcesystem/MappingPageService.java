/*
 * Serves the table page that lists the source mappings of one source system and attribute mapping
 * key. getSourceSystemMappingTableData creates a SourceSystemMappingTablePageQuery for the page
 * parameters and runs it through the inherited execute with the search form data and custom
 * columns. The nested query supplies a read permission check, a select of value key and external
 * number, and a post-processing step that converts each stored value key into a domain key. Unless
 * the definition works by domain key, post-processing then appends a row for every lookup value
 * that has no mapping yet, so the page also shows unmapped values.
 */
package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.sourcesystem.IMappingPageService;
import com.drasavo.crm.shared.core.configuration.sourcesystem.ReadMappingPermission;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemMappingTablePageData;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemMappingTablePageParam;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionByDomainKey;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.util.HashSet;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class MappingPageService extends AbstractService implements IMappingPageService {
  protected static class SourceSystemMappingTablePageQuery extends AbstractTablePageQuery<SourceSystemMappingTablePageData> {
    /**
     * Holds the source system and attribute mapping key that filter the query and choose the
     * mapping definition.
     */
    private final SourceSystemMappingTablePageParam m_param;
    private final BsiSourceMapping_aliased m_sourceMapping;

    public SourceSystemMappingTablePageQuery(SourceSystemMappingTablePageParam param) {
      m_param = param;
      // Alias "s" names the source mapping table in the generated query.
      m_sourceMapping = new BsiSourceMapping_aliased("s");
    }

    public SourceSystemMappingTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IEntityPart getRootEntityPart() {
      return null;
    }

    public BsiSourceMapping_aliased getSourceMapping() {
      return m_sourceMapping;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Requires read permission for the current partition; a refusal is a veto with a localized
      // message.
      if (!CoreAccess.check(new ReadMappingPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The "id" column fills each row's id, which holds a raw AttributeValueKey until
      // postProcessData replaces it; both filters are bound parameters, so only rows of this
      // system and attribute mapping come back.
      return QL.select(
          QL.col(getSourceMapping().attributeValueKey, "id"),
          QL.col(getSourceMapping().extNo, "extNo"))
          .from(getSourceMapping().TABLE)
          .where(
              QL.eq(
                  getSourceMapping().attributeMappingKey,
                  getBinds().setAttributeMappingKey(getParam().getAttributeMappingKey())),
              QL.eq(
                  getSourceMapping().systemUid,
                  getBinds().setUid(getParam().getSourceSystemUid())))
          .toContribution();
    }

    @Override
    public void postProcessData(SourceSystemMappingTablePageData tablePageData) throws ProcessingException {
      // The definition is chosen by the same attribute mapping key the query filters on, so it can
      // rebuild the stored value keys.
      IAttributeMappingDefinition mapping = AttributeMappingDefinitionFactory.create(getParam().getAttributeMappingKey());
      HashSet<IDomainKey> mappedKeys = new HashSet<IDomainKey>();
      for (SourceSystemMappingTablePageData.SourceSystemMappingTableRowData row : tablePageData.getRows()) {
        // Each id is replaced in place; a value the definition cannot rebuild becomes null and is
        // not counted as mapped.
        IDomainKey key = mapping.createDomainKey((AttributeValueKey) row.getId());
        if (key != null) {
          mappedKeys.add(key);
        }
        row.setId(key);
      }
      // Definitions keyed by domain key stop here and show only the stored rows, with no lookup
      // values appended.
      if (mapping instanceof AttributeMappingDefinitionByDomainKey) {
        return;
      }
      LookupCall lookupCall = mapping.getLookupCall();
      if (lookupCall != null) {
        // append missing
        for (LookupRow row : lookupCall.getDataByAll()) {
          IDomainKey key = (IDomainKey) row.getKey();
          if (key != null && !mappedKeys.contains(key)) {
            mappedKeys.add(key);
            SourceSystemMappingTablePageData.SourceSystemMappingTableRowData additionalRow = tablePageData.addRow();
            additionalRow.setId(key);
          }
        }
      }
    }

  }

  public AbstractTablePageData getSourceSystemMappingTableData(SourceSystemMappingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query per call keeps the param and the table alias out of the service's state.
    SourceSystemMappingTablePageQuery pageQuery = new SourceSystemMappingTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
