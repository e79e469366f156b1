/*
 * Adds "depending on" links to ordinary codes: a code can list the codes it depends on, stored as
 * BsiUcUc rows keyed by dependency uid, code uid and the code's type used as attribute mapping
 * key. Create, load and store first delegate to ICodeBaseService for the code itself and then
 * write or read these links. Storing replaces all of a code's links for its type: it deletes the
 * existing rows and then inserts one row per given uid.
 */
package com.drasavo.crm.server.core.configuration.code.dependent;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcUc;
import com.drasavo.crm.server.core.configuration.code.BsiUcUc_aliased;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.UcUcKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormParam;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class DependentCodeBaseService extends AbstractService implements IDependentCodeBaseService {

  /**
   * With a template uid, the template code and its links are loaded into the form. Code uid and
   * child uid are then cleared so that a later create makes a new code instead of writing over the
   * template. Without a template, the generic preparation is used.
   */
  @Override
  public void prepareCreate(CodeFormParam param, AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;
    if (param.getTemplateCodeUid() != null) {
      DependentCodeFormParam loadParam = DomainRegistry.newFormParam(DependentCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData); // loads the template code
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    service.create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    // Links are written after the code is created, because they need the code uid assigned by
    // create and a BsiUc row that storeDependingOn can find.
    storeDependingOn(formData.getCodeUid(), formData.getDependingOn().getValue());
  }

  @Override
  public void load(CodeFormParam param, AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    Uid[] uids = loadDependingOn(formData.getCodeUid());
    formData.getDependingOn().setValue(uids);
  }

  @Override
  public void store(AbstractFormData data) throws ProcessingException {
    DependentCodeFormData formData = (DependentCodeFormData) data;
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    // Unlike create, this asks the base service not to reload the code type.
    // DependentCodeProcessService reloads the type after both calls.
    service.store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    storeDependingOn(formData.getCodeUid(), formData.getDependingOn().getValue());
  }

  @Override
  public void storeDependingOn(Uid codeUid, Uid... dependingOnUids) throws ProcessingException {
    // Check existence of code.
    BsiUc crmUc = JPA.get(BsiUc.class, codeUid);
    // The code row supplies both the key and the code type that scope the links, so an unknown uid
    // aborts before anything is deleted.
    if (crmUc == null) {
      throw new ProcessingException("Could not determine code type for " + codeUid);
    }
    // Delete previous dependencies
    BsiUcUc_aliased uc = new BsiUcUc_aliased("uu");
    CoreBinds binds = new CoreBinds();
    binds.applyQueryParameters(JPA.createSQL92Query(
        QL.deleteFrom(uc.TABLE)
            .where(
                QL.eq(uc.uc2Uid, binds.setUid(crmUc.getKey())),
                QL.eq(uc.attributeMappingKey, binds.setLong(crmUc.getCodeType())))))
        .executeUpdate();

    // A null array just removes all links of the code, and null entries are skipped.
    if (dependingOnUids != null) {
      for (Uid uid : dependingOnUids) {
        if (uid == null) {
          continue;
        }

        BsiUcUc ucUc = ServerDomainRegistry.newJPAEntity(BsiUcUc.class);
        // The dependency goes into the first uid and this code into the second, which is the
        // layout that loadDependingOn reads back.
        ucUc.setCompositeKey(UcUcKey.createEx(uid, crmUc.getKey(), AttributeMappingKey.create(crmUc.getCodeType())));
        JPA.persist(ucUc);
      }
    }
  }

  @Override
  public Uid[] loadDependingOn(Uid codeUid) throws ProcessingException {
    BsiUc uc = JPA.get(BsiUc.class, codeUid);
    // An unknown code yields an empty array here, whereas storeDependingOn throws for one.
    if (uc == null) {
      return new Uid[0];
    }

    // Load dependent code uids.
    BsiUcUc_aliased ucUc = new BsiUcUc_aliased("uu");
    CoreBinds binds = new CoreBinds();
    // Selects the first uid of every link whose second uid is this code and whose mapping key is
    // its code type.
    return binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
        .select(ucUc.uc1Uid)
        .from(ucUc.TABLE)
        .where(QL.eq(ucUc.uc2Uid, binds.setUid(uc.getKey())), QL.eq(ucUc.attributeMappingKey, binds.setLong(uc.getCodeType())))))
        .arrayResult();
  }
}
