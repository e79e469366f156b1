/*
 * Serves the server side of the business-type code form. Each of prepareCreate, create, load and
 * store first checks a create, read or update permission and throws a VetoException if it is
 * refused. It then builds form data through DomainRegistry and hands the real work to
 * IBusinessTypeCodeBaseService. After a write, the BusinessTypeCodeType code cache is reloaded and
 * only the code uid is returned. loadBusinessTypeCodes stands apart: it reads the code rows of one
 * code type and fills each with the settings held in its matching BUSINESS table row.
 */
package com.drasavo.crm.server.core.business.code;

import com.drasavo.crm.server.core.business.BsiUcBusiness;
import com.drasavo.crm.server.core.business.BsiUcBusiness_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormData;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeFormParam;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeRow;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.code.IBusinessTypeCodeProcessService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class BusinessTypeCodeProcessService extends AbstractService implements IBusinessTypeCodeProcessService {

  /**
   * The create right is scoped to the partition named in the form parameter. The base service then
   * writes default values into the new form data.
   */
  public AbstractFormData prepareCreate(BusinessTypeCodeFormParam formParam) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));

    }
    BusinessTypeCodeFormParam codeFormParam = formParam;
    BusinessTypeCodeFormData formData = DomainRegistry.newFormData(BusinessTypeCodeFormData.class);
    IBusinessTypeCodeBaseService service = SERVICES.getService(IBusinessTypeCodeBaseService.class);
    service.prepareCreate(codeFormParam, formData);
    return formData;

  }

  @Override
  public AbstractFormData create(AbstractFormData source) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) source;
    // Here the create right is checked against the owner value in the submitted data, not against
    // a form parameter.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));

    }
    IBusinessTypeCodeBaseService service = SERVICES.getService(IBusinessTypeCodeBaseService.class);
    service.create(formData);
    // clear cache
    CODES.reloadCodeType(BusinessTypeCodeType.class);
    // The reply is a new form data that carries only the code uid, read from the submitted data
    // after the base service ran, instead of an echo of every submitted value.
    BusinessTypeCodeFormData newFormData = DomainRegistry.newFormData(BusinessTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(BusinessTypeCodeFormParam formParam) throws ProcessingException {
    Uid codeId = formParam.getKey();

    // Read access is checked for each code, using the key taken from the parameter.
    if (!CoreAccess.check(new ReadCodePermission(codeId))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    BusinessTypeCodeFormData formData = DomainRegistry.newFormData(BusinessTypeCodeFormData.class);
    IBusinessTypeCodeBaseService service = SERVICES.getService(IBusinessTypeCodeBaseService.class);
    service.load(formParam, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData source) throws ProcessingException {
    BusinessTypeCodeFormData formData = (BusinessTypeCodeFormData) source;
    // The code uid is cast to Uid before the permission check, so a value of another type fails
    // here with a ClassCastException.
    Uid codeId = (Uid) formData.getCodeUid();
    if (!CoreAccess.check(new UpdateCodePermission(codeId))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    IBusinessTypeCodeBaseService service = SERVICES.getService(IBusinessTypeCodeBaseService.class);
    service.store(formData);
    // clear cache
    CODES.reloadCodeType(BusinessTypeCodeType.class);
    // As in create, only the code uid is sent back.
    BusinessTypeCodeFormData newFormData = DomainRegistry.newFormData(BusinessTypeCodeFormData.class);

    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  /**
   * Returns rows of the given BusinessTypeCodeRow subtype in the order the code page service
   * delivers them, each filled in place with its business settings.
   */
  public <T extends BusinessTypeCodeRow> List<T> loadBusinessTypeCodes(Class<T> type) throws ProcessingException {
    // Load codes
    ICodePageService codePageService = SERVICES.getService(ICodePageService.class);
    // The same code type id drives both the code load and the BUSINESS query filter, so both
    // result sets refer to one code type.
    long codeTypeId = 107813L;
    List<T> codes = codePageService.loadCodeDataByCodeTypeId(codeTypeId, type);

    // Read BUSINESS table
    final BsiUcBusiness_aliased tabBusiness = new BsiUcBusiness_aliased("UB");
    final BsiUc_aliased tabUc = new BsiUc_aliased("U");
    // A single query selects every BUSINESS row whose joined UC row has this code type, rather
    // than running one lookup per code.
    List<BsiUcBusiness> businesses = JPA.createSQL92Query(BsiUcBusiness.class,
        QL.select(tabBusiness.ALIAS)
            .from(tabBusiness.TABLE)
            .joinImplicit(tabBusiness.joinUc, tabUc.ALIAS)
            .where(QL.eq(tabUc.codeType, codeTypeId))).list();

    // Index businesses by uid
    Map<Uid, BsiUcBusiness> businessesByUid = new HashMap<Uid, BsiUcBusiness>();
    // If two rows share a key, the later one replaces the earlier one in the map.
    for (BsiUcBusiness business : businesses) {
      businessesByUid.put(business.getKey(), business);
    }

    // Set business properties on codes
    for (T code : codes) {
      BsiUcBusiness business = businessesByUid.get(code.getKey());
      // A code with no matching BUSINESS row is returned with its fields untouched.
      if (business != null) {
        // Several getter and setter pairs differ in name: customer role type maps to customer,
        // project activity to project activity group, project management to business management,
        // product and delivery configuration to count, and relation to linking.
        code.setCustomerUid(business.getCustomerRoleTypeUid());
        code.setPriceUid(business.getPriceUid());

        code.setEndDateUid(business.getEndDateUid());

        code.setProjectActivityGroupUid(business.getProjectActivityUid());

        code.setBusinessManagementUid(business.getProjectManagementUid());

        code.setTicketManagementUid(business.getTicketManagementUid());
        code.setTicketClassificationSchemaUid(business.getTicketClassificationUid());
        code.setTicketPhaseSchemaUid(business.getTicketPhaseUid());

        code.setProductCountUid(business.getProductConfigurationUid());

        code.setDeliveryCountUid(business.getDeliveryConfigurationUid());
        code.setHasCapturePlan(business.isHasCapturePlan());

        code.setLinkingUid(business.getRelationUid());
      }
    }

    return codes;
  }
}
