/*
 * Serves reaction code maintenance. It checks permissions, hands create, load and store to
 * IReactionCodeBaseService, and reloads CommunicationReactionAttributeCodeType after each write so
 * the code type reflects the change. Create and store return a fresh ReactionCodeFormData that
 * holds only the code uid, not the submitted values. It also lists reaction codes in two ways. One
 * is a paged table through the nested ReactionCodeTablePageQuery, filtered by group and code type.
 * The other is a list of AttributeCodeRow objects, one per reaction entity joined to its code,
 * each carrying an attribute definition built from its mapping key.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.communication.BsiUcReaction_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import com.drasavo.crm.shared.core.marketing.action.IReactionCodeProcessService;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormParam;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeTablePageData;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeTablePageParam;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReactionCodeProcessService extends AbstractService implements IReactionCodeProcessService {

  /**
   * The permission is checked against the partition in the input, whereas create checks the owner
   * value taken from the submitted form data.
   */
  public AbstractFormData prepareCreate(ReactionCodeFormParam input) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(input.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // DomainRegistry creates the empty form data, and the base service then fills it for a new
    // code.
    ReactionCodeFormData formData = DomainRegistry.newFormData(ReactionCodeFormData.class);
    IReactionCodeBaseService service = SERVICES.getService(IReactionCodeBaseService.class);
    service.prepareCreate(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    IReactionCodeBaseService service = SERVICES.getService(IReactionCodeBaseService.class);
    service.create(formData);

    // The base service has already reloaded the code type class named in the form data. This
    // reload refreshes CommunicationReactionAttributeCodeType even if that class differs.
    CODES.reloadCodeTypes(CommunicationReactionAttributeCodeType.class);

    // Only the code uid is returned, so a caller must call load to see the saved values.
    ReactionCodeFormData newFormData = DomainRegistry.newFormData(ReactionCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());

    return newFormData;
  }

  @Override
  public AbstractFormData load(ReactionCodeFormParam input) throws ProcessingException {
    // Read permission is checked for this one code uid, and a denial uses the
    // NotAllowedToSeeThisData text.
    Uid codeUid = input.getKey();
    if (!CoreAccess.check(new ReadCodePermission(codeUid))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    ReactionCodeFormData formData = DomainRegistry.newFormData(ReactionCodeFormData.class);
    IReactionCodeBaseService service = SERVICES.getService(IReactionCodeBaseService.class);
    service.load(input, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    // Both checks must pass: the permission for this code and the quick check for the current
    // partition. Because of short-circuit evaluation, the quick check runs only when the first one
    // passes. If either fails, control falls through to the veto below.
    if (CoreAccess.check(new UpdateCodePermission(formData.getCodeUid())) && CoreAccess.quickCheck(UpdateCodePermission.class, PartitionUid.get())) {
      IReactionCodeBaseService service = SERVICES.getService(IReactionCodeBaseService.class);
      service.store(formData);
      CODES.reloadCodeTypes(CommunicationReactionAttributeCodeType.class);

      ReactionCodeFormData newFormData = DomainRegistry.newFormData(ReactionCodeFormData.class);
      newFormData.setCodeUid(formData.getCodeUid());
      return newFormData;
    }

    throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
  }

  public AbstractTablePageData getReactionCodeTableData(ReactionCodeTablePageParam pageParam, AbstractFormData queryParam, List<CustomColumnDescriptor> columnDescriptors) throws ProcessingException {
    // A new query object is built per call from pageParam. The filter form data and the column
    // descriptors go to its inherited execute.
    ReactionCodeTablePageQuery query = new ReactionCodeTablePageQuery(pageParam);
    return query.execute(queryParam, columnDescriptors);
  }

  public <T extends CoreCodeRow> List<T> loadReactionCodeRows(Class<T> codeRowType) throws ProcessingException {
    // binds gathers bind values while the query is built. Each setUid call registers a value and
    // returns the placeholder used in the select, and applyQueryParameters then attaches all of
    // them to the SQL query.
    CoreBinds binds = new CoreBinds();

    // codeRowType is never consulted. The rows are always AttributeCodeRow, so callers should ask
    // for AttributeCodeRow or a supertype of it.
    List<AttributeCodeRow> reactionCodeRows = new ArrayList<>();
    // U aliases the code table and UR the reaction table. The reaction table drives the FROM
    // clause and joins implicitly to its code.
    BsiUc_aliased uc = new BsiUc_aliased("U");
    BsiUcReaction_aliased ucReaction = new BsiUcReaction_aliased("UR");
    // Each row is an Object[] in select order: key, localized text, active flag for the partition,
    // ext key, value uid, mapping key and sort code. The ordinals "7" and "2" sort by sort code
    // and then by text.
    for (Object[] reaction : binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            uc.key,
            bsiutl_.ucText(uc.key, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())),
            bsiutl_.ucActive(uc.key, binds.setUid(PartitionUid.get())),
            uc.extKey,
            uc.valueUid,
            ucReaction.attributeMappingKey,
            uc.sortcode)
            .from(ucReaction.TABLE)
            .joinImplicit(
                ucReaction.joinUc,
                uc.ALIAS)
            .orderBy("7", "2"))).list()) {
      // i walks the columns in select order. The seventh column, sortcode, serves only for
      // ordering and is never read.
      int i = 0;
      AttributeCodeRow codeRow = new AttributeCodeRow();
      codeRow.setKey(reaction[i++]);
      codeRow.setText((String) reaction[i++]);
      // TypeCastUtility converts the raw database value, so active becomes a primitive boolean.
      codeRow.setActive(TypeCastUtility.castValue(reaction[i++], boolean.class));
      codeRow.setExtKey(TypeCastUtility.castValue(reaction[i++], String.class));
      codeRow.setValueUid(TypeCastUtility.castValue(reaction[i++], Uid.class));
      // The mapping key column is cast straight to AttributeMappingKey and turned into an
      // attribute definition that is attached to the row.
      CommunicationReactionAttributeCodeType.attachAttributeDefinition(codeRow, AttributeMappingDefinitionFactory.create((AttributeMappingKey) reaction[i++]));
      // Codes with no value uid fall back to the group box field type, so every returned row has a
      // value uid.
      if (codeRow.getValueUid() == null) {
        codeRow.setValueUid(AttributeFieldTypeCodeType.GroupBoxCode.UID);
      }
      reactionCodeRows.add(codeRow);
    }
    // The double cast through the raw List only changes the static type; no element is converted.
    return (List<T>) (List) reactionCodeRows;
  }

  /**
   * A paged table query over reaction codes. The root entity part supplies the code alias, and a
   * separate ur alias for the reaction table comes from the same builder.
   */
  protected static class ReactionCodeTablePageQuery extends AbstractTablePageQuery<ReactionCodeTablePageData> {

    private final ReactionCodeTablePageParam m_param;
    private final CodeBuilderParts.ICodeEntityPart m_entityPart;
    private final BsiUcReaction_aliased m_ucReaction;

    public ReactionCodeTablePageQuery(ReactionCodeTablePageParam param) {
      m_param = param;
      // Both parts come from the inherited builder, so the code alias and the ur alias belong to
      // one query.
      m_entityPart = getBuilder().newRootEntityPart(CodeBuilderParts.ICodeEntityPart.class);
      m_ucReaction = new BsiUcReaction_aliased(getBuilder().newAlias("ur"));
    }

    public ReactionCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CodeBuilderParts.ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiUcReaction_aliased getUcReaction() {
      return m_ucReaction;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Only the partition-level read permission is checked here, not a permission for each code.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // These are bind placeholders for the session language and the current partition, used by
      // the name and active columns below.
      String languageBind = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());
      String partitionBind = getBinds().setUid(PartitionUid.get());
      // Each column is given an alias. protected comes from the code's builtin flag and
      // description from its raw text column, while name is the localized text. Rows are limited
      // to reactions in the page param's group and to codes whose code type equals the
      // CommunicationReactionAttributeCodeType id.
      return QL.select(
          //key
          QL.col(getCode().key, "infoUid"),

          //active
          QL.col(bsiutl_.ucActive(getCode().key, partitionBind), "active"),

          //protected
          QL.col(getCode().builtin, "protected"),

          //name
          QL.col(bsiutl_.ucText(getCode().key, languageBind), "name"),

          //orderBy
          QL.col(getCode().sortcode, "orderBy"),

          //description
          QL.col(getCode().text, "description"),

          //extKey
          QL.col(getCode().extKey, "extKey"),

          //typeId
          QL.col(getCode().valueUid, "typeId")
          )
          .from(getUcReaction().TABLE)
          .joinImplicit(
              getUcReaction().joinUc,
              getCode().ALIAS)
          .where(
              QL.eq(getUcReaction().groupUid, getBinds().setUid(getParam().getGroupUid())),
              // code type id of the reaction codes
              QL.eq(getCode().codeType, getBinds().setLong(Long.valueOf(CommunicationReactionAttributeCodeType.ID)))
              )
          .toContribution();
    }
  }

}
