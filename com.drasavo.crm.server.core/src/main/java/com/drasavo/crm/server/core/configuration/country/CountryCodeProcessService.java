/*
 * Serves country code records on the server. Create, load and store each check a permission first,
 * then hand the work to the ICountryCodeBaseService implementation looked up through SERVICES.
 * After a successful create or store, the cached CountryCodeType is reloaded so code lookups see
 * the change, and the caller gets back a fresh form data that carries only the code uid. Most
 * lookups pass straight through to the same base service; the ISO code lookup instead reads the
 * country entity through JPA. isRemovePossible runs SQL to check whether PO box or country rows
 * still refer to given text keys.
 */
package com.drasavo.crm.server.core.configuration.country;

import com.drasavo.crm.server.core.address.BsiUcCountryPoBox_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry;
import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CountryBean;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormParam;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeRow;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.country.ICountryCodeProcessService;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CountryCodeProcessService extends AbstractService implements ICountryCodeProcessService {

  @Override
  public AbstractFormData prepareCreate(CountryCodeFormParam formParam) throws ProcessingException {

    // The permission here is scoped by the partition in the param, while create checks it against
    // the owner value held on the form data.
    if (!CoreAccess.check(new CreateCodePermission(formParam.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The form data is created empty through DomainRegistry, and the base service then fills it in
    // place.
    CountryCodeFormData formData = DomainRegistry.newFormData(CountryCodeFormData.class);

    SERVICES.getService(ICountryCodeBaseService.class).prepareCreate(formParam, formData);

    return formData;

  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    // The cast fails with a ClassCastException for any other form data type; the transfer handler
    // passes the object that load returned.
    CountryCodeFormData inFormData = (CountryCodeFormData) formData;
    // The permission is checked against the owner field of the incoming data, so that field has to
    // be filled before create is called.
    if (!CoreAccess.check(new CreateCodePermission(inFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // The code uid copied below is read from inFormData after this call, so any uid the base
    // service sets during create is the one returned to the caller.
    SERVICES.getService(ICountryCodeBaseService.class).create(inFormData);

    // reload code type cache
    CODES.reloadCodeType(CountryCodeType.class);

    // Only the code uid is returned; a caller that needs the rest of the record has to load it
    // again.
    CountryCodeFormData outFormData = DomainRegistry.newFormData(CountryCodeFormData.class);

    outFormData.setCodeUid(inFormData.getCodeUid());

    return outFormData;
  }

  @Override
  public AbstractFormData load(CountryCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadCodePermission(param.getKey()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CountryCodeFormData formData = DomainRegistry.newFormData(CountryCodeFormData.class);

    SERVICES.getService(ICountryCodeBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CountryCodeFormData inFormData = (CountryCodeFormData) formData;
    // The update permission is checked per code uid, so the incoming data must already carry the
    // uid of an existing code.
    if (!CoreAccess.check(new UpdateCodePermission(inFormData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICountryCodeBaseService.class).store(inFormData);

    // reload code type cache
    CODES.reloadCodeType(CountryCodeType.class);

    CountryCodeFormData outFormData = DomainRegistry.newFormData(CountryCodeFormData.class);
    outFormData.setCodeUid(inFormData.getCodeUid());

    return outFormData;
  }

  @Override
  public String getCountryISOCode(Uid countryUid) throws ProcessingException {
    // The ISO code is read directly from the country entity fetched by primary key, without going
    // through the base service.
    BsiUcCountry crmUcCountry = JPA.get(BsiUcCountry.class, countryUid);
    return crmUcCountry.getIsoCode();
  }

  @Override
  public CountryBean getCountry(Uid countryUid) throws ProcessingException {
    return SERVICES.getService(ICountryCodeBaseService.class).getCountry(countryUid);
  }

  @Override
  public CountryBean getCountry(String isoCountryCode) throws ProcessingException {
    return SERVICES.getService(ICountryCodeBaseService.class).getCountry(isoCountryCode);
  }

  @Override
  public CountryCodeRow[] loadCountryCodes() throws ProcessingException {
    return SERVICES.getService(ICountryCodeBaseService.class).loadCountryCodes();
  }

  @Override
  public boolean isRemovePossible(GlobalTextKey... globalTextKey) throws ProcessingException {
    // A null or empty argument means there is nothing to check, so removal counts as possible.
    if (globalTextKey == null || globalTextKey.length == 0) {
      return true;
    }
    // One binds object and one pair of aliases serve every key; clear() at the top of each pass
    // drops the bind values left by the previous key.
    CoreBinds binds = new CoreBinds();
    BsiUcCountryPoBox_aliased po = new BsiUcCountryPoBox_aliased("po");
    BsiUcCountry_aliased co = new BsiUcCountry_aliased("co");
    for (GlobalTextKey key : globalTextKey) {
      binds.clear();
      // For each key, a UNION query selects 1 from PO box rows with that text key and from country
      // rows whose default PO box text key matches, and any row means the key is still in use.
      // Example: for keys A and B where only a country default uses B, the pass for A returns no
      // rows and the pass for B returns one, so the method returns false.
      if (binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.select("1").from(po.TABLE).where(
          QL.eq(po.poBoxGlobalTextKey,
              binds.setGlobalTextKey(key))).unionSelect("1").from(co.TABLE).where(
                  QL.eq(co.defaultPoBoxGlobalTextKey,
                      binds.setGlobalTextKey(key))))).list().size() > 0) {
        return false;
      }

    }
    // This is reached only when none of the keys is referenced.
    return true;
  }
}
