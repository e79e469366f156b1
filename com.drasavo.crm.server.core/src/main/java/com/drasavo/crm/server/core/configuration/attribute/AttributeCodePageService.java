/*
 * Builds the table page data that lists the codes of one attribute code type under a given parent
 * attribute, together with each code's editable and mandatory form field flags. The public service
 * method creates a fresh query object from the request param and executes it against the given
 * form data and custom columns. The nested query checks read permission for the current partition
 * and builds the select over the code table, left-joined to the attribute table. It adds an extra
 * filter for one specific code type id and turns off row-level constraints on the resulting query.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import static org.eclipse.scout.ql.QL.castUid;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;
import static org.eclipse.scout.ql.QL.or;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUcAttribute_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.configuration.code.CodePageService;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFormFieldConfigurationTablePageData;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFormFieldConfigurationTablePageParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodePageService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.process.CaseAttributeCodeType;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class AttributeCodePageService extends AbstractService implements IAttributeCodePageService {

  /**
   * Per-request query whose root entity part and attribute alias are created from the same
   * builder, so both tables can appear in one statement.
   */
  protected static class AttributeFormFieldConfigurationTablePageQuery extends AbstractTablePageQuery<AttributeFormFieldConfigurationTablePageData> {

    private final AttributeFormFieldConfigurationTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    private final BsiUcAttribute_aliased m_attribute;

    public AttributeFormFieldConfigurationTablePageQuery(AttributeFormFieldConfigurationTablePageParam param) {
      super();
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      // The attribute table gets the alias "uca" and is only joined in createQueryContribution,
      // never used as a root.
      m_attribute = new BsiUcAttribute_aliased(getBuilder().newAlias("uca"));

    }

    public AttributeFormFieldConfigurationTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcAttribute_aliased getAttribute() {
      return m_attribute;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The check uses the current partition; when it fails, a VetoException with a localized
      // message is thrown instead of returning data.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }

    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Active state and display name come from helper functions: the current partition uid is
      // bound for the active state and the session language uid for the name. The left outer join
      // keeps codes with no attribute row, so editable and mandatory are null for them. Rows must
      // match the param's code type id, the parent attribute uid and any partition visible from
      // the current one.
      IContribution contrib = select(col(getCode().key, "infoUid"),
          col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"),
          col(getCode().builtin, "protected"),
          col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
          col(getCode().sortcode, "orderBy"),
          col(getCode().text, "description"),
          col(getCode().extKey, "extKey"),
          col(castUid(getCode().valueUid, 103278L), "typeId"),
          col(getAttribute().editable, "editable"),
          col(getAttribute().mandatory, "mandatory"))
              .from(getCode().TABLE)
              .leftOuterJoin(getAttribute().TABLE, eq(getCode().key, getAttribute().key))
              .where(
                  eq(getCode().codeType, getBinds().setLong(getParam().getAttributeCodeType().getId())),
                  eq(getCode().parentUid, getBinds().setUid(getParam().getParentAttributeUid())),
                  in(getCode().partitionUid, getBinds().setList(CodePageService.getVisiblePartitionUids(PartitionUid.get())))).toContribution();

      // for this code type only the process specific information code and non-builtin codes are listed
      if (CompareUtility.equals(getParam().getAttributeCodeType().getId(), 108196L)) {
        // The added where is combined with the existing conditions and keeps only the
        // process-specific information code or codes whose builtin value is 0.
        contrib.where(
            or(
                eq(getCode().key, getBinds().setUid(CaseAttributeCodeType.ProcessSpecificInformationCode.UID)),
                eq(getCode().builtin, 0l)));
      }
      return contrib;
    }

    @Override
    public HQuery<?> createQuery(IContribution contrib, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      // Reuses the superclass query but switches off row-level constraints, so only the partition
      // filter above limits the rows.
      return super.createQuery(contrib, formData, customColumns).enableRowLevelConstraints(false);
    }

  }

  /**
   * A new query object is built on every call, so the param is never shared between calls.
   */
  @Override
  public AbstractTablePageData getAttributeFormFieldConfigurationTableData(AttributeFormFieldConfigurationTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    AttributeFormFieldConfigurationTablePageQuery pageQuery = new AttributeFormFieldConfigurationTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

}
